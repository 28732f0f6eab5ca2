/*
 * A place in a hierarchy of nested graphs, as the hierarchy records it in the state of a node's
 * mirror: the parent node (null below the root graph), the children in the order they came, and
 * when the node came to its parent. The state of a graph's own mirror lists the graph's top level.
 */
package app.graph.base;

public class NodeState {
    public Node parent;
    public final NodeList children = new NodeList();
    public long arrival;

    /**
     * The node, about to be removed or moved away, is no longer one of the children.
     */
    public void onNodeRemoved(Node node) {
        this.children.remove(node);
    }
}
