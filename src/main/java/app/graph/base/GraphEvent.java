/*
 * Tells a GraphListener of a change to a Graph: 0 a node was created, 2 a node is about to be
 * removed, 3 a node was removed, 12 and 13 open and close a batch of changes.
 */
package app.graph.base;

public class GraphEvent {
    private final Graph graph;
    private final int type;
    private final Object data;

    public GraphEvent(Graph graph, int type, Object data) {
        this.graph = graph;
        this.type = type;
        this.data = data;
    }

    public Graph getGraph() {
        return this.graph;
    }

    public int getType() {
        return this.type;
    }

    public Object getData() {
        return this.data;
    }
}
