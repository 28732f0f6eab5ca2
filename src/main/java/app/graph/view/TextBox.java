/*
 * A box of text placed on a printed page: the text, its font, the frame it fills, the layout of
 * the text and the print settings it is laid out for.
 */
package app.graph.view;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

public class TextBox {
    protected String text;
    protected Font font = new Font("Dialog", Font.PLAIN, 12);
    protected Rectangle2D frame = new Rectangle2D.Double();
    protected TextLayout layout;
    protected Settings settings;

    /**
     * The graphics the page is printed on and the format of the page.
     */
    public static class Settings {
        public final Graphics2D graphics;
        public final PageFormat pageFormat;

        public Settings(Graphics2D graphics, PageFormat pageFormat) {
            this.graphics = graphics;
            this.pageFormat = pageFormat;
        }
    }
}
