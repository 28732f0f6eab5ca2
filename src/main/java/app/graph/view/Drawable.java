/*
 * Something that paints itself; ImageRenderUtil can turn one into a PaintableDiagram.
 */
package app.graph.view;

import java.awt.Graphics2D;

public interface Drawable {
    void paint(Graphics2D graphics);
}
