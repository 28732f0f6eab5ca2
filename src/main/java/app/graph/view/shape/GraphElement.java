/*
 * SKELETON to be completed: manager of a hierarchy of nested graphs.
 */
package app.graph.view.shape;

import java.util.Map;

import app.graph.base.Graph;
import app.graph.base.Node;
import app.graph.base.NodeCursor;
import app.graph.base.NodeList;
import app.graph.base.NodeState;
import app.graph.util.ValueMapAdapter;

public class GraphElement {
    static boolean flowFlag;

    static Map accessGraphNodeMap(GraphElement e) { return null; }
    static Graph accessGraphOf(GraphElement e, Node n) { return null; }
    static NodeState accessGraphState(GraphElement e, Graph g) { return null; }
    static Graph accessMirrorGraph(GraphElement e) { return null; }
    static Map accessMirrorMap(GraphElement e) { return null; }
    static Node accessMirrorOf(GraphElement e, Node n) { return null; }
    static void accessMoveMirror(GraphElement e, Node mirror, Node parent, NodeState state, boolean folder) { }
    static NodeList accessOrderedNodes(GraphElement e, NodeList l) { return null; }
    static Node accessOriginalOf(GraphElement e, Node n) { return null; }
    static ValueMapAdapter accessReverseMap(GraphElement e) { return null; }
    public void clearGroupState(Node n) { }
    public void fireHierarchyEvent(HierarchyEvent ev) { }
    public static GraphElement forGraph(Graph g) { return null; }
    public Node getAnchorNode(Graph g) { return null; }
    public NodeCursor getChildren(Node n) { return null; }
    public Graph getCommonAncestor(Graph a, Graph b) { return null; }
    public Object[] getGraphPath(Graph g, boolean b) { return null; }
    public Graph getInnerGraph(Node n) { return null; }
    public Node getParentNode(Node n) { return null; }
    public Object[] getPath(Graph g) { return null; }
    public Object[] getPath(Node n) { return null; }
    public Graph getRootGraph() { return null; }
    public boolean isAncestor(Node a, Node b) { return false; }
    public boolean isFolderNode(Node n) { return false; }
    public boolean isGroupNode(Node n) { return false; }
    public void moveToParent(NodeList l, Node p) { }
    public void ungroupNodes(NodeList l) { }
}
