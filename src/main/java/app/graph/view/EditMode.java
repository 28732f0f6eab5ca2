/*
 * A way of editing a graph view: it knows the view it is active on and whether it was pushed over
 * an earlier mode.
 */
package app.graph.view;

public class EditMode {
    private GraphView activeView;
    private boolean pushed;

    public GraphView getActiveView() {
        return this.activeView;
    }

    public void setActiveView(GraphView activeView) {
        this.activeView = activeView;
    }

    public boolean isPushed() {
        return this.pushed;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }
}
