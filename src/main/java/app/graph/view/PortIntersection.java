/*
 * Finds where a segment leaving a port crosses its border.
 */
package app.graph.view;

import java.awt.geom.Point2D;

public interface PortIntersection {
    boolean intersects(PortHost port, double x1, double y1, double x2, double y2, Point2D result);
}
