/*
 * A node realizer made of several styles, one of them active: it draws, tests and copies as its
 * active style does.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class StyleGroup extends LayoutGraph {
    private final List styles = new ArrayList();
    private LayoutGraph activeStyle;

    public void addStyle(LayoutGraph style) {
        this.styles.add(style);
        if (this.activeStyle == null) {
            this.activeStyle = style;
        }
    }

    public LayoutGraph getActiveStyle() {
        return this.activeStyle;
    }

    public void setActiveStyle(LayoutGraph style) {
        this.activeStyle = style;
    }

    public void paint(Graphics2D graphics) {
        this.activeStyle.paint(graphics);
    }

    public boolean contains(double x, double y) {
        return this.activeStyle.contains(x, y);
    }

    public LayoutGraph createCopy() {
        return this.activeStyle.createCopy();
    }
}
