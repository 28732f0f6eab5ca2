/*
 * Supplies a GroupNodeView's automatic-bounds behaviour: selection changes, whether it may be
 * moved, its bounds and its preferred frame. Bounds and frame come from the bounds provider of the
 * view's context when one is set; otherwise from the view itself or zero insets. Selecting a view
 * that was not selected and has children first records four insets, how far the view reaches past
 * the provider's bounds, or its own without one. Then the selection is stored and the provider, if
 * any, relays out.
 */
package app.graph.view.shape;

import java.awt.geom.Rectangle2D;

import app.graph.base.Node;
import app.graph.geom.Insets;
import app.graph.view.NodeConfig;

final class NodeMoveHandler implements AutoBoundsFeature {
    final GroupNodeView owner;

    public NodeMoveHandler(GroupNodeView owner) {
        this.owner = owner;
    }

    public void onSelectionChanged(boolean selected) {
        boolean flowFlag = GraphElement.flowFlag;
        // Insets are recorded only when the view is not adjusting, the change is to selected, and
        // the view is unselected and has children; every other path just stores the flag.
        if (!GroupNodeView.accessAdjusting(this.owner) && selected) {
            if (!this.owner.isSelected() && !this.isDetached()) {
                // Store how far the node sticks out of the available bounds on each side. Without a
                // configuration or provider, the available bounds are the view's own.
                NodeConfig cfg = GroupNodeView.accessContext(this.owner);
                NodeBoundsProvider bp = cfg == null ? null : cfg.boundsProvider;
                Rectangle2D bb = this.owner.getBounds();
                double maxX = bb.getX() + bb.getWidth();
                double maxY = bb.getY() + bb.getHeight();
                // Example: bounds at x 0 with width 100 give maxX 100. If the tested right edge
                // lies beyond 100 and accessRightX plus accessRightWidth is 130, the right inset
                // is 30; otherwise it is 0. Top, bottom and left follow the same rule against bb's
                // y, maxY and x.
                GroupNodeView.accessSetRightInset(this.owner,
                        GroupNodeView.accessRightTestX(this.owner) + GroupNodeView.accessRightTestWidth(this.owner) > maxX
                                ? GroupNodeView.accessRightX(this.owner) + GroupNodeView.accessRightWidth(this.owner) - maxX
                                : 0.0);
                GroupNodeView.accessSetTopInset(this.owner,
                        GroupNodeView.accessTopTestY(this.owner) < bb.getY()
                                ? bb.getY() - GroupNodeView.accessTopY(this.owner)
                                : 0.0);
                GroupNodeView.accessSetBottomInset(this.owner,
                        GroupNodeView.accessBottomTestY(this.owner) + GroupNodeView.accessBottomTestHeight(this.owner) > maxY
                                ? GroupNodeView.accessBottomY(this.owner) + GroupNodeView.accessBottomHeight(this.owner) - maxY
                                : 0.0);
                GroupNodeView.accessSetLeftInset(this.owner,
                        GroupNodeView.accessLeftTestX(this.owner) < bb.getX()
                                ? bb.getX() - GroupNodeView.accessLeftX(this.owner)
                                : 0.0);
                // The flag is set before updateLayout so the provider relays out with the new
                // selection state.
                GroupNodeView.accessSetSelected(this.owner, selected);
                if (bp != null) {
                    bp.updateLayout(this.owner);
                }
                if (!flowFlag) {
                    return;
                }
            }

            GroupNodeView.accessSetSelected(this.owner, selected);
            if (!flowFlag) {
                return;
            }
        }

        GroupNodeView.accessSetSelected(this.owner, selected);
    }

    public boolean isMovable() {
        // A selected view can't be moved, even with moving enabled.
        return this.owner.isMoveEnabled() && !this.owner.isSelected();
    }

    public Rectangle2D getBounds() {
        NodeBoundsProvider bp = GroupNodeView.accessBoundsContext(this.owner).boundsProvider;
        if (bp != null) {
            return bp.getBounds(this.owner);
        } else {
            // Without a provider, a rectangle of width and height -1, which Rectangle2D counts as
            // empty, is passed for the owner to fill.
            Rectangle2D.Double rect = new Rectangle2D.Double(0.0, 0.0, -1.0, -1.0);
            this.owner.fillBounds(rect);
            return rect;
        }
    }

    public void setBounds(Insets bounds) {
        this.owner.setLayoutBounds(bounds);
    }

    public Insets getPreferredBounds() {
        NodeBoundsProvider bp = GroupNodeView.accessInsetsContext(this.owner).boundsProvider;
        if (bp != null) {
            return bp.getFrame(this.owner);
        } else {
            // Without a provider, the preferred frame is zero on every side.
            return new Insets(0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * True when the view has no node, the node's graph has no GraphElement, or that element lists
     * no children for the node.
     */
    private boolean isDetached() {
        Node node = this.owner.getNode();
        if (node == null) {
            return true;
        } else {
            GraphElement parent = this.getParentOwner();
            return parent == null || !parent.getChildren(node).hasCurrent();
        }
    }

    private GraphElement getParentOwner() {
        Node node = this.owner.getNode();
        if (node == null) {
            return null;
        } else {
            return GraphElement.forGraph(node.getGraph());
        }
    }
}
