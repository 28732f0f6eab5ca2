/*
 * The realizer of a group node: a GenericNode whose bounds provider is the NodeBoundsProvider of
 * its configuration. Its selection changes, whether it may be moved and its bounds go through its
 * AutoBoundsFeature, a NodeMoveHandler it creates. It keeps four insets, how far it reaches past
 * the provider's bounds on each side; the handler records them when the view is selected.
 */
package app.graph.view.shape;

import java.awt.geom.Rectangle2D;

import app.graph.geom.Insets;
import app.graph.view.GenericNode;
import app.graph.view.NodeConfig;

public class GroupNodeView extends GenericNode {
    private final AutoBoundsFeature feature = new NodeMoveHandler(this);
    /**
     * While set, as during a drag, selecting the view records no insets.
     */
    private boolean adjusting;
    private boolean moveEnabled = true;
    double topInset;
    double leftInset;
    double bottomInset;
    double rightInset;

    public void setSelected(boolean selected) {
        this.feature.onSelectionChanged(selected);
    }

    public boolean isMovable() {
        return this.feature.isMovable();
    }

    /**
     * Without a configuration there is no bounds provider: the view's own bounds.
     */
    public Rectangle2D getBounds() {
        return this.getConfig() == null ? super.getBounds() : this.feature.getBounds();
    }

    public void setBounds(Insets bounds) {
        this.feature.setBounds(bounds);
    }

    /**
     * Without a configuration there is no bounds provider: zero insets.
     */
    public Insets getPreferredBounds() {
        return this.getConfig() == null ? new Insets(0.0, 0.0, 0.0, 0.0) : this.feature.getPreferredBounds();
    }

    /**
     * The four insets recorded on selection or given to setBounds.
     */
    public Insets getInsets() {
        return new Insets(this.topInset, this.leftInset, this.bottomInset, this.rightInset);
    }

    public void setAdjusting(boolean adjusting) {
        this.adjusting = adjusting;
    }

    public void setMoveEnabled(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
    }

    boolean isMoveEnabled() {
        return this.moveEnabled;
    }

    /**
     * Stores the view's own bounds in the rectangle.
     */
    void fillBounds(Rectangle2D.Double rect) {
        rect.setRect(this.x, this.y, this.width, this.height);
    }

    /**
     * Takes the given insets as its own.
     */
    void setLayoutBounds(Insets insets) {
        this.topInset = insets.top;
        this.leftInset = insets.left;
        this.bottomInset = insets.bottom;
        this.rightInset = insets.right;
    }

    private void storeSelected(boolean selected) {
        super.setSelected(selected);
    }

    static boolean accessAdjusting(GroupNodeView v) {
        return v.adjusting;
    }

    static NodeConfig accessContext(GroupNodeView v) {
        return v.getConfig();
    }

    static NodeConfig accessBoundsContext(GroupNodeView v) {
        return v.getConfig();
    }

    static NodeConfig accessInsetsContext(GroupNodeView v) {
        return v.getConfig();
    }

    static double accessRightTestX(GroupNodeView v) {
        return v.x;
    }

    static double accessRightTestWidth(GroupNodeView v) {
        return v.width;
    }

    static double accessRightX(GroupNodeView v) {
        return v.x;
    }

    static double accessRightWidth(GroupNodeView v) {
        return v.width;
    }

    static double accessTopTestY(GroupNodeView v) {
        return v.y;
    }

    static double accessTopY(GroupNodeView v) {
        return v.y;
    }

    static double accessBottomTestY(GroupNodeView v) {
        return v.y;
    }

    static double accessBottomTestHeight(GroupNodeView v) {
        return v.height;
    }

    static double accessBottomY(GroupNodeView v) {
        return v.y;
    }

    static double accessBottomHeight(GroupNodeView v) {
        return v.height;
    }

    static double accessLeftTestX(GroupNodeView v) {
        return v.x;
    }

    static double accessLeftX(GroupNodeView v) {
        return v.x;
    }

    static void accessSetRightInset(GroupNodeView v, double inset) {
        v.rightInset = inset;
    }

    static void accessSetTopInset(GroupNodeView v, double inset) {
        v.topInset = inset;
    }

    static void accessSetBottomInset(GroupNodeView v, double inset) {
        v.bottomInset = inset;
    }

    static void accessSetLeftInset(GroupNodeView v, double inset) {
        v.leftInset = inset;
    }

    static void accessSetSelected(GroupNodeView v, boolean selected) {
        v.storeSelected(selected);
    }
}
