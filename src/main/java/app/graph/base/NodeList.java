/*
 * An ordered list of nodes, built from a single node or from what a cursor walks.
 */
package app.graph.base;

import java.util.ArrayList;

public class NodeList extends ArrayList {

    public NodeList() {
    }

    public NodeList(Node node) {
        this.add(node);
    }

    public NodeList(NodeCursor cursor) {
        for (; cursor.hasCurrent(); cursor.next()) {
            this.add(cursor.current());
        }
    }

    public Node firstNode() {
        return (Node) this.get(0);
    }

    public NodeCursor nodes() {
        return new NodeCursor(this);
    }
}
