/*
 * A stroke of a given width and type: type 0 is a solid line, 1 dashed and 2 dotted; any other type,
 * such as 127 for a custom stroke, is drawn solid by create.
 */
package app.graph.view;

import java.awt.BasicStroke;

public class LineStyle extends BasicStroke {
    private final byte type;

    private LineStyle(float width, byte type, float[] dashes) {
        super(width, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dashes, 0.0f);
        this.type = type;
    }

    public static LineStyle create(int width, byte type) {
        float[] dashes = null;
        if (type == 1) {
            dashes = new float[] {width * 6.0f, width * 3.0f};
        } else if (type == 2) {
            dashes = new float[] {width, width * 2.0f};
        }
        return new LineStyle(width, type, dashes);
    }

    public byte getType() {
        return this.type;
    }
}
