/*
 * Paints an edge as a straight segment that starts at the source node's anchor plus the model's
 * offset and extends by the model's width and height, then draws the marker at the far end.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * Draws a line from the model's source anchor, shifted by the model's offset,
 * with a marker at its end.
 */
class EdgeRenderer implements Drawable {

  private final EdgeModel model;
  private double startX;
  private double startY;
  private Line2D line;
  private ArrowType marker;

  EdgeRenderer(EdgeModel model) {
    this.model = model;
    this.line = new Line2D.Double();
    this.marker = ArrowType.NONE;
  }

  public void paint(Graphics2D g) {
    startX = EdgeModel.sourceNode(model).anchor().getX() + EdgeModel.offsetX(model);
    startY = EdgeModel.sourceNode(model).anchor().getY() + EdgeModel.offsetY(model);
    line.setLine(startX, startY, startX + EdgeModel.width(model), startY + EdgeModel.height(model));
    g.draw(line);
    marker.draw(g, startX + EdgeModel.width(model), startY + EdgeModel.height(model),
        EdgeModel.arrowWidth(model), EdgeModel.arrowHeight(model));
  }

  public Rectangle getBounds() {
    // Uses the segment from the last paint, so before any paint it is a zero-length line at the
    // origin; five pixels are added on each side, e.g. x 10 and width 20 become x 5 and width 30.
    Rectangle bounds = line.getBounds();
    bounds.x -= 5;
    bounds.y -= 5;
    bounds.width += 10;
    bounds.height += 10;
    return bounds;
  }

}
