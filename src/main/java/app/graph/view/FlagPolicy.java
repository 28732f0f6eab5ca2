/*
 * Predicate that accepts graph elements according to per-kind int masks and selection state. For
 * each recognized type, accepts finds whether the element, or the realizer behind it, is selected.
 * It then tests bit 1 of a mask when selected and bit 2 otherwise. Any other object is rejected.
 */
package app.graph.view;

import app.graph.base.EdgeData;
import app.graph.base.Node;
import app.graph.util.ElementPredicate;

public class FlagPolicy implements ElementPredicate {

    /**
     * -1 sets every bit. For example, a mask of 1 passes only selected elements, 2 only unselected
     * ones, 3 or -1 both, and 0 none.
     */
    public static final int ALL_FLAGS = -1;
    public static final int ALLOW = 1;
    public static final int DENY = 2;
    final GraphContext model;
    int nodeFlags;
    int edgeFlags;
    int labelFlags;
    int portFlags;

    public FlagPolicy(GraphContext model) {
        // Every mask defaults to 1, so only selected elements pass.
        this(model, 1, 1, 1, 1);
    }

    public FlagPolicy(GraphContext model, int nodeMask, int edgeMask, int labelMask, int portMask) {
        this.model = model;
        this.nodeFlags = nodeMask;
        this.edgeFlags = edgeMask;
        this.labelFlags = labelMask;
        this.portFlags = portMask;
    }

    public int getNodeFlags() {
        return this.nodeFlags;
    }

    public void setNodeFlags(int nodeMask) {
        this.nodeFlags = nodeMask;
    }

    public int getEdgeFlags() {
        return this.edgeFlags;
    }

    public void setEdgeFlags(int edgeMask) {
        this.edgeFlags = edgeMask;
    }

    public int getLabelFlags() {
        return this.labelFlags;
    }

    public void setLabelFlags(int labelMask) {
        this.labelFlags = labelMask;
    }

    public int getPortFlags() {
        return this.portFlags;
    }

    public void setPortFlags(int portMask) {
        this.portFlags = portMask;
    }

    @Override
    public boolean accepts(Object item) {
        // The checks run top to bottom, so an object of more than one listed type is judged by the
        // first match; GroupNodeRef comes before ElementRef and PortHost.
        if (item instanceof Node) {
            return this.model.getRealizer((Node)item).isSelected() ? (this.nodeFlags & 1) != 0 : (this.nodeFlags & 2) != 0;
        }
        if (item instanceof EdgeData) {
            return this.model.getRealizer((EdgeData)item).isSelected() ? (this.edgeFlags & 1) != 0 : (this.edgeFlags & 2) != 0;
        }
        if (item instanceof GroupNodeRef) {
            GroupNodeRef group = (GroupNodeRef)item;
            // A selected group whose owner is null or visible tests bit 1. A selected group with a
            // hidden owner, or an unselected group, tests bit 2.
            return group.isSelected() ? (group.getOwner() == null || group.getOwner().isVisible() ? (this.portFlags & 1) != 0 : (this.portFlags & 2) != 0) : (this.portFlags & 2) != 0;
        }
        if (item instanceof ElementRef) {
            return this.model.getRealizer(((ElementRef)item).getNode()).isSelected() ? (this.labelFlags & 1) != 0 : (this.labelFlags & 2) != 0;
        }
        if (item instanceof LabelRef) {
            return ((LabelRef)item).getRealizer().isSelected() ? (this.labelFlags & 1) != 0 : (this.labelFlags & 2) != 0;
        }
        if (item instanceof RealizerRef) {
            return ((RealizerRef)item).isSelected() ? (this.edgeFlags & 1) != 0 : (this.edgeFlags & 2) != 0;
        }
        if (item instanceof PortHost) {
            return ((PortHost)item).getRealizer().isSelected() ? (this.nodeFlags & 1) != 0 : (this.nodeFlags & 2) != 0;
        }
        // Objects of none of the listed types are always rejected.
        return false;
    }
}
