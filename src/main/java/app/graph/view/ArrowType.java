/*
 * The kinds of arrow an edge end can carry. Each has a shape that points along the positive x
 * axis with its tip at the origin, or none, and paints itself filled where it has an area and
 * drawn where it is only a line. draw paints the arrow at a point, pointing right.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public final class ArrowType {
    public static final ArrowType NONE = new ArrowType(null, false);
    public static final ArrowType STANDARD = new ArrowType(polygon(new double[] {0, 0, -10, -4, -10, 4}), true);
    public static final ArrowType PLAIN = new ArrowType(lines(new double[] {-10, -4, 0, 0, -10, 4}), false);
    public static final ArrowType DASH = new ArrowType(new Line2D.Double(-10, 0, 0, 0), false);
    public static final ArrowType T_SHAPE = new ArrowType(new Line2D.Double(0, -5, 0, 5), false);
    public static final ArrowType SKEWED_DASH = new ArrowType(new Line2D.Double(-3, 5, 3, -5), false);

    private final Shape shape;
    private final boolean filled;

    private ArrowType(Shape shape, boolean filled) {
        this.shape = shape;
        this.filled = filled;
    }

    public Shape getShape() {
        return this.shape;
    }

    public void paint(Graphics2D graphics, AffineTransform transform) {
        if (this.shape == null) {
            return;
        }
        Shape placed = transform.createTransformedShape(this.shape);
        if (this.filled) {
            graphics.fill(placed);
        }
        graphics.draw(placed);
    }

    /**
     * Paints the arrow with its tip at (x, y), scaled from its 10 by 8 size to width by height.
     */
    public void draw(Graphics2D graphics, double x, double y, double width, double height) {
        AffineTransform transform = AffineTransform.getTranslateInstance(x, y);
        transform.scale(width / 10.0, height / 8.0);
        this.paint(graphics, transform);
    }

    private static GeneralPath polygon(double[] points) {
        GeneralPath path = lines(points);
        path.closePath();
        return path;
    }

    private static GeneralPath lines(double[] points) {
        GeneralPath path = new GeneralPath();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        return path;
    }
}
