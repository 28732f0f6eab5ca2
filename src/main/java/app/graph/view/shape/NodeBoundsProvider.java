/*
 * Gives a LayoutGraph's bounding rectangle and Insets frame, and refreshes its layout on request.
 */
package app.graph.view.shape;

import java.awt.geom.Rectangle2D;

import app.graph.geom.Insets;
import app.graph.view.LayoutGraph;

public interface NodeBoundsProvider {
    void updateLayout(LayoutGraph graph);

    Rectangle2D getBounds(LayoutGraph graph);

    Insets getFrame(LayoutGraph graph);
}
