/*
 * Places a print text box as a strip along the edge of the page's imageable area. The strip's
 * height comes from the text's bounds, and its position depends on the page orientation.
 */
package app.graph.view;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class PrintTextBox extends TextBox {
	void layoutText() {
		// Resetting to an empty frame first means null or empty text, or an orientation with no
		// branch below, leaves a zero-size frame.
		this.frame.setFrame(0.0, 0.0, 0.0, 0.0);

		if (this.text != null && !"".equals(this.text)) {
			this.layout = new TextLayout(this.text, this.font,
					this.settings.graphics.getFontRenderContext());

			// The 20.0 adds fixed padding to the text's visual bounds. For example, text 12 high
			// gives a strip 32 high.
			double height = this.layout.getBounds().getHeight() + 20.0;
			Paper paper = this.settings.pageFormat.getPaper();

			// In portrait, the strip spans the imageable width and ends at the bottom of the
			// imageable area.
			if (this.settings.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
				this.frame = new Rectangle2D.Double(
						paper.getImageableX(),
						((paper.getImageableY()
								+ paper.getImageableHeight())
								- height),
						paper.getImageableWidth(), height);
				return;

			}

			// In landscape, the x and y values come from the paper's imageable Y and X, and the
			// strip's width is the imageable height, because the page is turned.
			if (this.settings.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
				this.frame = new Rectangle2D.Double(
						(paper.getHeight()
								- paper.getImageableY())
								- paper.getImageableHeight(),
						((paper.getImageableX()
								+ paper.getImageableWidth()) - height),
						paper.getImageableHeight(), height);
				return;

			}

			// Reverse landscape also uses turned measures, but from the opposite side of the
			// paper.
			if (this.settings.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
				this.frame = new Rectangle2D.Double(
						paper.getImageableY(),
						(paper.getWidth()
								- paper.getImageableX()) - height,
						paper.getImageableHeight(), height);
			}
		}
	}
}
