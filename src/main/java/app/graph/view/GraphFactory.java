/*
 * Makes the graphs of a view, each a GraphContext.
 */
package app.graph.view;

import app.graph.base.Graph;

public class GraphFactory {

    /**
     * The descriptor says what the graph is made after; this factory makes the same empty
     * GraphContext for any descriptor.
     */
    public Graph createGraph(Object descriptor) {
        return new GraphContext();
    }
}
