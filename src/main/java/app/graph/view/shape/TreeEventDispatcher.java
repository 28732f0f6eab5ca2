/*
 * Turns hierarchy events into Swing TreeModelEvents for the listeners held by a
 * HierarchyTreeModel. handleGraphEvent maps each event type to an inserted, removed or changed
 * notice. It builds the parent path from the owner's hierarchy and the child index from the
 * owner's index helpers. Outside a batch each notice is fired at once; inside one it is queued in
 * pendingChanges as a PendingTreeEvent. Closing the outermost batch reports the queue either as it
 * is or as one structure change. Moves report the removal of every node before any insertion, and
 * a moved folder also announces its whole subtree.
 */
package app.graph.view.shape;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.graph.base.Graph;
import app.graph.base.Node;
import app.graph.base.NodeCursor;
import app.graph.base.NodeList;

class TreeEventDispatcher implements HierarchyListener {
    /**
     * Source of the hierarchy, the listener list and the index cache; every event built here is
     * read against the owner's current state.
     */
    private final HierarchyTreeModel owner;
    /**
     * Count of open batches; at zero notices are fired at once, above zero they are queued.
     */
    private int batchDepth;
    /**
     * Queued PendingTreeEvents in arrival order; emptied only when the outermost batch closes.
     */
    private List pendingChanges;

    private TreeEventDispatcher(HierarchyTreeModel owner) {
        this.owner = owner;
        this.pendingChanges = new ArrayList();
    }

