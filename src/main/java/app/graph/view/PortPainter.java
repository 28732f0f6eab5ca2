/*
 * Paints a port.
 */
package app.graph.view;

import java.awt.Graphics2D;

public interface PortPainter {
    void paint(PortHost port, Graphics2D graphics);
}
