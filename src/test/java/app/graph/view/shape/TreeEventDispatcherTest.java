package app.graph.view.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.jupiter.api.Test;

import app.graph.base.Node;
import app.graph.base.NodeList;
import app.graph.view.GraphContext;

class TreeEventDispatcherTest {
    private static List listen(HierarchyTreeModel m) {
        List seen = new ArrayList();
        m.addTreeModelListener((TreeModelListener) Proxy.newProxyInstance(TreeModelListener.class.getClassLoader(),
                new Class[] {TreeModelListener.class}, (px, meth, a) -> {
                    TreeModelEvent e = (TreeModelEvent) a[0];
                    seen.add(Arrays.asList(meth.getName().substring(4), List.of(e.getPath()),
                            e.getChildren() == null ? null : List.of(e.getChildIndices()[0], e.getChildren()[0])));
                    return null;
                }));
        return seen;
    }

    private static List ev(String kind, List path, int index, Node child) {
        return Arrays.asList(kind, path, List.of(index, child));
    }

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
                ev("NodesInserted", root, 2, b), ev("NodesRemoved", root, 0, a),
                ev("NodesInserted", List.of(g, p), 0, a), ev("NodesRemoved", root, 1, b)), seen);
    }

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
        h.setInnerGraph(f, inner);
        Node c = inner.createNode();
        List seen = listen(new HierarchyTreeModel(h, false));
        h.moveToParent(new NodeList(f), q);
        assertEquals(List.of(ev("NodesRemoved", List.of(g), 0, f), ev("NodesInserted", List.of(g, q), 0, f),
                ev("NodesInserted", List.of(g, q, f), 0, c)), seen);
        assertTrue(h.isAncestor(q, c));
        assertSame(g, h.getCommonAncestor(inner, g));
    }
}
