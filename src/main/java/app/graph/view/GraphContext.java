/*
 * A Graph whose nodes and edges are drawn: it keeps a realizer for each node and each edge, its
 * Graph2DListeners and pendings, a primary and a secondary default, and a sort key for each node,
 * the order in which the nodes of all contexts were created.
 */
package app.graph.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.graph.base.EdgeData;
import app.graph.base.Graph;
import app.graph.base.Node;

public class GraphContext extends Graph {
    private static long nodesCreated;

    private final Map nodeRealizers = new HashMap();
    private final Map edgeRealizers = new HashMap();
    private final Map sortKeys = new HashMap();
    private final List graph2DListeners = new ArrayList();
    private final List pendings = new ArrayList();
    private Object primaryDefault;
    private Object secondaryDefault;
    /**
     * The realizer createNode(LayoutGraph) passes on to nodeCreated.
     */
    private LayoutGraph newRealizer;

    /**
     * Creates a node drawn by the given realizer, which then knows its node.
     */
    public Node createNode(LayoutGraph realizer) {
        this.newRealizer = realizer;
        return this.createNode();
    }

    /**
     * The node gets its sort key and its realizer before the listeners hear of it.
     */
    protected void nodeCreated(Node node) {
        this.sortKeys.put(node, Long.valueOf(nodesCreated++));
        if (this.newRealizer != null) {
            this.newRealizer.node = node;
            this.nodeRealizers.put(node, this.newRealizer);
            this.newRealizer = null;
        }
    }

    public LayoutGraph getRealizer(Node node) {
        return (LayoutGraph) this.nodeRealizers.get(node);
    }

    public EdgeRealizer getRealizer(EdgeData edge) {
        return (EdgeRealizer) this.edgeRealizers.get(edge);
    }

    public EdgeData createEdge(Node source, Node target) {
        EdgeData edge = super.createEdge(source, target);
        this.edgeRealizers.put(edge, new EdgeRealizer());
        return edge;
    }

    public Comparable getSortKey(Node node) {
        return (Comparable) this.sortKeys.get(node);
    }

    public void addGraph2DListener(Graph2DListener listener) {
        this.graph2DListeners.add(listener);
    }

    public Iterator getGraph2DListeners() {
        return this.graph2DListeners.iterator();
    }

    public void addPending(Pending pending) {
        this.pendings.add(pending);
    }

    public Iterator getPendings() {
        return this.pendings.iterator();
    }

    public Object getPrimaryDefault() {
        return this.primaryDefault;
    }

    public void setPrimaryDefault(Object primaryDefault) {
        this.primaryDefault = primaryDefault;
    }

    public Object getSecondaryDefault() {
        return this.secondaryDefault;
    }

    public void setSecondaryDefault(Object secondaryDefault) {
        this.secondaryDefault = secondaryDefault;
    }
}
