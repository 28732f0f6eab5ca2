/*
 * An image of a diagram taken over a rectangle of it.
 */
package app.graph.view;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class SnapshotImage {
    final PaintableDiagram diagram;
    private final BufferedImage image;
    final Rectangle rectangle;

    public SnapshotImage(PaintableDiagram diagram, BufferedImage image, Rectangle rectangle) {
        this.diagram = diagram;
        this.image = image;
        this.rectangle = rectangle;
    }

    public BufferedImage getImage() {
        return this.image;
    }
}
