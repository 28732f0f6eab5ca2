/*
 * Tests of GraphEventHandler: the mirror graph and the hierarchy events it keeps in step with the
 * graphs.
 */
package app.graph.view.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.graph.base.Graph;
import app.graph.base.Node;
import app.graph.base.NodeList;

/**
 * Checks GraphElement's mirror graph and hierarchy events as nodes are created and removed in the
 * graph it watches. Each new node gets a mirror, and events carry a type byte, the graph and the
 * affected data. Removing a group first moves each member out to the top level, each move in its
 * own batch, and only then reports the removal. Removing a folder node detaches its inner graph,
 * so later changes there are ignored.
 */
class GraphEventHandlerTest {
    @Test
    void mirrorsNewNodesAndReleasesARemovedGroup() {
        Graph g = new Graph();
        GraphElement h = new GraphElement(g);
        List seen = new ArrayList();
        // Each event is recorded as its type, graph and data.
        h.addHierarchyListener(e -> seen.add(Arrays.asList(e.getType(), e.getGraph(), e.getData())));
        Node a = g.createNode();
        Node b = g.createNode();
        Node p = g.createNode();
        assertEquals(Arrays.asList((byte) 0, g, a), seen.get(0));
        assertEquals(List.of(a, b, p), GraphElement.accessGraphState(h, g).children);
        // Mirror and original map back and forth.
        Node pm = GraphElement.accessMirrorOf(h, p);
        assertSame(p, GraphElement.accessOriginalOf(h, pm));
        NodeList ab = new NodeList(b);
        ab.add(a);
        h.moveToParent(ab, p);
        seen.clear();
        g.removeNode(p);
        List open = Arrays.asList((byte) 10, null, null), close = Arrays.asList((byte) 11, null, null);
        assertEquals(List.of(open, Arrays.asList((byte) 8, g, List.of(a)), close, open,
                Arrays.asList((byte) 8, g, List.of(b)), close, Arrays.asList((byte) 1, g, p)), seen);
        assertEquals(List.of(a, b), GraphElement.accessGraphState(h, g).children);
        // p's members are back at the top level, p is no longer a group, and its mirror is gone
        // from both the map and the mirror graph.
        assertNull(h.getParentNode(a));
        assertFalse(h.isGroupNode(p));
        assertNull(GraphElement.accessMirrorMap(h).get(p));
        assertFalse(new NodeList(GraphElement.accessMirrorGraph(h).nodeCursor()).contains(pm));
    }

    @Test
    void aRemovedMemberLeavesItsGroupFirstAndBatchesCarryOver() {
        Graph g = new Graph();
        GraphElement h = new GraphElement(g);
        Node a = g.createNode();
        Node p = g.createNode();
        h.moveToParent(new NodeList(a), p);
        List types = new ArrayList();
        h.addHierarchyListener(e -> types.add(e.getType()));
        g.beginBatch();
        g.removeNode(a);
        g.endBatch();
        // The graph's own batch shows up as the outer 10 and 11. Inside it, a leaves its group in
        // its own 10 to 11 batch before the type 1 removal.
        assertEquals(List.of((byte) 10, (byte) 10, (byte) 8, (byte) 11, (byte) 1, (byte) 11), types);
        assertFalse(h.getChildren(p).hasCurrent());
        // p loses its last member yet is still a group node.
        assertTrue(h.isGroupNode(p));
    }

    @Test
    void aRemovedFolderLetsGoOfItsInnerGraph() {
        Graph g = new Graph();
        GraphElement h = new GraphElement(g);
        Node f = g.createNode();
        Graph inner = new Graph();
        h.setInnerGraph(f, inner);
        inner.createNode();
        new HierarchyTreeModel(h, false);
        g.removeNode(f);
        List types = new ArrayList();
        h.addHierarchyListener(e -> types.add(e.getType()));
        // After its folder is removed, the inner graph's changes produce no events, and forGraph
        // no longer finds a handler for it.
        inner.createNode();
        assertEquals(List.of(), types);
        assertFalse(h.isFolderNode(f));
        assertNull(GraphElement.forGraph(inner));
    }
}
