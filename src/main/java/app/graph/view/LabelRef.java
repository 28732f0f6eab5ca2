/*
 * Refers to a label through the node realizer that shows it.
 */
package app.graph.view;

public class LabelRef {
    private final LayoutGraph realizer;

    public LabelRef(LayoutGraph realizer) {
        this.realizer = realizer;
    }

    public LayoutGraph getRealizer() {
        return this.realizer;
    }
}
