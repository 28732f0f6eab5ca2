/*
 * A node realizer made of several styles, the first one added active until another is chosen: it
 * draws and tests as its active style does, and its copy holds a copy of each style.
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

    /**
     * Copies every style; the copy of the active style is active in the copy.
     */
    public LayoutGraph createCopy() {
        StyleGroup copy = new StyleGroup();
        for (int i = 0; i < this.styles.size(); ++i) {
            LayoutGraph style = (LayoutGraph) this.styles.get(i);
            LayoutGraph styleCopy = style.createCopy();
            copy.addStyle(styleCopy);
            if (style == this.activeStyle) {
                copy.activeStyle = styleCopy;
            }
        }
        return copy;
    }
}