    // Types 10 and 11 open and close a batch; while a batch is open, tree events are queued
    // and flushed when the outermost batch closes.
    public void handleGraphEvent(HierarchyEvent event) {
        boolean flowFlag = GraphElement.flowFlag;
        Object[] path;
        int[] childIdx;
        Object[] childObj;
        TreeModelEvent ev;
        Node node;
        switch (event.getType()) {
            case 10:
                // A nested open only deepens the count; nothing is fired.
                ++this.batchDepth;
                if (!flowFlag) {
                    return;
                }
            case 11:
                // Only the close that brings the count back to zero flushes; after two opens, the
                // first close leaves 1 and returns.
                --this.batchDepth;
                if (this.batchDepth != 0) {
                    return;
                }

                this.owner.prepareFlush();
                // More than one queued notice is collapsed into a single structure change; with 0
                // or 1 the queue is replayed as it is.
                if (this.pendingChanges.size() > 1) {
                    if (this.pendingChanges.size() > 500) {
                        // Above 500 notices no ancestor is searched: for example, 501 queued
                        // inserts give one change event rooted at getRoot().
                        this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.owner.getRoot()}));
                    } else {
                        // Report one structure change below the deepest graph containing all changes.
                        Graph commonAncestor = null;
                        int i = 0;

                        for (int n = this.pendingChanges.size(); i < n; ++i) {
                            PendingTreeEvent pending = (PendingTreeEvent) this.pendingChanges.get(i);
                            Object comp = pending.event.getTreePath().getLastPathComponent();
                            // A path ending in something other than a Node widens the scope
                            // straight to the root graph, and the search stops.
                            if (!(comp instanceof Node)) {
                                commonAncestor = this.owner.hierarchy.getRootGraph();
                                break;
                            }

                            Graph parent = ((Node) comp).getGraph();
                            if (commonAncestor == null) {
                                commonAncestor = parent;
                            } else if (parent != null) {
                                commonAncestor = this.owner.hierarchy.getCommonAncestor(commonAncestor, parent);
                            }
                        }

                        if (commonAncestor != null) {
                            path = this.owner.hierarchy.getPath(commonAncestor);
                            TreePath ancestorPath = new TreePath(path);
                            this.fireStructureChanged(new TreeModelEvent(this, ancestorPath));
                        } else {
                            this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.owner.getRoot()}));
                        }
                    }
                } else {
                    // Here the queue holds at most one notice, which is sent to the owner's
                    // listeners in its original form.
                    int i = 0;

                    for (int n = this.pendingChanges.size(); i < n; ++i) {
                        PendingTreeEvent pending = (PendingTreeEvent) this.pendingChanges.get(i);
                        pending.dispatch(this.owner.treeModelListeners);
                        if (flowFlag) {
                            break;
                        }
                    }
                }

                // The queue and the owner's index cache are reset so the next batch starts with
                // neither old notices nor stale indices.
                this.pendingChanges.clear();
                this.owner.clearIndexCache();
                if (!flowFlag) {
                    return;
                }
            case 0:
                // Type 0, node added: the index is computed from the node's current place under
                // its parent.
                node = (Node) event.getData();
                path = owner.hierarchy.getPath(node);
                childIdx = new int[1];
                childObj = new Object[1];
                childIdx[0] = HierarchyTreeModel.computeIndexOf(this.owner, node);
                childObj[0] = node;
                ev = new TreeModelEvent(this, path, childIdx, childObj);
                // Outside a batch the insert is fired immediately; inside one it is queued with
                // kind 1, the kind used for inserts throughout.
                if (batchDepth == 0) {
                    fireNodesInserted(ev);
                    if (!flowFlag) {
                        return;
                    }
                }

                pendingChanges.add(new PendingTreeEvent(ev, (byte) 1));
                if (!flowFlag) {
                    return;
                }
            case 1:
                node = (Node) event.getData();
                path = owner.hierarchy.getPath(node);
                childIdx = new int[1];
                childObj = new Object[1];
                childObj[0] = node;
                // Type 1, node removed: the index is read through cachedIndexOf rather than
                // computed. The node's cache entry is dropped afterward so no stale entry outlives
                // it.
                childIdx[0] = HierarchyTreeModel.cachedIndexOf(this.owner, node);
                owner.indexCache.remove(node);
                ev = new TreeModelEvent(this, path, childIdx, childObj);
                if (batchDepth == 0) {
                    fireNodesRemoved(ev);
                    if (!flowFlag) {
                        return;
                    }
                }

                // Kind 0 marks a queued removal.
                pendingChanges.add(new PendingTreeEvent(ev, (byte) 0));
                if (!flowFlag) {
                    return;
                }
            case 4:
                // Type 4 is acted on only for a sorted model, where it is handled like type 2;
                // otherwise it is ignored.
                if (!HierarchyTreeModel.isSorted(this.owner)) {
                    return;
                }
            case 2:
                node = (Node) event.getData();
                path = owner.hierarchy.getPath(node);
                childIdx = new int[1];
                childObj = new Object[1];
                // Unsorted, the node keeps its place, so one changed notice (kind 2) at indexOf is
                // enough.
                if (!HierarchyTreeModel.isSorted(this.owner)) {
                    childIdx[0] = HierarchyTreeModel.indexOf(this.owner, node);
                    childObj[0] = node;
                    ev = new TreeModelEvent(this, path, childIdx, childObj);
                    if (batchDepth == 0) {
                        fireNodesChanged(ev);
                        if (!flowFlag) {
                            return;
                        }
                    }

                    pendingChanges.add(new PendingTreeEvent(ev, (byte) 2));
                    if (!flowFlag) {
                        return;
                    }
                }

                // With sorting, a changed node may move: report it as removed and inserted again.
                owner.cacheIndex(node);
                childIdx[0] = HierarchyTreeModel.cachedIndexOf(owner, node);
                childObj[0] = node;
                ev = new TreeModelEvent(this, path, childIdx, childObj);
                if (this.batchDepth == 0) {
                    this.fireNodesRemoved(ev);
                } else {
                    pendingChanges.add(new PendingTreeEvent(ev, (byte) 0));
                }

                // Fresh arrays are needed because the removal event just built still refers to the
                // old ones and may be sitting in the queue.
                childIdx = new int[1];
                childObj = new Object[1];
                childIdx[0] = HierarchyTreeModel.computeIndexOf(this.owner, node);
                childObj[0] = node;
                ev = new TreeModelEvent(this, path, childIdx, childObj);
                if (this.batchDepth == 0) {
                    this.fireNodesInserted(ev);
                    // Once the insert is fired, positions have shifted, so cached indices are
                    // discarded.
                    this.owner.clearIndexCache();
                    if (!flowFlag) {
                        return;
                    }
                }

                pendingChanges.add(new PendingTreeEvent(ev, (byte) 1));
                if (!flowFlag) {
                    return;
                }
            case 3:
            case 8:
                NodeList group = (NodeList) event.getData();
                // Types 3 and 8, a group of nodes moved: removal notices use the path of the
                // event's graph, with each index taken from the cache filled just before.
                path = owner.hierarchy.getGraphPath(event.getGraph(), true);
                NodeCursor iter = group.nodes();

                while (iter.hasCurrent()) {
                    node = iter.current();
                    this.owner.cacheIndex(node);
                    childIdx = new int[]{HierarchyTreeModel.cachedIndexOf(this.owner, node)};
                    childObj = new Object[]{node};
                    ev = new TreeModelEvent(this, path, childIdx, childObj);
                    if (this.batchDepth == 0) {
                        this.fireNodesRemoved(ev);
                    } else {
                        this.pendingChanges.add(new PendingTreeEvent(ev, (byte) 0));
                    }

                    iter.next();
                }

                // Insert notices reuse the first node's path for the whole group, so all nodes are
                // expected under one parent; all removals come before any insert.
                path = owner.hierarchy.getPath(group.firstNode());
                iter = group.nodes();
                while (iter.hasCurrent()) {
                    node = iter.current();
                    childIdx = new int[]{HierarchyTreeModel.computeIndexOf(this.owner, node)};
                    childObj = new Object[]{node};
                    ev = new TreeModelEvent(this, path, childIdx, childObj);
                    if (this.batchDepth == 0) {
                        this.fireNodesInserted(ev);
                        this.owner.clearIndexCache();
                    } else {
                        this.pendingChanges.add(new PendingTreeEvent(ev, (byte) 1));
                    }

                    // A moved folder brings its content along, so inserts for its inner graph
                    // follow the folder's own insert.
                    if (this.owner.hierarchy.isFolderNode(node)) {
                        this.addChildEvents(node);
                    }

                    iter.next();
                }

                return;
            default:
                return;
        }
    }

    /**
     * Announces every node of a folder's inner graph as inserted, depth first: each child's insert
     * comes before those of its own children. Indices come from indexOf, and batching follows
     * batchDepth like the other notices.
     */
    private void addChildEvents(Node node) {
        boolean flowFlag = GraphElement.flowFlag;
        Graph parent = this.owner.hierarchy.getInnerGraph(node);
        Object[] path = this.owner.hierarchy.getPath(parent);

        NodeCursor iter = parent.nodeCursor();
        while (iter.hasCurrent()) {
            Node child = iter.current();
            int[] childIdx = new int[1];
            Object[] childObj = new Object[1];
            childIdx[0] = HierarchyTreeModel.indexOf(this.owner, child);
            childObj[0] = child;
            TreeModelEvent ev = new TreeModelEvent(this, path, childIdx, childObj);
            if (this.batchDepth == 0) {
                this.fireNodesInserted(ev);
            } else {
                this.pendingChanges.add(new PendingTreeEvent(ev, (byte) 1));
            }

            if (this.owner.hierarchy.isFolderNode(child)) {
                this.addChildEvents(child);
            }

            iter.next();
            if (flowFlag) {
                break;
            }
        }

    }

    /**
     * Listeners are copied to an array first, so one that adds or removes listeners during the
     * callback doesn't disturb this loop. A null or empty list fires nothing.
     */
    private void fireNodesInserted(TreeModelEvent ev) {
        boolean flowFlag = GraphElement.flowFlag;
        if (this.owner.treeModelListeners != null && !this.owner.treeModelListeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[this.owner.treeModelListeners.size()];
            this.owner.treeModelListeners.toArray(listeners);

            for (int i = 0; i < listeners.length; ++i) {
                listeners[i].treeNodesInserted(ev);
                if (flowFlag) {
                    break;
                }
            }
        }

    }

    /**
     * Same snapshot pattern as fireNodesInserted, calling treeStructureChanged.
     */
    private void fireStructureChanged(TreeModelEvent ev) {
        boolean flowFlag = GraphElement.flowFlag;
        if (this.owner.treeModelListeners != null && !this.owner.treeModelListeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[this.owner.treeModelListeners.size()];
            this.owner.treeModelListeners.toArray(listeners);

            for (int i = 0; i < listeners.length; ++i) {
                listeners[i].treeStructureChanged(ev);
                if (flowFlag) {
                    break;
                }
            }
        }

    }

    /**
     * Same snapshot pattern, calling treeNodesRemoved.
     */
    private void fireNodesRemoved(TreeModelEvent ev) {
        boolean flowFlag = GraphElement.flowFlag;
        if (this.owner.treeModelListeners != null && !this.owner.treeModelListeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[this.owner.treeModelListeners.size()];
            this.owner.treeModelListeners.toArray(listeners);

            for (int i = 0; i < listeners.length; ++i) {
                listeners[i].treeNodesRemoved(ev);
                if (flowFlag) {
                    break;
                }
            }
        }

    }

    /**
     * Same snapshot pattern, calling treeNodesChanged.
     */
    private void fireNodesChanged(TreeModelEvent ev) {
        boolean flowFlag = GraphElement.flowFlag;
        if (this.owner.treeModelListeners != null && !this.owner.treeModelListeners.isEmpty()) {
            TreeModelListener[] listeners = new TreeModelListener[this.owner.treeModelListeners.size()];
            this.owner.treeModelListeners.toArray(listeners);

            for (int i = 0; i < listeners.length; ++i) {
                listeners[i].treeNodesChanged(ev);
                if (flowFlag) {
                    break;
                }
            }
        }

    }

    TreeEventDispatcher(HierarchyTreeModel owner, AccessMarker marker) {
        this(owner);
    }
}
