/*
 * Holds nodes and edges, creates and removes them and tells its GraphListeners of each change.
 * Removing a node fires type 2 while the node is still in the graph and type 3 once it is gone;
 * its edges go with it. beginBatch and endBatch wrap a batch of changes in types 12 and 13.
 */
package app.graph.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Graph {
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final List listeners = new ArrayList();

    public Node createNode() {
        Node node = new Node(this);
        this.nodes.add(node);
        this.nodeCreated(node);
        this.fireGraphEvent(0, node);
        return node;
    }

    /**
     * Called for a new node before the listeners hear of it; subclasses keep their own per-node
     * data here.
     */
    protected void nodeCreated(Node node) {
    }

    public EdgeData createEdge(Node source, Node target) {
        EdgeData edge = new EdgeData(source, target);
        this.edges.add(edge);
        return edge;
    }

    public void removeNode(Node node) {
        this.fireGraphEvent(2, node);
        for (Iterator it = this.edges.iterator(); it.hasNext();) {
            EdgeData edge = (EdgeData) it.next();
            if (edge.source == node || edge.target == node) {
                it.remove();
            }
        }
        this.nodes.remove(node);
        node.graph = null;
        this.fireGraphEvent(3, node);
    }

    public NodeCursor nodeCursor() {
        return new NodeCursor(this.nodes);
    }

    public void beginBatch() {
        this.fireGraphEvent(12, null);
    }

    public void endBatch() {
        this.fireGraphEvent(13, null);
    }

    public void addGraphListener(GraphListener listener) {
        this.listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener) {
        this.listeners.remove(listener);
    }

    public Iterator getGraphListeners() {
        return this.listeners.iterator();
    }

    /**
     * The listeners are copied first, so one that adds or removes listeners does not disturb the
     * loop.
     */
    protected void fireGraphEvent(int type, Object data) {
        GraphEvent event = new GraphEvent(this, type, data);
        Object[] array = this.listeners.toArray();
        for (int i = 0; i < array.length; ++i) {
            ((GraphListener) array[i]).onGraphEvent(event);
        }
    }
}
