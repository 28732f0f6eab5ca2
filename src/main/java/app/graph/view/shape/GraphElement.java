/*
 * Manages a hierarchy of nested graphs: a root graph, the inner graphs of its folder nodes, and in
 * each graph the group nodes and the nodes below them. A GraphEventHandler is registered on every
 * managed graph. The whole tree is mirrored in a mirror graph: the root graph and every node have
 * a mirror node, joined by an edge to the mirror of the parent, and the state of each mirror
 * records the node's place (see NodeState). The parent of a node at the top of an inner graph is
 * the graph's folder node, its anchor; the root graph has no anchor, and null stands for it. Paths
 * for the tree model run from the root graph down to a node. Every change reaches the hierarchy
 * listeners as a HierarchyEvent.
 */
package app.graph.view.shape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.graph.base.EdgeData;
import app.graph.base.Graph;
import app.graph.base.Node;
import app.graph.base.NodeCursor;
import app.graph.base.NodeList;
import app.graph.base.NodeState;
import app.graph.util.ValueMapAdapter;

public class GraphElement {
    static boolean flowFlag;

    /**
     * The manager of each managed graph.
     */
    private static final Map elements = new HashMap();

    private final Graph rootGraph;
    private final GraphEventHandler handler = new GraphEventHandler(this);
    private final Graph mirrorGraph = new MirrorGraph();
    /**
     * Node to its mirror.
     */
    private final Map mirrorMap = new HashMap();
    /**
     * Graph to the mirror of its place: the root graph's own mirror, or the mirror of the folder
     * node.
     */
    private final Map graphNodeMap = new HashMap();
    /**
     * Mirror to its node; the root graph's mirror has none.
     */
    private final ValueMapAdapter reverseMap = new ValueMapAdapter();
    private final Set groupNodes = new HashSet();
    private final Map innerGraphs = new HashMap();
    private final List listeners = new ArrayList();
    private long placements;

    /**
     * Orders nodes by when they came to their places.
     */
    final Comparator placementOrder = new Comparator() {
        public int compare(Object n1, Object n2) {
            return Long.compare(mirrorOf((Node) n1).getState().arrival, mirrorOf((Node) n2).getState().arrival);
        }
    };

    public GraphElement(Graph rootGraph) {
        this.rootGraph = rootGraph;
        this.graphNodeMap.put(rootGraph, this.mirrorGraph.createNode());
        this.manage(rootGraph);
    }

    /**
     * A graph made from a managed one may have taken over the handler already; it hears it once.
     */
    private void manage(Graph graph) {
        graph.removeGraphListener(this.handler);
        graph.addGraphListener(this.handler);
        elements.put(graph, this);
    }

    public static GraphElement forGraph(Graph graph) {
        return (GraphElement) elements.get(graph);
    }

    /**
     * Makes the node a folder node whose content is the given graph, which is managed from now on:
     * the nodes it gets sit below the folder.
     */
    public void setInnerGraph(Node folder, Graph inner) {
        this.innerGraphs.put(folder, inner);
        this.graphNodeMap.put(inner, this.mirrorOf(folder));
        this.manage(inner);
    }

    public void addHierarchyListener(HierarchyListener listener) {
        this.listeners.add(listener);
    }

    /**
     * The listeners are copied first, so one that adds listeners does not disturb the loop.
     */
    public void fireHierarchyEvent(HierarchyEvent event) {
        Object[] array = this.listeners.toArray();
        for (int i = 0; i < array.length; ++i) {
            ((HierarchyListener) array[i]).handleGraphEvent(event);
        }
    }

    public Graph getRootGraph() {
        return this.rootGraph;
    }

    public Graph getInnerGraph(Node node) {
        return (Graph) this.innerGraphs.get(node);
    }

    public boolean isFolderNode(Node node) {
        return this.innerGraphs.containsKey(node);
    }

    public boolean isGroupNode(Node node) {
        return this.groupNodes.contains(node);
    }

    public void clearGroupState(Node node) {
        this.groupNodes.remove(node);
    }

    public Node getParentNode(Node node) {
        return this.mirrorOf(node).getState().parent;
    }

    /**
     * The children of a node, or of the root graph for null, in the order they came.
     */
    public NodeCursor getChildren(Node node) {
        return new NodeCursor(this.mirrorOf(node).getState().children);
    }

    public Node getAnchorNode(Graph graph) {
        return this.originalOf((Node) this.graphNodeMap.get(graph));
    }

