/*
 * The automatic-bounds behaviour a GroupNodeView goes through: it hears the view's selection
 * changes, tells whether the view may be moved, and gives its bounds, takes its insets and gives
 * its preferred frame.
 */
package app.graph.view.shape;

import java.awt.geom.Rectangle2D;

import app.graph.geom.Insets;

public interface AutoBoundsFeature {
    void onSelectionChanged(boolean selected);

    boolean isMovable();

    Rectangle2D getBounds();

    void setBounds(Insets bounds);

    Insets getPreferredBounds();
}
