/*
 * A node of a Graph. It knows the graph that holds it and keeps a NodeState for whoever tracks it.
 */
package app.graph.base;

public class Node {
    Graph graph;
    private final NodeState state = new NodeState();

    Node(Graph graph) {
        this.graph = graph;
    }

    /**
     * Null once the node has been removed from its graph.
     */
    public Graph getGraph() {
        return this.graph;
    }

    public NodeState getState() {
        return this.state;
    }
}
