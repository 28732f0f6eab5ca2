/*
 * Tests of EdgeRenderer: the segment it paints from its anchor and the bounds it reports.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class EdgeRendererTest {
    /**
     * The one image is shared by every call; graphics() paints it white again, so only the current
     * paint can show as black.
     */
    static BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);

    static Graphics2D graphics() {
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        return g;
    }

    @Test
    void paintsSegmentFromAnchorAndReportsGrownBounds() {
        LayoutGraph node = new LayoutGraph();
        node.setSize(20, 20);
        EdgeRenderer r = new EdgeRenderer(new EdgeModel(node, 5, 2, 40, 0, 8, 6));
        r.paint(graphics());
        int black = Color.BLACK.getRGB();
        // Pixel (30,12) must be black while (30,10), (12,12) and (60,12) stay unpainted, so the
        // paint covers less than the reported bounds, which run from x 10 to 59 and y 7 to 16.
        assertEquals(black, img.getRGB(30, 12));
        assertNotEquals(black, img.getRGB(30, 10));
        assertNotEquals(black, img.getRGB(12, 12));
        assertNotEquals(black, img.getRGB(60, 12));
        assertEquals(new Rectangle(10, 7, 50, 10), r.getBounds());
    }
}
