/*
 * Refers to a group node of a view: whether it is selected and the realizer that owns it.
 */
package app.graph.view;

public class GroupNodeRef {
    private final LayoutGraph owner;
    private final boolean selected;

    public GroupNodeRef(LayoutGraph owner, boolean selected) {
        this.owner = owner;
        this.selected = selected;
    }

    public LayoutGraph getOwner() {
        return this.owner;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
