/*
 * Edge painter that frames edge ends. It unions the stroked edge path with the transformed arrow
 * shapes into one Area, fills that area with an optional per-edge color, then outlines it with a
 * thin stroke. Arrows that are PLAIN, DASH, T_SHAPE or SKEWED_DASH, or that have no shape, stay
 * out of the area and are painted afterwards by their own paint method. The fill, stroke, offset
 * and marker steps are protected hooks that subclasses can replace.
 */
package app.graph.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class FramedEdgePainter extends EdgePainterBase {

    /**
     * Style property read by fillPaint; only a Color value is used, so any other value means no
     * fill.
     */
    public static final String FILL_COLOR_KEY = "FramedEdgePainter.fillColor";

    @Override
    protected void paintEndpoints(EdgeRealizer edge, EdgeInfo edgeInfo, GeneralPath edgePath, Graphics2D graphics, boolean selected) {
        // Each call builds the outline with both the source and the target arrow; isSource only
        // reaches the hooks.
        if (this.hasSourceFrame(edge, graphics, selected)) {
            this.paintEndDecorations(edge, graphics, edgePath, true);
        }
        if (this.hasTargetFrame(edge, graphics, selected)) {
            this.paintEndDecorations(edge, graphics, edgePath, false);
        }
    }

    protected void paintEndDecorations(EdgeRealizer edge, Graphics2D graphics, GeneralPath edgePath, boolean isSource) {
        boolean controlFlag = LayoutGraph.controlFlag;
        // The caller's paint and stroke are saved so they can be restored after the fill and the
        // outline change them.
        Paint originalPaint = graphics.getPaint();
        Stroke originalStroke = graphics.getStroke();
        boolean paintSourceMarker = false;
        boolean paintTargetMarker = false;
        // Stroking the path with the current stroke turns the edge line into a filled band, so
        // arrow shapes can be unioned with it as areas.
        Area decoratedOutline = new Area(originalStroke.createStrokedShape(edgePath));
        ArrowType sourceArrow = edge.getSourceArrow();
        sourceBlock: {
            if (sourceArrow != ArrowType.NONE) {
                Shape sourceShape = sourceArrow.getShape();
                // arrows without a usable outline are painted separately afterwards
                if (sourceShape == null || !this.hasMarkerShape(sourceArrow)) {
                    paintSourceMarker = true;
                    // Unless LayoutGraph.controlFlag is set, the block exits here, leaving the
                    // arrow out of the area so it is painted later as a marker.
                    if (!controlFlag) break sourceBlock;
                }
                AffineTransform sourceTransform = this.sourceTransform(edge, edgePath, sourceArrow, isSource);
                // The transform places the arrow at the source end, offset by sourceOffset.
                Shape addArea = sourceTransform.createTransformedShape(sourceShape);
                decoratedOutline.add(new Area(addArea));
            }
        }
        ArrowType targetArrow = edge.getTargetArrow();
        targetBlock: {
            if (targetArrow != ArrowType.NONE) {
                Shape targetShape = targetArrow.getShape();
                if (targetShape == null || !this.hasMarkerShape(targetArrow)) {
                    paintTargetMarker = true;
                    if (!controlFlag) break targetBlock;
                }
                AffineTransform targetTransform = this.targetTransform(edge, edgePath, targetArrow, isSource);
                Shape addArea = targetTransform.createTransformedShape(targetShape);
                decoratedOutline.add(new Area(addArea));
            }
        }
        GeneralPath decoratedPath = new GeneralPath();
        // The union's outline is copied into a path without connecting to previous segments, so
        // the fill and draw hooks get a plain GeneralPath.
        decoratedPath.append(decoratedOutline.getPathIterator(null), false);
        // The fill comes before the outline, so the outline is drawn on top of the fill.
        this.fillOutline(edge, graphics, edgePath, decoratedPath, isSource);
        // The paint is reset between the two hooks because fillOutline may have changed it.
        graphics.setPaint(originalPaint);
        this.strokeOutline(edge, graphics, edgePath, decoratedPath, isSource);
        // The stroke is restored only here because strokeOutline is the hook that replaces it.
        graphics.setStroke(originalStroke);
        graphics.setPaint(originalPaint);
        // Markers come last, over the framed outline, painted with the caller's original paint and
        // stroke; their transforms are computed again.
        if (paintSourceMarker) {
            this.paintSourceMarker(edge, graphics, edgePath, sourceArrow, this.sourceTransform(edge, edgePath, sourceArrow, isSource));
        }
        if (paintTargetMarker) {
            this.paintTargetMarker(edge, graphics, edgePath, targetArrow, this.targetTransform(edge, edgePath, targetArrow, isSource));
        }
    }

    protected void strokeOutline(EdgeRealizer edge, Graphics2D graphics, GeneralPath originalPath, GeneralPath areaPath, boolean isSource) {
        graphics.setStroke(this.outlineStroke(edge, isSource));
        graphics.draw(areaPath);
    }

    protected void fillOutline(EdgeRealizer edge, Graphics2D graphics, GeneralPath originalPath, GeneralPath areaPath, boolean isSource) {
        Paint fillPaint = this.fillPaint(edge, isSource);
        if (fillPaint != null) {
            graphics.setPaint(fillPaint);
            graphics.fill(areaPath);
        }
    }

    protected AffineTransform sourceTransform(EdgeRealizer edge, GeneralPath edgePath, ArrowType arrow, boolean selected) {
        // The last argument true selects the source end; targetTransform passes false.
        return edge.arrowTransform(edgePath, arrow, this.sourceOffset(edge, arrow, selected), true);
    }

    protected double sourceOffset(EdgeRealizer edge, ArrowType arrow, boolean selected) {
        // The selected parameter receives isSource from paintEndDecorations. For example, with an
        // arrow offset of 2.0, true gives 2.5 and false gives 2.0.
        double offset = selected ? 0.5 : 0.0;
        return edge.getArrowOffset() + offset;
    }

    protected AffineTransform targetTransform(EdgeRealizer edge, GeneralPath edgePath, ArrowType arrow, boolean selected) {
        return edge.arrowTransform(edgePath, arrow, this.targetOffset(edge, arrow, selected), false);
    }

    protected double targetOffset(EdgeRealizer edge, ArrowType arrow, boolean selected) {
        double offset = selected ? 0.5 : 0.0;
        return edge.getArrowOffset() + offset;
    }

    private boolean hasMarkerShape(ArrowType arrow) {
        // Returns false for these four types, so they are left out of the framed area and painted
        // separately.
        return ArrowType.PLAIN != arrow && ArrowType.DASH != arrow && ArrowType.T_SHAPE != arrow && ArrowType.SKEWED_DASH != arrow;
    }

    protected void paintSourceMarker(EdgeRealizer edge, Graphics2D graphics, GeneralPath edgePath, ArrowType arrow, AffineTransform transform) {
        arrow.paint(graphics, transform);
    }

    protected void paintTargetMarker(EdgeRealizer edge, Graphics2D graphics, GeneralPath edgePath, ArrowType arrow, AffineTransform transform) {
        arrow.paint(graphics, transform);
    }

    protected Paint fillPaint(EdgeRealizer edge, boolean selected) {
        if (edge instanceof ElementRealizer) {
            Object customPaint = ((ElementRealizer)edge).getStyleProperty(FILL_COLOR_KEY);
            if (customPaint instanceof Color) {
                return (Color)customPaint;
            }
        }
        return null;
    }

    protected Stroke outlineStroke(EdgeRealizer edge, boolean selected) {
        LineStyle style = edge.getLineStyle();
        // Type 127 keeps the edge's cap, join, miter limit, dash array and dash phase at width 1.
        // Every other type goes through LineStyle.create with width 1.
        if (style.getType() == 127) {
            return new BasicStroke(1.0f, style.getEndCap(), style.getLineJoin(), style.getMiterLimit(), style.getDashArray(), style.getDashPhase());
        }
        return LineStyle.create(1, style.getType());
    }

    protected Stroke lineStroke(EdgeRealizer edge, boolean selected) {
        LineStyle style = edge.getLineStyle();
        // A type-0 style is returned unchanged. Any other type becomes a type-0 style whose width
        // is the line width rounded, for example 2.6 becomes 3.
        if (style.getType() == 0) {
            return style;
        }
        return LineStyle.create(Math.round(style.getLineWidth()), (byte)0);
    }
}
