/*
 * Lets a Drawable that paints itself serve as a PaintableDiagram.
 */
package app.graph.view;

import java.awt.Graphics2D;

public class DrawableAdapter implements PaintableDiagram {
    private final Drawable drawable;

    public DrawableAdapter(Drawable drawable) {
        this.drawable = drawable;
    }

    public void paint(Graphics2D graphics) {
        this.drawable.paint(graphics);
    }
}
