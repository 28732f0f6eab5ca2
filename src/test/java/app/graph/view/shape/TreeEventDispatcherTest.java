/*
 * Tests of HierarchyTreeModel and its TreeEventDispatcher: what tree listeners and a JTree see of
 * hierarchy changes.
 */
package app.graph.view.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;

import app.graph.base.Node;
import app.graph.base.NodeList;
import app.graph.view.GraphContext;

/**
 * Drives a GraphElement hierarchy over a GraphContext through node creation, removal, grouping,
 * ungrouping, batches and raw hierarchy events, and checks what HierarchyTreeModel passes on. Two
 * helpers observe the model: listen records each listener call as a kind, a path and the first
 * changed child, and assertRows compares a JTree's fully expanded rows both with a depth-first
 * walk of its model and with an expected order. Each test builds its own context, hierarchy and
 * models, so no state is shared between tests.
 */
class TreeEventDispatcherTest {
    private static List listen(HierarchyTreeModel m) {
        List seen = new ArrayList();
        // A dynamic proxy answers all four TreeModelListener methods with one handler; each of
        // them takes a single event, read as a[0], and returns void, so returning null is fine.
        m.addTreeModelListener((TreeModelListener) Proxy.newProxyInstance(TreeModelListener.class.getClassLoader(),
                new Class[] {TreeModelListener.class}, (px, meth, a) -> {
                    TreeModelEvent e = (TreeModelEvent) a[0];
                    // substring(4) cuts "tree" from names such as treeNodesInserted, leaving
                    // NodesInserted; only the first index and child are kept, and a structure
                    // change, whose children are null, records null in their place.
                    seen.add(Arrays.asList(meth.getName().substring(4), List.of(e.getPath()),
                            e.getChildren() == null ? null : List.of(e.getChildIndices()[0], e.getChildren()[0])));
                    return null;
                }));
        return seen;
    }

    /**
     * Builds an entry shaped like the ones listen records, so whole event lists can be compared
     * with one assertEquals.
     */
    private static List ev(String kind, List path, int index, Node child) {
        return Arrays.asList(kind, path, List.of(index, child));
    }

    /**
     * Pre-order walk: a node is added before its children, in child index order, which is the
     * order of a fully expanded JTree's rows.
     */
    private static void walk(TreeModel m, Object n, List out) {
        out.add(n);
        for (int i = 0; i < m.getChildCount(n); i++) {
            walk(m, m.getChild(n, i), out);
        }
    }

    /**
     * Expands every row of the tree, then checks its rows against the model and the wanted order.
     */
    private static void assertRows(JTree t, Object... want) {
        List rows = new ArrayList(), model = new ArrayList();
        // getRowCount is read again on each pass, so rows revealed by expanding row i are visited
        // later in the same loop.
        for (int i = 0; i < t.getRowCount(); i++) {
            t.expandRow(i);
            rows.add(t.getPathForRow(i).getLastPathComponent());
        }
        walk(t.getModel(), t.getModel().getRoot(), model);
        // This check catches a JTree whose cached rows drifted from the model after a missed or
        // wrong event; the next one pins the expected layout.
        assertEquals(model, rows);
        assertEquals(List.of(want), rows);
    }

    /**
     * After a, p and b are inserted at indices 0 to 2, moving a under p arrives as one structure
     * change on the root, not a removal and an insertion, and removing b is then reported at index
     * 1 because a has left the root's child list.
     */
    @Test
    void reportsInsertsRemovalsAndMovesAtOnce() {
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        List seen = listen(new HierarchyTreeModel(h, false));
        Node a = g.createNode();
        Node p = g.createNode();
        Node b = g.createNode();
        h.moveToParent(new NodeList(a), p);
        g.removeNode(b);
        List root = List.of(g);
        assertEquals(List.of(ev("NodesInserted", root, 0, a), ev("NodesInserted", root, 1, p),
                ev("NodesInserted", root, 2, b), Arrays.asList("StructureChanged", root, null),
                ev("NodesRemoved", root, 1, b)), seen);
    }

