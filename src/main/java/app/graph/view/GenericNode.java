/*
 * A node realizer drawn through its NodeConfig: the configuration's NodeStyle paints it, its
 * ShapeNodeRealizer tells whether a point lies on it and its LineRealizer finds where a segment
 * leaves it. A part the configuration lacks falls back to the plain rectangle of LayoutGraph. It
 * also keeps named style properties, which the parts can read, such as the port PortConfigAdapter
 * stamps on it.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

public class GenericNode extends LayoutGraph {
    NodeConfig config;
    private final Map styleProperties = new HashMap();

    public GenericNode() {
    }

    /**
     * Copies the other realizer's state; from another GenericNode also its configuration and style
     * properties.
     */
    public GenericNode(LayoutGraph other) {
        super(other);
        if (other instanceof GenericNode) {
            GenericNode node = (GenericNode) other;
            this.config = node.config;
            this.styleProperties.putAll(node.styleProperties);
        }
    }

    /**
     * The configuration assigned through NodeRegistry, or null while none is.
     */
    public NodeConfig getConfig() {
        return this.config;
    }

    public LayoutGraph createCopy() {
        return new GenericNode(this);
    }

    public void paint(Graphics2D graphics) {
        if (this.config != null && this.config.style != null) {
            this.config.style.paint(this, graphics);
        } else {
            super.paint(graphics);
        }
    }

    public boolean contains(double x, double y) {
        if (this.config != null && this.config.shape != null) {
            return this.config.shape.contains(this, x, y);
        }
        return super.contains(x, y);
    }

    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result) {
        if (this.config != null && this.config.line != null) {
            return this.config.line.findIntersection(this, x1, y1, x2, y2, result);
        }
        return super.findIntersection(x1, y1, x2, y2, result);
    }

    public Object getStyleProperty(String key) {
        return this.styleProperties.get(key);
    }

    public void setStyleProperty(String key, Object value) {
        this.styleProperties.put(key, value);
    }

    /**
     * Called after the configuration changed: the new configuration's NodeBoundsProvider, if it
     * has one, lays the node out again.
     */
    void resetState() {
        if (this.config.boundsProvider != null) {
            this.config.boundsProvider.updateLayout(this);
        }
    }

    /**
     * Called after resetState: the node takes the bounds its NodeBoundsProvider gives, if it has
     * one; without one it keeps its own.
     */
    void resetBounds() {
        if (this.config.boundsProvider != null) {
            this.setBounds(this.config.boundsProvider.getBounds(this));
        }
    }
}