    /**
     * Whether the first node lies above the second; null, the root graph, lies above every node.
     */
    public boolean isAncestor(Node ancestor, Node node) {
        while (node != null) {
            node = this.getParentNode(node);
            if (node == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * The innermost graph that holds both graphs, each graph holding itself.
     */
    public Graph getCommonAncestor(Graph a, Graph b) {
        List outer = new ArrayList();
        for (Graph g = a; g != null; g = this.getOuterGraph(g)) {
            outer.add(g);
        }
        for (Graph g = b; g != null; g = this.getOuterGraph(g)) {
            if (outer.contains(g)) {
                return g;
            }
        }
        return null;
    }

    private Graph getOuterGraph(Graph graph) {
        Node anchor = this.getAnchorNode(graph);
        return anchor == null ? null : anchor.getGraph();
    }

    /**
     * The path of the node's parent: the root graph, then the nodes down to the parent.
     */
    public Object[] getPath(Node node) {
        return this.pathTo(this.getParentNode(node)).toArray();
    }

    public Object[] getPath(Graph graph) {
        return this.getGraphPath(graph, true);
    }

    /**
     * The path down to the graph's place, its folder node or the root graph; without that place
     * unless inclusive.
     */
    public Object[] getGraphPath(Graph graph, boolean inclusive) {
        List path = this.pathTo(this.getAnchorNode(graph));
        if (!inclusive) {
            path.remove(path.size() - 1);
        }
        return path.toArray();
    }

    private List pathTo(Node node) {
        List path = new ArrayList();
        for (; node != null; node = this.getParentNode(node)) {
            path.add(0, node);
        }
        path.add(0, this.rootGraph);
        return path;
    }

    /**
     * Moves the nodes, all of one graph, with their content below the parent, which becomes a
     * group node unless it is the graph's anchor (null for the root graph), and fires hierarchy
     * event 8 with the moved nodes, inside a batch (10 and 11), so that a tree model reports the
     * move as one structure change.
     */
    public void moveToParent(NodeList nodes, Node parent) {
        this.fireHierarchyEvent(new HierarchyEvent(this, (byte) 10, null, null));
        Graph graph = nodes.firstNode().getGraph();
        NodeList ordered = accessOrderedNodes(this, nodes);
        Node parentMirror = this.mirrorOf(parent);
        for (NodeCursor cursor = ordered.nodes(); cursor.hasCurrent(); cursor.next()) {
            Node mirror = this.mirrorOf(cursor.current());
            accessMoveMirror(this, mirror, parentMirror, mirror.getState(), true);
        }
        if (parent != this.getAnchorNode(graph)) {
            this.groupNodes.add(parent);
        }
        this.fireHierarchyEvent(new HierarchyEvent(this, (byte) 8, graph, ordered));
        this.fireHierarchyEvent(new HierarchyEvent(this, (byte) 11, null, null));
    }

    /**
     * Moves each node to the top level of its graph.
     */
    public void ungroupNodes(NodeList nodes) {
        for (NodeCursor cursor = nodes.nodes(); cursor.hasCurrent(); cursor.next()) {
            Node node = cursor.current();
            this.moveToParent(new NodeList(node), this.getAnchorNode(node.getGraph()));
        }
    }

    private Node mirrorOf(Node node) {
        return node == null ? (Node) this.graphNodeMap.get(this.rootGraph) : (Node) this.mirrorMap.get(node);
    }

    private Node originalOf(Node mirror) {
        return (Node) this.reverseMap.get(mirror);
    }

    static Map accessGraphNodeMap(GraphElement e) {
        return e.graphNodeMap;
    }

    /**
     * The graph whose place the node is: the inner graph of a folder node, the root graph for null.
     */
    static Graph accessGraphOf(GraphElement e, Node node) {
        return node == null ? e.rootGraph : e.getInnerGraph(node);
    }

    static NodeState accessGraphState(GraphElement e, Graph graph) {
        return ((Node) e.graphNodeMap.get(graph)).getState();
    }

    static Graph accessMirrorGraph(GraphElement e) {
        return e.mirrorGraph;
    }

    static Map accessMirrorMap(GraphElement e) {
        return e.mirrorMap;
    }

    static Node accessMirrorOf(GraphElement e, Node node) {
        return e.mirrorOf(node);
    }

    /**
     * Moves a mirror, whose state is given, below another. A node moved without its content (not
     * as a folder or group) leaves its children at its old place.
     */
    static void accessMoveMirror(GraphElement e, Node mirror, Node parentMirror, NodeState state, boolean folder) {
        Node oldParentMirror = e.mirrorOf(state.parent);
        oldParentMirror.getState().onNodeRemoved(e.originalOf(mirror));
        e.mirrorGraph.createEdge(mirror, parentMirror);
        if (!folder) {
            for (NodeCursor cursor = new NodeCursor(state.children); cursor.hasCurrent(); cursor.next()) {
                Node child = e.mirrorOf(cursor.current());
                accessMoveMirror(e, child, oldParentMirror, child.getState(), true);
            }
        }
    }

    /**
     * The nodes in the order they came to their places.
     */
    static NodeList accessOrderedNodes(GraphElement e, NodeList nodes) {
        NodeList ordered = new NodeList(nodes.nodes());
        Collections.sort(ordered, e.placementOrder);
        return ordered;
    }

    static Node accessOriginalOf(GraphElement e, Node mirror) {
        return e.originalOf(mirror);
    }

    static ValueMapAdapter accessReverseMap(GraphElement e) {
        return e.reverseMap;
    }

    /**
     * The mirror graph. An edge from a mirror to a parent's mirror also files the node below that
     * parent: the node's state takes the parent and a new placement count, and the node becomes
     * the parent's last child. Removing the mirror of a folder node lets go of its inner graph.
     */
    private final class MirrorGraph extends Graph {
        public EdgeData createEdge(Node mirror, Node parentMirror) {
            NodeState state = mirror.getState();
            state.parent = originalOf(parentMirror);
            state.arrival = ++placements;
            parentMirror.getState().children.add(originalOf(mirror));
            return super.createEdge(mirror, parentMirror);
        }

        public void removeNode(Node mirror) {
            Graph inner = (Graph) innerGraphs.remove(originalOf(mirror));
            if (inner != null) {
                graphNodeMap.remove(inner);
                elements.remove(inner);
                inner.removeGraphListener(handler);
            }
            super.removeNode(mirror);
        }
    }
}
