/*
 * Bound to a step, it gives the children of a node in the step's hierarchy.
 */
package app.graph.view;

import app.graph.base.Node;
import app.graph.base.NodeList;

class ChildHandler {
    private final StepBase step;

    ChildHandler(StepBase step) {
        this.step = step;
    }

    NodeList childrenOf(Node node) {
        return new NodeList(this.step.element.getChildren(node));
    }
}
