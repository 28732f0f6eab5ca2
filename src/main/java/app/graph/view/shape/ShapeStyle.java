/*
 * A node realizer with a shape type and a group mode, for nodes that hold others, besides the
 * size and colours of LayoutGraph. createCopy copies it whole.
 */
package app.graph.view.shape;

import app.graph.view.LayoutGraph;

public class ShapeStyle extends LayoutGraph {
    private byte shapeType;
    private boolean groupMode;

    public ShapeStyle() {
    }

    public ShapeStyle(ShapeStyle other) {
        super(other);
        this.shapeType = other.shapeType;
        this.groupMode = other.groupMode;
    }

    public LayoutGraph createCopy() {
        return new ShapeStyle(this);
    }

    public byte getShapeType() {
        return this.shapeType;
    }

    public void setShapeType(byte shapeType) {
        this.shapeType = shapeType;
    }

    public boolean isGroupMode() {
        return this.groupMode;
    }

    public void setGroupMode(boolean groupMode) {
        this.groupMode = groupMode;
    }
}
