/*
 * A diagram that can paint itself onto a graphics context.
 */
package app.graph.view;

import java.awt.Graphics2D;

public interface PaintableDiagram {
    void paint(Graphics2D graphics);
}
