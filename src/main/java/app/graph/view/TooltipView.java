/*
 * The tooltip SafeLabel shows. canRender tells whether a text is HTML, which Swing renders through
 * its HTML views (the source of the ClassCastException SafeLabel forgives) and which a tooltip can
 * show.
 */
package app.graph.view;

import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicHTML;

public class TooltipView extends JToolTip {

    static boolean canRender(String text) {
        return BasicHTML.isHTMLString(text);
    }
}
