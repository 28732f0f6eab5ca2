/*
 * Per-node or per-graph state kept for a hierarchy: the nodes it still counts as members.
 */
package app.graph.base;

import java.util.HashSet;
import java.util.Set;

public class NodeState {
    final Set members = new HashSet();

    public void onNodeRemoved(Node node) {
        this.members.remove(node);
    }
}
