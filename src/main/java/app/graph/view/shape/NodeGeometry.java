/*
 * Holds a node's selection flag and two Insets values, its bounds and its layout bounds, each with
 * a getter and setter.
 */
package app.graph.view.shape;

import app.graph.geom.Insets;

public interface NodeGeometry {
    boolean isSelected();

    void setSelected(boolean selected);

    void setBounds(Insets bounds);

    Insets getBounds();

    void setLayoutBounds(Insets layoutBounds);

    Insets getLayoutBounds();
}
