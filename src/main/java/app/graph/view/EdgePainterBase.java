/*
 * Paints an edge: its path with the stroke lineStroke gives, then its ends through paintEndpoints.
 * An end has a frame to paint where the realizer has an arrow there.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

public abstract class EdgePainterBase {

    public void paint(EdgeRealizer edge, EdgeInfo edgeInfo, GeneralPath edgePath, Graphics2D graphics, boolean selected) {
        Stroke originalStroke = graphics.getStroke();
        graphics.setStroke(this.lineStroke(edge, selected));
        graphics.draw(edgePath);
        this.paintEndpoints(edge, edgeInfo, edgePath, graphics, selected);
        graphics.setStroke(originalStroke);
    }

    protected Stroke lineStroke(EdgeRealizer edge, boolean selected) {
        return edge.getLineStyle();
    }

    protected boolean hasSourceFrame(EdgeRealizer edge, Graphics2D graphics, boolean selected) {
        return edge.getSourceArrow() != ArrowType.NONE;
    }

    protected boolean hasTargetFrame(EdgeRealizer edge, Graphics2D graphics, boolean selected) {
        return edge.getTargetArrow() != ArrowType.NONE;
    }

    protected abstract void paintEndpoints(EdgeRealizer edge, EdgeInfo edgeInfo, GeneralPath edgePath, Graphics2D graphics, boolean selected);
}
