/*
 * Tests of NodeMoveHandler through GroupNodeView: recorded insets, bounds and frames.
 */
package app.graph.view.shape;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import app.graph.base.NodeList;
import app.graph.geom.Insets;
import app.graph.view.GraphContext;
import app.graph.view.LayoutGraph;
import app.graph.view.NodeRegistry;

/**
 * Checks how GroupNodeView records a group's reach when it is selected. The reach is the inset
 * between the bounds set on the view and the bounds its NodeBoundsProvider reports, measured only
 * for groups with children and not while adjusting. Once recorded, the view relays out once and
 * can no longer be moved. Without a provider, or without any configuration, the view's own bounds
 * are used and the frame is zero.
 */
class NodeMoveHandlerTest {
    /**
     * Records isSelected at each updateLayout call on the provider.
     */
    private final List laidOut = new ArrayList();

    /**
     * Assignment runs a layout, so laidOut is cleared after it and only later calls are seen.
     */
    private GroupNodeView view(Map cfg) {
        NodeRegistry r = new NodeRegistry();
        r.registerNode("group", cfg);
        GroupNodeView v = new GroupNodeView();
        r.assignNode(v, "group");
        v.setBounds(new Rectangle2D.Double(-10, -5, 130, 120));
        laidOut.clear();
        return v;
    }

    /**
     * Sides in the order top, left, bottom, right.
     */
    private static double[] sides(Insets i) {
        return new double[] {i.top, i.left, i.bottom, i.right};
    }

    @Test
    void selectingAGroupWithChildrenRecordsItsReachAndRelaysOut() {
        Map cfg = new NodeRegistry().createMap();
        cfg.put(NodeBoundsProvider.class, new NodeBoundsProvider() {
            public void updateLayout(LayoutGraph l) {
                laidOut.add(l.isSelected());
            }

            public Rectangle2D getBounds(LayoutGraph l) {
                return new Rectangle2D.Double(0, 0, 100, 100);
            }

            public Insets getFrame(LayoutGraph l) {
                return new Insets(1, 2, 3, 4);
            }
        });
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        GroupNodeView v = view(cfg);
        GroupNodeView alone = view(cfg);
        // v becomes a group with one child, while alone has none.
        h.moveToParent(new NodeList(g.createNode()), g.createNode(v));
        g.createNode(alone);
        v.setAdjusting(true);
        v.setSelected(true);
        alone.setSelected(true);
        // While v is adjusting and alone has no children, selecting them records nothing and
        // causes no layout.
        assertArrayEquals(new double[4], sides(v.getInsets()));
        assertArrayEquals(new double[4], sides(alone.getInsets()));
        assertEquals(List.of(), laidOut);
        v.setAdjusting(false);
        v.setSelected(false);
        v.setSelected(true);
        // Trace: the view rectangle (-10, -5, 130, 120) against the provider's (0, 0, 100, 100)
        // gives top 0 - (-5) = 5 and left 0 - (-10) = 10. It gives bottom 115 - 100 = 15 and right
        // 120 - 100 = 20.
        assertArrayEquals(new double[] {5, 10, 15, 20}, sides(v.getInsets()));
        assertEquals(List.of(true), laidOut);
        v.setSelected(true);
        // Selecting an already selected view does not lay it out again.
        assertEquals(List.of(true), laidOut);
        assertFalse(v.isMovable());
        assertTrue(alone.isSelected());
        assertEquals(new Rectangle2D.Double(0, 0, 100, 100), v.getBounds());
        // The preferred bounds come from the provider's frame, whose right side is 4.
        assertEquals(4, v.getPreferredBounds().right);
    }

    @Test
    void withoutAProviderOrConfigurationTheBoundsAreTheViewsAndTheFrameIsZero() {
        // A configuration with no provider leaves the view's own bounds and a zero frame.
        GroupNodeView v = view(new NodeRegistry().createMap());
        assertEquals(new Rectangle2D.Double(-10, -5, 130, 120), v.getBounds());
        assertArrayEquals(new double[4], sides(v.getPreferredBounds()));
        // Setting insets directly stores them unchanged.
        v.setBounds(new Insets(1, 2, 3, 4));
        assertArrayEquals(new double[] {1, 2, 3, 4}, sides(v.getInsets()));
        assertTrue(v.isMovable());
        v.setMoveEnabled(false);
        assertFalse(v.isMovable());
        GroupNodeView none = new GroupNodeView();
        none.setBounds(new Rectangle2D.Double(1, 2, 3, 4));
        assertEquals(new Rectangle2D.Double(1, 2, 3, 4), none.getBounds());
        assertArrayEquals(new double[4], sides(none.getPreferredBounds()));
        // Selecting such views with children takes their own bounds: zero reach.
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        h.moveToParent(new NodeList(g.createNode()), g.createNode(v));
        h.moveToParent(new NodeList(g.createNode()), g.createNode(none));
        v.setSelected(true);
        none.setSelected(true);
        assertTrue(v.isSelected() && none.isSelected());
        // With no provider, the reach compares the view's bounds with themselves, so it is zero on
        // every side.
        assertArrayEquals(new double[4], sides(v.getInsets()));
    }
}
