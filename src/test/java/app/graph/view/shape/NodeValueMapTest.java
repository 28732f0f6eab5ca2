/*
 * Tests of the hierarchy's node value map.
 */
package app.graph.view.shape;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import app.graph.base.Graph;
import app.graph.base.Node;
import app.graph.base.NodeList;

/**
 * Checks that a NodeValueMap over a hierarchy answers each node's parent: null for a top-level
 * node, and the group once the node has been moved under it.
 */
class NodeValueMapTest {
    @Test
    void givesTheParentAfterMoveToParent() {
        Graph g = new Graph();
        GraphElement h = new GraphElement(g);
        Node a = g.createNode();
        Node p = g.createNode();
        // Made before the move, the map still sees it, so it reads the hierarchy at each get.
        NodeValueMap parents = new NodeValueMap(h);
        assertNull(parents.get(a));
        h.moveToParent(new NodeList(a), p);
        assertSame(p, parents.get(a));
    }
}
