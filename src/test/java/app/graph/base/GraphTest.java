package app.graph.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GraphTest {
    @Test
    void firesCreateRemoveAndBatchEventsInOrder() {
        Graph g = new Graph();
        Node other = g.createNode();
        List seen = new ArrayList();
        g.addGraphListener(e -> seen.add(Arrays.asList(e.getType(), e.getGraph() == g, e.getData(),
                new NodeList(g.nodeCursor()).size())));
        g.beginBatch();
        Node n = g.createNode();
        g.createEdge(n, other);
        g.removeNode(n);
        g.endBatch();
        assertEquals(List.of(Arrays.asList(12, true, null, 1), Arrays.asList(0, true, n, 2),
                Arrays.asList(2, true, n, 2), Arrays.asList(3, true, n, 1), Arrays.asList(13, true, null, 1)), seen);
        assertNull(n.getGraph());
        assertEquals(List.of(other), new NodeList(g.nodeCursor()));
    }
}
