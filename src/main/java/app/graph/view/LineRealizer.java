/*
 * The part of a node configuration that finds where a segment leaving a GenericNode crosses its
 * border.
 */
package app.graph.view;

import java.awt.geom.Point2D;

public interface LineRealizer {
    boolean findIntersection(GenericNode node, double x1, double y1, double x2, double y2, Point2D result);
}
