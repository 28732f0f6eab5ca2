/*
 * Base of the node realizers: it draws one node of a GraphContext as a rectangle with a fill, a
 * line and an outline colour and a line style, and keeps the node's bounds, selection, visibility
 * and labels. It also holds the two static flags that some loops and branches read.
 */
package app.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.graph.base.Node;

public class LayoutGraph {
    public static boolean flag;
    public static boolean controlFlag;

    /**
     * The node this realizer draws; set by GraphContext.createNode(LayoutGraph).
     */
    Node node;
    protected double x;
    protected double y;
    protected double width;
    protected double height;
    private Color fillColor;
    private Color lineColor = Color.BLACK;
    private Color outlineColor;
    private LineStyle lineStyle = LineStyle.create(1, (byte) 0);
    private boolean selected;
    private boolean visible = true;
    private final List labels = new ArrayList();

    public LayoutGraph() {
    }

    /**
     * Copies the other realizer's bounds, colours, line style, selection, visibility and labels,
     * but not its node.
     */
    public LayoutGraph(LayoutGraph other) {
        this.x = other.x;
        this.y = other.y;
        this.width = other.width;
        this.height = other.height;
        this.fillColor = other.fillColor;
        this.lineColor = other.lineColor;
        this.outlineColor = other.outlineColor;
        this.lineStyle = other.lineStyle;
        this.selected = other.selected;
        this.visible = other.visible;
        this.labels.addAll(other.labels);
    }

    public LayoutGraph createCopy() {
        return new LayoutGraph(this);
    }

    public Node getNode() {
        return this.node;
    }

    /**
     * The GraphContext of the drawn node.
     */
    public GraphContext context() {
        return (GraphContext) this.node.getGraph();
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Rectangle2D getBounds() {
        return new Rectangle2D.Double(this.x, this.y, this.width, this.height);
    }

    public void setBounds(Rectangle2D bounds) {
        this.x = bounds.getX();
        this.y = bounds.getY();
        this.width = bounds.getWidth();
        this.height = bounds.getHeight();
    }

    /**
     * The centre of the node's bounds, where its edges start.
     */
    public Point2D anchor() {
        return new Point2D.Double(this.x + this.width / 2.0, this.y + this.height / 2.0);
    }

    public boolean contains(double px, double py) {
        return new Rectangle2D.Double(this.x, this.y, this.width, this.height).contains(px, py);
    }

    /**
     * Finds where the segment from (x1, y1), inside the bounds, to (x2, y2), outside them, crosses
     * the border, and stores that point in result. Returns false when the segment does not run
     * from inside to outside.
     */
    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result) {
        if (!this.contains(x1, y1) || this.contains(x2, y2)) {
            return false;
        }
        double inside = 0.0;
        double outside = 1.0;
        for (int i = 0; i < 50; ++i) {
            double t = (inside + outside) / 2.0;
            if (this.contains(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t)) {
                inside = t;
            } else {
                outside = t;
            }
        }
        result.setLocation(x1 + (x2 - x1) * inside, y1 + (y2 - y1) * inside);
        return true;
    }

    /**
     * Fills the bounds with the fill colour, then draws them with the line colour and line style;
     * a null colour skips its step. A selected node gets its outline colour drawn around it.
     */
    public void paint(Graphics2D graphics) {
        Rectangle2D.Double bounds = new Rectangle2D.Double(this.x, this.y, this.width, this.height);
        if (this.fillColor != null) {
            graphics.setColor(this.fillColor);
            graphics.fill(bounds);
        }
        if (this.lineColor != null) {
            graphics.setColor(this.lineColor);
            graphics.setStroke(this.lineStyle);
            graphics.draw(bounds);
        }
        if (this.selected && this.outlineColor != null) {
            graphics.setColor(this.outlineColor);
            graphics.draw(new Rectangle2D.Double(this.x - 2, this.y - 2, this.width + 4, this.height + 4));
        }
    }

    public Color getFillColor() {
        return this.fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getLineColor() {
        return this.lineColor;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public Color getOutlineColor() {
        return this.outlineColor;
    }

    public void setOutlineColor(Color outlineColor) {
        this.outlineColor = outlineColor;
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

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addLabel(Object label) {
        this.labels.add(label);
    }

    public int labelCount() {
        return this.labels.size();
    }

    public Object getLabel(int index) {
        return this.labels.get(index);
    }

    public void removeLabel(Object label) {
        this.labels.remove(label);
    }
}
