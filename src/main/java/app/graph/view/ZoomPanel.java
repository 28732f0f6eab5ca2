/*
 * A panel with a zoom combo box for a GraphView: entry 0 fits the view's content into it, entry 1
 * shows it at actual size, and the other entries are percentages.
 */
package app.graph.view;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class ZoomPanel extends JPanel {
    final JComboBox comboBox;
    final GraphView zoomState;
    private final Dimension content;
    private final Dimension viewport;

    /**
     * content is the size of what the view shows at 100%, viewport the size it has to show it in.
     */
    public ZoomPanel(GraphView view, Dimension content, Dimension viewport) {
        super(new BorderLayout());
        this.zoomState = view;
        this.content = content;
        this.viewport = viewport;
        this.comboBox = new JComboBox(new Object[] {"Fit", "100%", "50%", "150%", "200%"});
        this.comboBox.setEditable(true);
        this.comboBox.addActionListener(new ZoomComboListener(this));
        this.add(this.comboBox, BorderLayout.CENTER);
    }

    /**
     * Sets the zoom at which the whole content fits into the viewport.
     */
    void fit() {
        double scale = Math.min(this.viewport.getWidth() / this.content.getWidth(),
                this.viewport.getHeight() / this.content.getHeight());
        this.zoomState.setZoomLevel((int) (scale * 1000.0));
    }

    void actualSize() {
        this.zoomState.setZoomLevel(1000);
    }
}
