/*
 * Offers static helpers for rendering diagrams to images. They create screen-compatible images,
 * paint a diagram into one with rendering hints taken from a view, and wrap the result as a
 * SnapshotImage. They also apply a convolution with a plain-copy fallback and feed each node's
 * realizer to a NodeVisitor. The paint path runs createScreenImage, then paintToImage, then
 * newSnapshotWithHints.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ConvolveOp;
import java.awt.image.ImagingOpException;
import app.graph.base.NodeCursor;
import r.core.Renderer;

final class ImageRenderUtil {
	static final Renderer fallbackRenderer = new DefaultRenderer();
	static final double UNIT_SCALE = 1.0;

	private ImageRenderUtil() {
	}

	/**
	 * If the convolution throws ImagingOpException, the source is copied into the target without
	 * filtering. Callers then get an image either way, though it may be unfiltered.
	 */
	static BufferedImage convolve(ConvolveOp convolveOp,
			BufferedImage bufferedImage, BufferedImage target) {
		try {
			target = convolveOp.filter(bufferedImage, target);
		} catch (ImagingOpException imagingOpException) {
			target = drawInto(bufferedImage, target);
		}

		return target;
	}

	private static BufferedImage drawInto(BufferedImage source,
			BufferedImage target) {
		// When there is no target, one is made with the source's color model and size, so the copy
		// keeps the same pixel layout and alpha premultiplication.
		if (target == null) {
			ColorModel colorModel = source.getColorModel();
			target = new BufferedImage(colorModel,
					colorModel.createCompatibleWritableRaster(source.getWidth(),
							source.getHeight()),
					colorModel.isAlphaPremultiplied(), null);
		}

		Graphics2D graphics = target.createGraphics();

		try {
			graphics.drawImage(source, 0, 0, null);
		} finally {
			// The graphics context is released in finally, so a failing drawImage does not leak
			// it.
			graphics.dispose();
		}

		return target;
	}

	/**
	 * Passes the realizer of every node, in cursor order, to visit. The loop stops early after a
	 * node when LayoutGraph.flag is set.
	 */
	private static void feedPrimary(LayoutGraph diagram, NodeVisitor visitor) {
		GraphContext context = diagram.context();
		NodeCursor nodeCursor = context.nodeCursor();

		while (nodeCursor.hasCurrent()) {
			visitor.visit(context.getRealizer(nodeCursor.current()));
			nodeCursor.next();
			if (LayoutGraph.flag)
				break;
		}
	}

	/**
	 * Same walk as feedPrimary, but it calls visitSecondary. Two passes over all nodes can
	 * therefore run separate stages.
	 */
	private static void feedSecondary(LayoutGraph diagram,
			NodeVisitor nodeVisitor) {
		GraphContext context = diagram.context();
		NodeCursor nodeCursor = context.nodeCursor();

		while (nodeCursor.hasCurrent()) {
			nodeVisitor.visitSecondary(context.getRealizer(nodeCursor.current()));
			nodeCursor.next();
			if (LayoutGraph.flag)
				break;
		}
	}

	/**
	 * Writes the size back into the caller's rectangle, so the caller sees the same width and
	 * height that were used for the image. Because UNIT_SCALE is 1.0, the values do not change.
	 */
	static BufferedImage createScreenImage(Rectangle rectangle) {
		rectangle.width = (int) (rectangle.width * UNIT_SCALE);
		rectangle.height = (int) (rectangle.height * UNIT_SCALE);
		return GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(rectangle.width, rectangle.height, Transparency.TRANSLUCENT);
	}

	static BufferedImage paintToImage(PaintableDiagram diagram,
			Rectangle rectangle, GraphView view) {
		BufferedImage screenImage = createScreenImage(rectangle);
		Graphics2D graphics2D = screenImage.createGraphics();

		try {
			if (view != null) {
				if (view.useAntialiasing()) {
					graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
					graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
				}
				// The view's hints are applied after the antialiasing settings. The view's
				// rendering preferences are therefore what the graphics ends up with.
				graphics2D.setRenderingHints(view.renderingHints());
			} else {
				graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
						RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						RenderingHints.VALUE_ANTIALIAS_ON);
			}

			graphics2D.scale(UNIT_SCALE, UNIT_SCALE);
			// Shifts the drawing so the rectangle's top-left corner lands at the image origin. For
			// example, a rectangle at (100, 50) puts diagram point (100, 50) at pixel (0, 0).
			graphics2D.translate((double) (-rectangle.x), (double) (-rectangle.y));
			diagram.paint(graphics2D);
		} finally {
			graphics2D.dispose();
		}

		return screenImage;
	}

	/**
	 * Gives a snapshot whose image has not been painted. newSnapshotWithHints paints before
	 * wrapping.
	 */
	static SnapshotImage newSnapshot(PaintableDiagram diagram, Rectangle rectangle) {
		BufferedImage screenImage = createScreenImage(rectangle);
		return new SnapshotImage(diagram, screenImage, rectangle);
	}

	static SnapshotImage newSnapshotWithHints(PaintableDiagram diagram,
			Rectangle rectangle, GraphView view) {
		BufferedImage paintedImage = paintToImage(diagram, rectangle, view);
		return new SnapshotImage(diagram, paintedImage, rectangle);
	}

	/**
	 * A PaintableDiagram is returned as it is, and any other Drawable is wrapped in a
	 * DrawableAdapter.
	 */
	static PaintableDiagram asPaintable(Drawable drawable) {
		return drawable instanceof PaintableDiagram
				? (PaintableDiagram) drawable
				: new DrawableAdapter(drawable);
	}

	static void primaryFeed(LayoutGraph diagram, NodeVisitor nodeVisitor) {
		feedPrimary(diagram, nodeVisitor);
	}

	static void secondaryFeed(LayoutGraph layoutGraph, NodeVisitor nodeVisitor) {
		feedSecondary(layoutGraph, nodeVisitor);
	}
}