    /**
     * Grouping b and c under a leaves the rows unchanged since they already follow a; ungrouping b
     * puts it at the end of the root after d, and removing a lifts its remaining child c to the
     * root after b.
     */
    @Test
    void groupingUngroupingAndRemovingAGroupKeepAJTreeTrue() {
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        JTree t = new JTree(new HierarchyTreeModel(h, false));
        Node a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
        assertRows(t, g, a, b, c, d);
        NodeList bc = new NodeList(b);
        bc.add(c);
        h.moveToParent(bc, a);
        assertRows(t, g, a, b, c, d);
        h.ungroupNodes(new NodeList(b));
        assertRows(t, g, a, c, d, b);
        g.removeNode(a);
        assertRows(t, g, d, b, c);
    }

    /**
     * Nested batches hold every notice until the outermost endBatch; a batch with one notice
     * replays it unchanged, while one with more collapses into a single structure change on the
     * root.
     */
    @Test
    void aBatchGivesOneStructureChangeOrReplaysItsOnlyNotice() {
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        List seen = listen(new HierarchyTreeModel(h, false));
        g.beginBatch();
        g.beginBatch();
        Node a = g.createNode();
        g.endBatch();
        assertEquals(List.of(), seen);
        g.endBatch();
        assertEquals(List.of(ev("NodesInserted", List.of(g), 0, a)), seen);
        seen.clear();
        g.beginBatch();
        g.createNode();
        g.removeNode(a);
        g.endBatch();
        assertEquals(List.of(Arrays.asList("StructureChanged", List.of(g), null)), seen);
    }

    /**
     * The sorted model lists a before p while the plain one keeps creation order, so the same
     * event about p lands at different indices in each.
     */
    @Test
    void aSortedModelReportsAChangeAsRemovalAndInsertion() {
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        HierarchyTreeModel sorted = new HierarchyTreeModel(h, true);
        HierarchyTreeModel plain = new HierarchyTreeModel(h, false);
        Node a = g.createNode();
        Node p = g.createNode();
        h.moveToParent(new NodeList(a), p);
        h.ungroupNodes(new NodeList(a));
        assertSame(a, sorted.getChild(g, 0));
        assertSame(p, plain.getChild(g, 0));
        List seen = listen(sorted);
        List plainSeen = listen(plain);
        // The byte codes are passed as they stand; the sorted model answers each event with a
        // removal and reinsertion of p at index 1, while the plain model records just one
        // NodesChanged at index 0 across both.
        h.fireHierarchyEvent(new HierarchyEvent(h, (byte) 2, g, p));
        h.fireHierarchyEvent(new HierarchyEvent(h, (byte) 4, g, p));
        List root = List.of(g);
        List moved = List.of(ev("NodesRemoved", root, 1, p), ev("NodesInserted", root, 1, p));
        assertEquals(List.of(moved.get(0), moved.get(1), moved.get(0), moved.get(1)), seen);
        assertEquals(List.of(ev("NodesChanged", root, 0, p)), plainSeen);
    }

    @Test
    void aMovedFolderAnnouncesItsContent() {
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        Node f = g.createNode();
        Node q = g.createNode();
        GraphContext inner = new GraphContext();
        // Giving f an inner graph makes c show as f's child in the tree.
        h.setInnerGraph(f, inner);
        Node c = inner.createNode();
        JTree t = new JTree(new HierarchyTreeModel(h, false));
        assertRows(t, g, f, c, q);
        h.moveToParent(new NodeList(f), q);
        assertRows(t, g, q, f, c);
        // Moving f must carry its inner content along, so q becomes an ancestor of c, and g stays
        // the common ancestor of inner and g.
        assertTrue(h.isAncestor(q, c));
        assertSame(g, h.getCommonAncestor(inner, g));
    }
}
