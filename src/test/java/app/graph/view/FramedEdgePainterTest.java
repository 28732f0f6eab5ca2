/*
 * Tests of FramedEdgePainter: the frames, arrows and strokes it paints for an edge.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class FramedEdgePainterTest {
    @Test
    void framesFilledArrowAndPaintsPlainAsMarker() {
        ElementRealizer e = new ElementRealizer();
        e.setSourceArrow(ArrowType.STANDARD);
        e.setTargetArrow(ArrowType.PLAIN);
        e.setStyleProperty(FramedEdgePainter.FILL_COLOR_KEY, Color.RED);
        BufferedImage img = new BufferedImage(400, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 160);
        g.setColor(Color.BLACK);
        // The scale of 4 maps image pixel (px,py) to the user point (px/4,py/4), so the line lies
        // on image row 80 from column 40 to 360.
        g.scale(4, 4);
        new FramedEdgePainter().paint(e, null, new GeneralPath(new Line2D.Double(10, 20, 90, 20)), g, false);
        // Image (70,74) is user (17.5,18.5), inside the source arrow, so it takes the red fill
        // colour; at the target, (85,18) is black and (83,18.25) white, so the plain arrow leaves
        // that point unfilled.
        assertEquals(Color.RED.getRGB(), img.getRGB(70, 74));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(340, 72));
        assertEquals(Color.WHITE.getRGB(), img.getRGB(332, 73));
    }

    @Test
    void strokesAndFillFollowStyle() {
        FramedEdgePainter p = new FramedEdgePainter();
        ElementRealizer e = new ElementRealizer();
        e.setLineStyle(LineStyle.create(3, (byte) 1));
        // A dashed style of width 3 gives a line stroke of type 0 with the same width, while the
        // outline stroke keeps type 1 and a dash of 6 and 3.
        LineStyle line = (LineStyle) p.lineStroke(e, false);
        assertEquals(0, line.getType());
        assertEquals(3f, line.getLineWidth());
        LineStyle outline = (LineStyle) p.outlineStroke(e, false);
        assertEquals(1, outline.getType());
        assertArrayEquals(new float[] {6, 3}, outline.getDashArray());
        LineStyle solid = LineStyle.create(2, (byte) 0);
        e.setLineStyle(solid);
        // A style of type 0 comes back as the same instance, and type 127 gives a plain
        // BasicStroke of width 1 for the outline.
        assertSame(solid, p.lineStroke(e, false));
        e.setLineStyle(LineStyle.create(3, (byte) 127));
        BasicStroke custom = (BasicStroke) p.outlineStroke(e, false);
        assertFalse(custom instanceof LineStyle);
        assertEquals(1f, custom.getLineWidth());
        e.setStyleProperty(FramedEdgePainter.FILL_COLOR_KEY, "red");
        // A fill colour that is not a Color gives no fill paint.
        assertNull(p.fillPaint(e, false));
    }
}
