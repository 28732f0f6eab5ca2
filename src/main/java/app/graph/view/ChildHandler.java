/*
 * Bound to a step, it watches the children the step names: the nodes its hierarchy holds at the
 * top level of the step's graph. It takes them when it is made and again whenever the hierarchy
 * reports a change in that graph.
 */
package app.graph.view;

import app.graph.base.NodeList;
import app.graph.view.shape.HierarchyEvent;
import app.graph.view.shape.HierarchyListener;

class ChildHandler implements HierarchyListener {
    private final StepBase step;
    NodeList children;

    ChildHandler(StepBase step) {
        this.step = step;
        this.takeChildren();
    }

    public void handleGraphEvent(HierarchyEvent event) {
        if (event.getGraph() == this.step.context) {
            this.takeChildren();
        }
    }

    private void takeChildren() {
        this.children = new NodeList(this.step.element.getChildren(this.step.element.getAnchorNode(this.step.context)));
    }
}
