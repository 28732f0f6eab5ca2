/*
 * Tests of NodeStyleFactory: graphs that take over a descriptor's settings and nodes styled from
 * prototypes.
 */
package app.graph.view.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.graph.base.Graph;
import app.graph.base.Node;
import app.graph.base.NodeList;
import app.graph.view.Graph2DListener;
import app.graph.view.GraphContext;
import app.graph.view.LayoutGraph;
import app.graph.view.Pending;
import app.graph.view.StyleGroup;

/**
 * Checks NodeStyleFactory, which creates graphs and styled nodes. Given a GraphContext,
 * createGraph copies its listeners, pendings and defaults into a new context. Given a plain Graph
 * it copies only the graph listeners, and given anything else it copies nothing. createNode gives
 * each node its own copy of the normal style, or of the selected style in group mode when the data
 * is a graph. It can instead give a style group whose active style does the drawing. The file also
 * checks NodeComparator across contexts and a factory-made inner graph inside a hierarchy.
 */
class NodeStyleFactoryTest {
    /**
     * Drains an iterator into a list so it can be compared with equals.
     */
    private static List list(Iterator it) {
        List l = new ArrayList();
        it.forEachRemaining(l::add);
        return l;
    }

    @Test
    void createGraphTakesOverListenersPendingsAndDefaults() {
        NodeStyleFactory f = new NodeStyleFactory();
        GraphContext src = new GraphContext();
        List heard = new ArrayList();
        src.addGraphListener(e -> heard.add(e.getData()));
        Graph2DListener l2 = e -> { };
        Pending p = new Pending() { };
        src.addGraph2DListener(l2);
        src.addPending(p);
        src.setPrimaryDefault("a");
        src.setSecondaryDefault("b");
        GraphContext g = (GraphContext) f.createGraph(src);
        assertNotSame(src, g);
        Node n = g.createNode();
        // The listener copied from src hears node creation in the new graph.
        assertEquals(List.of(n), heard);
        assertEquals(List.of(l2), list(g.getGraph2DListeners()));
        assertEquals(List.of(p), list(g.getPendings()));
        assertEquals("a", g.getPrimaryDefault());
        assertEquals("b", g.getSecondaryDefault());

        Graph plain = new Graph();
        plain.addGraphListener(e -> { });
        // From a plain Graph only the graph listeners carry over, and the defaults stay null.
        g = (GraphContext) f.createGraph(plain);
        assertEquals(list(plain.getGraphListeners()), list(g.getGraphListeners()));
        assertNull(g.getPrimaryDefault());
        assertTrue(list(((GraphContext) f.createGraph("x")).getGraphListeners()).isEmpty());
    }

    @Test
    void createNodeGivesCopyOfNormalOrSelectedStyle() {
        NodeStyleFactory f = new NodeStyleFactory();
        GraphContext g = (GraphContext) f.createGraph(null);
        List heard = new ArrayList();
        // The listener reads the node's realizer when the event fires, which shows the realizer is
        // already in place by then.
        g.addGraphListener(e -> heard.add(g.getRealizer((Node) e.getData())));
        // Non-graph data such as "plain" selects the normal style, and the node gets a copy bound
        // to g.
        LayoutGraph r = g.getRealizer(f.createNode(g, "plain"));
        assertEquals(List.of(r), heard);
        assertSame(g, r.context());
        assertNotSame(f.getNormalStyle(), r);
        ShapeStyle s = (ShapeStyle) r;
        assertFalse(s.isGroupMode());
        assertEquals(6, s.getShapeType());
        assertEquals(new Color(248, 236, 201), s.getFillColor());
        // The point tests bound the copied shape: (99, 59) lies inside and (101, 30) outside.
        assertTrue(s.contains(99, 59));
        assertFalse(s.contains(101, 30));

        // Passing a graph as data selects a copy of the selected style, in group mode.
        r = g.getRealizer(f.createNode(g, g));
        assertNotSame(f.getSelectedStyle(), r);
        assertTrue(((ShapeStyle) r).isGroupMode());
    }

    @Test
    void secondStyleGivesWholeGroupDrawnAsActiveStyle() {
        NodeStyleFactory f = new NodeStyleFactory();
        f.setUseSecondStyle(true);
        GraphContext g = new GraphContext();
        StyleGroup group = (StyleGroup) g.getRealizer(f.createNode(g, g));
        assertTrue(group instanceof DefaultStyleGroup);
        ShapeStyle active = (ShapeStyle) group.getActiveStyle();
        assertTrue(active.isGroupMode());
        active.setFillColor(Color.RED);
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        group.paint(img.createGraphics());
        // Painting the group draws its active style, so the red fill shows at (50, 30) and that
        // point is inside the group.
        assertEquals(Color.RED.getRGB(), img.getRGB(50, 30));
        assertTrue(group.contains(50, 30));
    }

    @Test
    void nodeComparatorOrdersNodesOfSeveralContextsBySortKey() {
        GraphContext a = new GraphContext();
        GraphContext b = new GraphContext();
        Node a1 = a.createNode();
        Node b1 = b.createNode(new LayoutGraph());
        Node a2 = a.createNode();
        List nodes = new ArrayList(List.of(a2, b1, a1));
        nodes.sort(new NodeComparator());
        // The sorted order interleaves the two contexts, so nodes are not grouped by context.
        assertEquals(List.of(a1, b1, a2), nodes);
    }

    @Test
    void aFactoryMadeInnerGraphHearsTheHierarchyOnce() {
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        Node f = g.createNode();
        // The inner graph is made from g by the factory before it becomes f's inner graph.
        Graph inner = new NodeStyleFactory().createGraph(g);
        h.setInnerGraph(f, inner);
        List types = new ArrayList();
        h.addHierarchyListener(e -> types.add(e.getType()));
        Node n = inner.createNode();
        assertEquals(List.of(n), new NodeList(h.getChildren(f)));
        // Creating a node in the inner graph makes it f's child and produces exactly one type 0
        // event.
        assertEquals(List.of((byte) 0), types);
        inner.removeNode(n);
        // Removing the node from the inner graph also removes it from f's children.
        assertFalse(h.getChildren(f).hasCurrent());
    }
}
