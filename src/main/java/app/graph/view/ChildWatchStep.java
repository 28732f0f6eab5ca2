/*
 * A StepBase whose only listener is a ChildHandler bound to the step itself, added to the
 * inherited handlers list.
 */
package app.graph.view;

import app.graph.view.shape.GraphElement;

class ChildWatchStep extends StepBase {

    ChildWatchStep(GraphContext context, GraphElement element, int index) {
        super(context, element, index);
    }

    @Override
    void attachListener() {
        super.handlers.add(new ChildHandler(this));
    }
}
