/*
 * A port of a node: its bounds, its selection and the node realizer it belongs to.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.geom.Rectangle2D;

public class PortHost {
    private final LayoutGraph realizer;
    private final Rectangle2D bounds;
    private boolean selected;

    public PortHost(LayoutGraph realizer, Rectangle2D bounds) {
        this.realizer = realizer;
        this.bounds = bounds;
    }

    public LayoutGraph getRealizer() {
        return this.realizer;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static Rectangle2D getBounds(PortHost port) {
        return port.bounds;
    }

    /**
     * Whether the port is to be painted as selected on the given graphics: a selected port shows
     * its selection on a screen or an image, but not on a printer's page.
     */
    public static boolean isSelected(PortHost port, Graphics2D graphics) {
        return port.isSelected()
                && graphics.getDeviceConfiguration().getDevice().getType() != GraphicsDevice.TYPE_PRINTER;
    }
}
