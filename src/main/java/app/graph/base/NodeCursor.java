/*
 * Walks a fixed sequence of nodes: current gives the node at the cursor until hasCurrent turns
 * false, and next moves on by one.
 */
package app.graph.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NodeCursor {
    private final List nodes;
    private int index;

    /**
     * The nodes are copied, so changing the collection later does not disturb the walk.
     */
    public NodeCursor(Collection nodes) {
        this.nodes = new ArrayList(nodes);
    }

    public boolean hasCurrent() {
        return this.index < this.nodes.size();
    }

    public Node current() {
        return (Node) this.nodes.get(this.index);
    }

    public void next() {
        ++this.index;
    }
}
