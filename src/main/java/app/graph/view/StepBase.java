/*
 * A step that watches part of a hierarchy of nested graphs: it knows the GraphContext and the
 * GraphElement it works on and its index among the steps. Its subclass attaches its handlers in
 * attachListener; each is then registered as a listener of the hierarchy.
 */
package app.graph.view;

import java.util.ArrayList;
import java.util.List;

import app.graph.view.shape.GraphElement;
import app.graph.view.shape.HierarchyListener;

abstract class StepBase {
    final GraphContext context;
    final GraphElement element;
    final int index;
    protected final List handlers = new ArrayList();

    StepBase(GraphContext context, GraphElement element, int index) {
        this.context = context;
        this.element = element;
        this.index = index;
        this.attachListener();
        for (int i = 0; i < this.handlers.size(); ++i) {
            element.addHierarchyListener((HierarchyListener) this.handlers.get(i));
        }
    }

    abstract void attachListener();
}
