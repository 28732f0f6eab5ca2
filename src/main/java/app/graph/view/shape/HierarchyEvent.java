/*
 * Tells a HierarchyListener of a change to a hierarchy of nested graphs: 0 a node was added, 1 a
 * node is removed, 2 a node changed, 4 a node changed in a way only a sorted view cares about, 3
 * or 8 a group of nodes moved, 10 and 11 open and close a batch. The graph is where the change
 * happened; the data is the node, or the list of moved nodes.
 */
package app.graph.view.shape;

import app.graph.base.Graph;

public class HierarchyEvent {
    private final byte type;
    private final Graph graph;
    private final Object data;

    public HierarchyEvent(GraphElement source, byte type, Graph graph, Object data) {
        this.type = type;
        this.graph = graph;
        this.data = data;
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
