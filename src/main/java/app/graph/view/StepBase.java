/*
 * A step that watches part of a graph hierarchy: it knows the GraphContext and the GraphElement it
 * works on and its index among the steps, and keeps the handlers its subclass attaches.
 */
package app.graph.view;

import java.util.ArrayList;
import java.util.List;

import app.graph.view.shape.GraphElement;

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
    }

    abstract void attachListener();
}
