/*
 * Tests of PortConfigAdapter: painting and testing ports through a node's configuration.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.*;
import org.junit.jupiter.api.Test;

/**
 * Checks that PortConfigAdapter routes painting, hit tests and line intersections for ports
 * through the NodeStyle, ShapeNodeRealizer and LineRealizer parts in its map. Each call works on a
 * GenericNode set to the port's bounds. Painting also hands that node the port, as a style
 * property, along with the adapter's fill color, line style and selection state. A map without a
 * given part makes that operation throw IllegalStateException.
 */
class PortConfigAdapterTest {
    /**
     * Collects the node that NodeStyle receives on each paint, so tests can inspect what the
     * adapter put on it.
     */
    final List<GenericNode> painted = new ArrayList<>();
    final Graphics2D g = new BufferedImage(1, 1, 1).createGraphics();
    /**
     * The two ports are 10 by 10, at x 0 to 10 and at x 50 to 60.
     */
    final PortHost p = new PortHost(null, new Rectangle2D.Double(0, 0, 10, 10));
    final PortHost q = new PortHost(null, new Rectangle2D.Double(50, 0, 10, 10));

    PortConfigAdapter adapter() {
        Map m = new HashMap();
        m.put(NodeStyle.class, (NodeStyle) (n, gr) -> painted.add(n));
        // Containment uses the node's bounds, so (55, 5) hits q only because the node was moved to
        // q's bounds.
        m.put(ShapeNodeRealizer.class, (ShapeNodeRealizer) (n, x, y) -> n.getBounds().contains(x, y));
        // Writes the node's left edge with the caller's y into r: for q and y1 = 7 this gives (50,
        // 7).
        m.put(LineRealizer.class, (LineRealizer) (n, x1, y1, x2, y2, r) -> {
            r.setLocation(n.getBounds().getX(), y1);
            return true;
        });
        return new PortConfigAdapter(m);
    }

    @Test
    void portsGoThroughConfiguredPartsAtTheirBounds() {
        PortConfigAdapter a = adapter();
        assertTrue(a.contains(p, 5, 5));
        assertTrue(a.contains(q, 55, 5));
        Point2D r = new Point2D.Double();
        assertTrue(a.intersects(q, 0, 7, 0, 0, r));
        assertEquals(new Point2D.Double(50, 7), r);
        LineStyle dashed = LineStyle.create(3, (byte) 1);
        a.setFillColor(Color.RED);
        a.setLineStyle(dashed);
        a.paint(p, g);
        a.paint(q, g);
        PortHost[] ports = {p, q};
        for (int i = 0; i < 2; i++) {
            GenericNode n = painted.get(i);
            // The port being painted is stored on the node under this key.
            assertSame(ports[i], n.getStyleProperty("y.view.PortConfigurationAdapter.PORT"));
            assertEquals(PortHost.getBounds(ports[i]), n.getBounds());
            assertEquals(Color.RED, n.getFillColor());
            assertSame(dashed, n.getLineStyle());
        }
    }

    @Test
    void paintedSelectedOnlyWhenAdapterAndPortAre() {
        PortConfigAdapter a = adapter();
        p.setSelected(true);
        a.paint(p, g);
        a.setSelected(true);
        a.paint(p, g);
        p.setSelected(false);
        a.paint(p, g);
        // Only the second paint has both the adapter and the port selected, so the node is
        // selected only in that call: false, true, false.
        assertEquals(List.of(false, true, false), painted.stream().map(LayoutGraph::isSelected).toList());
    }

    @Test
    void missingPartsThrow() {
        Map m = new HashMap();
        PortConfigAdapter a = new PortConfigAdapter(m);
        // The adapter writes a DefaultPortPart into the caller's map under PortRealizer when it is
        // built.
        assertTrue(m.get(PortRealizer.class) instanceof DefaultPortPart);
        // The three messages differ in wording and in the trailing period, so they must match
        // exactly.
        assertEquals("No ContainsTest implementation",
            assertThrows(IllegalStateException.class, () -> a.contains(p, 0, 0)).getMessage());
        assertEquals("No Painter implementation.",
            assertThrows(IllegalStateException.class, () -> a.paint(p, g)).getMessage());
        assertEquals("No IntersectionTest implementation.",
            assertThrows(IllegalStateException.class, () -> a.intersects(p, 0, 0, 1, 1, null)).getMessage());
    }
}
