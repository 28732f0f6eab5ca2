/*
 * Tells a HierarchyListener of a change to a hierarchy of nested graphs: 0 a node was added, 1 a
 * node is removed, 3 or 8 a group of nodes moved, 10 and 11 open and close a batch.
 */
package app.graph.view.shape;

import app.graph.base.Graph;

public class HierarchyEvent {
    private final GraphElement source;
    private final byte type;
    private final Graph graph;
    private final Object data;

    public HierarchyEvent(GraphElement source, byte type, Graph graph, Object data) {
        this.source = source;
        this.type = type;
        this.graph = graph;
        this.data = data;
    }

    public GraphElement getSource() {
        return this.source;
    }

    public byte getType() {
        return this.type;
    }

    public Graph getGraph() {
        return this.graph;
    }

    public Object getData() {
        return this.data;
    }
}
