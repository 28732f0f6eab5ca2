/*
 * Keeps a GraphElement's mirror graph and its maps in step with changes to the graphs it watches,
 * and passes each change on as a HierarchyEvent. Graph batch types 12 and 13 become hierarchy
 * batch types 10 and 11. Added nodes get a mirror node joined to their graph's node, and removed
 * nodes are first taken out of group relations. Moved groups have their mirrors moved under a new
 * mirror parent. The hierarchy event is fired after the mirror work, so listeners see the updated
 * state.
 */
package app.graph.view.shape;

import app.graph.base.Graph;
import app.graph.base.GraphEvent;
import app.graph.base.GraphListener;
import app.graph.base.Node;
import app.graph.base.NodeCursor;
import app.graph.base.NodeList;
import app.graph.base.NodeState;

class GraphEventHandler implements GraphListener {
    private final GraphElement owner;

    GraphEventHandler(GraphElement owner) {
        this.owner = owner;
    }

    public void onGraphEvent(GraphEvent e) {
        boolean flowFlag = GraphElement.flowFlag;
        switch (e.getType()) {
        case 12:
            owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 10, null, null));
            if (!flowFlag) {
                return;
            }
        case 13:
            owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 11, null, null));
            if (!flowFlag) {
                return;
            }
        case 2: {
            // Type 2: a removed group node first releases its children and loses its group state.
            // A node inside a group is moved to its graph's anchor node. Only then do the graph
            // state and the hierarchy listeners (type 1) hear of the removal.
            Node node = (Node) e.getData();
            if (owner.isGroupNode(node)) {
                owner.ungroupNodes(new NodeList(owner.getChildren(node)));
                owner.clearGroupState(node);
            }

            Node parent = owner.getParentNode(node);
            if (owner.isGroupNode(parent)) {
                owner.moveToParent(new NodeList(node), owner.getAnchorNode(e.getGraph()));
            }

            GraphElement.accessGraphState(owner, e.getGraph()).onNodeRemoved((Node) e.getData());
            owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 1, e.getGraph(), e.getData()));
            if (!flowFlag) {
                return;
            }
        }
        case 3: {
            // Type 3 deletes the node's mirror and its map entry; no hierarchy event is fired for
            // it.
            Node node = (Node) e.getData();
            Node mirror = (Node) GraphElement.accessMirrorMap(owner).get(node);
            GraphElement.accessMirrorGraph(owner).removeNode(mirror);
            GraphElement.accessMirrorMap(owner).remove(node);
            if (!flowFlag) {
                return;
            }
        }
        case 0:
        case 6: {
            // Each new node gets a mirror node linked below the node of its graph.
            Node node = (Node) e.getData();
            Graph graph = e.getGraph();
            Node graphNode = (Node) GraphElement.accessGraphNodeMap(owner).get(graph);
            Node mirror = GraphElement.accessMirrorGraph(owner).createNode();
            GraphElement.accessMirrorMap(owner).put(node, mirror);
            GraphElement.accessReverseMap(owner).set(mirror, node);
            GraphElement.accessMirrorGraph(owner).createEdge(mirror, graphNode);
            owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 0, e.getGraph(), e.getData()));
            if (!flowFlag) {
                return;
            }
        }
        case 11: {
            // Type 11, a group moved to e.getGraph(): the source graph is taken from the first
            // node, so an empty group does nothing.
            NodeList group = (NodeList) e.getData();
            if (group.size() > 0) {
                Graph sourceGraph = group.firstNode().getGraph();
                Graph targetGraph = e.getGraph();
                Node sourceAnchor = owner.getAnchorNode(sourceGraph);
                Node targetAnchor = owner.getAnchorNode(targetGraph);
                // There are two placements. If owner.isAncestor(targetAnchor, sourceAnchor) holds,
                // mirrors go under the source anchor's mirror and the event names the graph of
                // that mirror's original. Otherwise they go under the mirror of the target
                // anchor's parent and the event names the target graph.
                if (owner.isAncestor(targetAnchor, sourceAnchor)) {
                    Node mirrorParent = GraphElement.accessMirrorOf(owner, sourceAnchor);
                    // Nodes are moved in the order accessOrderedNodes returns, and that same list
                    // is handed to the hierarchy event.
                    NodeList ordered = GraphElement.accessOrderedNodes(owner, group);
                    NodeCursor cursor = ordered.nodes();

                    while (cursor.hasCurrent()) {
                        Node moved = cursor.current();
                        Node mirror = GraphElement.accessMirrorOf(owner, moved);
                        NodeState state = mirror.getState();
                        GraphElement.accessMoveMirror(owner, mirror, mirrorParent, state, owner.isFolderNode(moved));
                        cursor.next();
                        if (flowFlag) {
                            break;
                        }
                    }

                    owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 3,
                            GraphElement.accessGraphOf(owner, GraphElement.accessOriginalOf(owner, mirrorParent)), ordered));
                    return;
                }

                Node mirrorParent = GraphElement.accessMirrorOf(owner, owner.getParentNode(targetAnchor));
                NodeList ordered = GraphElement.accessOrderedNodes(owner, group);
                NodeCursor cursor = ordered.nodes();

                while (cursor.hasCurrent()) {
                    Node moved = cursor.current();
                    Node mirror = GraphElement.accessMirrorOf(owner, moved);
                    NodeState state = mirror.getState();
                    GraphElement.accessMoveMirror(owner, mirror, mirrorParent, state,
                            owner.isFolderNode(moved) || owner.isGroupNode(moved));
                    cursor.next();
                    if (flowFlag) {
                        break;
                    }
                }

                owner.fireHierarchyEvent(new HierarchyEvent(owner, (byte) 3, targetGraph, ordered));
                return;
            }
        }
        default:
            return;
        }
    }
}
