/*
 * Tests of ImageRenderUtil: painting and snapshots, the convolve fallback and feeding realizers.
 */
package app.graph.view;

import static java.awt.RenderingHints.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class ImageRenderUtilTest {
    final Object[] hints = new Object[2];
    /**
     * The diagram records the antialiasing and rendering hints it is painted with, and fills the
     * one pixel at (100,50), the corner of r.
     */
    final PaintableDiagram d = ImageRenderUtil.asPaintable(g -> {
        hints[0] = g.getRenderingHint(KEY_ANTIALIASING);
        hints[1] = g.getRenderingHint(KEY_RENDERING);
        g.setColor(Color.RED);
        g.fillRect(100, 50, 1, 1);
    });
    final Rectangle r = new Rectangle(100, 50, 20, 10);

    @Test
    void paintsAndSnapshotsTheRectangle() {
        GraphView v = new GraphView();
        v.setAntialiasing(true);
        v.renderingHints().put(KEY_RENDERING, VALUE_RENDER_QUALITY);
        BufferedImage img = ImageRenderUtil.paintToImage(d, r, v);
        assertEquals(20, img.getWidth());
        assertEquals(10, img.getHeight());
        // The image covers only r, so the red pixel lands at (0,0), and every other pixel keeps
        // the value 0 instead of a background colour.
        assertEquals(Color.RED.getRGB(), img.getRGB(0, 0));
        assertEquals(0, img.getRGB(1, 1));
        // The view's antialiasing flag and its extra rendering hint both reach the diagram's
        // graphics.
        assertArrayEquals(new Object[] {VALUE_ANTIALIAS_ON, VALUE_RENDER_QUALITY}, hints);
        v.setAntialiasing(false);
        ImageRenderUtil.paintToImage(d, r, v);
        assertNotEquals(VALUE_ANTIALIAS_ON, hints[0]);
        ImageRenderUtil.paintToImage(d, r, null);
        // With no view, antialiasing is on.
        assertEquals(VALUE_ANTIALIAS_ON, hints[0]);
        SnapshotImage s = ImageRenderUtil.newSnapshot(d, r);
        assertEquals(20, s.getImage().getWidth());
        // newSnapshot gives an image the size of r but leaves (0,0) at 0, while
        // newSnapshotWithHints with no view holds the red pixel.
        assertEquals(0, s.getImage().getRGB(0, 0));
        s = ImageRenderUtil.newSnapshotWithHints(d, r, null);
        assertEquals(Color.RED.getRGB(), s.getImage().getRGB(0, 0));
    }

    @Test
    void convolveFallsBackToPlainCopy() {
        BufferedImage src = new BufferedImage(3, 2, 2);
        src.setRGB(2, 1, 0xff00ff00);
        ConvolveOp half = new ConvolveOp(new Kernel(1, 1, new float[] {0.5f}));
        // Type 2 is TYPE_INT_ARGB, so the half kernel scales alpha and green alike, and 0xff
        // becomes 0x7f in both.
        assertEquals(0x7f007f00, ImageRenderUtil.convolve(half, src, null).getRGB(2, 1));
        // kernel values past 16 bits fail
        ConvolveOp failing = new ConvolveOp(new Kernel(1, 1, new float[] {70000}));
        // When the operation fails, convolve returns an unchanged copy of the source, or fills and
        // returns the destination it was given.
        BufferedImage copy = ImageRenderUtil.convolve(failing, src, null);
        assertEquals(0xff00ff00, copy.getRGB(2, 1));
        BufferedImage t = new BufferedImage(3, 2, 2);
        assertSame(t, ImageRenderUtil.convolve(failing, src, t));
        assertEquals(0xff00ff00, t.getRGB(2, 1));
    }

    @Test
    void feedsHandEveryRealizerInOrder() {
        GraphContext c = new GraphContext();
        List<LayoutGraph> all = List.of(new LayoutGraph(), new LayoutGraph(), new LayoutGraph());
        // Each realizer gets a node, in list order.
        all.forEach(c::createNode);
        List<LayoutGraph> first = new ArrayList<>(), second = new ArrayList<>();
        NodeVisitor v = new NodeVisitor() {
            public void visit(LayoutGraph g) { first.add(g); }
            public void visitSecondary(LayoutGraph g) { second.add(g); }
        };
        // Starting from the second or third realizer still visits all three in creation order,
        // through visit and visitSecondary respectively.
        ImageRenderUtil.primaryFeed(all.get(1), v);
        assertEquals(all, first);
        ImageRenderUtil.secondaryFeed(all.get(2), v);
        assertEquals(all, second);
    }
}
