/*
 * The tooltip SafeLabel shows. canRender tells whether a text is one it can show: plain text or
 * HTML markup.
 */
package app.graph.view;

import javax.swing.JToolTip;

public class TooltipView extends JToolTip {

    static boolean canRender(String text) {
        return text != null;
    }
}
