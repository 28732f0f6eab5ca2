/*
 * JLabel that swallows a ClassCastException from Swing's text setting or painting when
 * TooltipView.canRender accepts the label's text, and rethrows it otherwise. Its tooltips are
 * TooltipView instances.
 */
package app.graph.view;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class SafeLabel extends JLabel {

    @Override
    public void setText(String text) {
        try {
            super.setText(text);
        } catch (ClassCastException e) {
            // The check reads the label's current text through getText, not the text argument.
            if (!SafeLabel.isRenderable(this.getText())) {
                throw e;
            }
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
        } catch (ClassCastException e) {
            if (!SafeLabel.isRenderable(this.getText())) {
                throw e;
            }
        }
    }

    @Override
    public JToolTip createToolTip() {
        JToolTip tooltip = new TooltipView();
        // The tooltip is bound to this label before it is returned.
        tooltip.setComponent(this);
        return tooltip;
    }

    private static boolean isRenderable(String text) {
        return TooltipView.canRender(text);
    }
}
