/*
 * Draws an edge: its source and target arrows, how far the arrows sit back from the path's ends,
 * its line style and its selection. arrowTransform places an arrow's shape at either end of the
 * edge's path, pointing along it.
 */
package app.graph.view;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

public class EdgeRealizer {
    private ArrowType sourceArrow = ArrowType.NONE;
    private ArrowType targetArrow = ArrowType.NONE;
    private double arrowOffset;
    private LineStyle lineStyle = LineStyle.create(1, (byte) 0);
    private boolean selected;

    public ArrowType getSourceArrow() {
        return this.sourceArrow;
    }

    public void setSourceArrow(ArrowType sourceArrow) {
        this.sourceArrow = sourceArrow;
    }

    public ArrowType getTargetArrow() {
        return this.targetArrow;
    }

    public void setTargetArrow(ArrowType targetArrow) {
        this.targetArrow = targetArrow;
    }

    public double getArrowOffset() {
        return this.arrowOffset;
    }

    public void setArrowOffset(double arrowOffset) {
        this.arrowOffset = arrowOffset;
    }

    public LineStyle getLineStyle() {
        return this.lineStyle;
    }

    public void setLineStyle(LineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The transform that puts an arrow's shape, which points along the positive x axis with its
     * tip at the origin, at the path's source or target end, pointing out of the path along its
     * first or last segment, moved back into the path by the offset.
     */
    public AffineTransform arrowTransform(GeneralPath path, ArrowType arrow, double offset, boolean atSource) {
        Point2D.Double first = null;
        Point2D.Double second = null;
        Point2D.Double beforeLast = null;
        Point2D.Double last = null;
        double[] coords = new double[6];
        for (PathIterator it = path.getPathIterator(null, 1.0); !it.isDone(); it.next()) {
            if (it.currentSegment(coords) == PathIterator.SEG_CLOSE) {
                continue;
            }
            Point2D.Double point = new Point2D.Double(coords[0], coords[1]);
            if (first == null) {
                first = point;
            } else if (second == null) {
                second = point;
            }
            beforeLast = last;
            last = point;
        }
        Point2D.Double tip = atSource ? first : last;
        Point2D.Double from = atSource ? second : beforeLast;
        AffineTransform transform = new AffineTransform();
        double angle = Math.atan2(tip.y - from.y, tip.x - from.x);
        transform.translate(tip.x, tip.y);
        transform.rotate(angle);
        transform.translate(-offset, 0.0);
        return transform;
    }
}
