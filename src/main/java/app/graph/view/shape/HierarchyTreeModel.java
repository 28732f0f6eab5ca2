/*
 * A TreeModel over a GraphElement. Its root is the root graph; the children of the root graph and
 * of each node are the nodes the hierarchy places below them (the members of a group node, the
 * content of a folder node), in the order they came or, in a sorted model, by NodeComparator. It
 * creates a TreeEventDispatcher and registers it with the hierarchy, which tells the
 * TreeModelListeners of each change. The index cache keeps, for a node about to be reported as
 * removed, the index that notice gives.
 */
package app.graph.view.shape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.graph.base.Node;
import app.graph.base.NodeCursor;
import app.graph.base.NodeList;

public class HierarchyTreeModel implements TreeModel {
    final GraphElement hierarchy;
    final Map indexCache = new HashMap();
    final List treeModelListeners = new ArrayList();
    /**
     * A NodeComparator in a sorted model, else the order in which the nodes came.
     */
    private final Comparator order;

    public HierarchyTreeModel(GraphElement hierarchy, boolean sorted) {
        this.hierarchy = hierarchy;
        this.order = sorted ? new NodeComparator() : hierarchy.placementOrder;
        hierarchy.addHierarchyListener(new TreeEventDispatcher(this, null));
    }

    public Object getRoot() {
        return this.hierarchy.getRootGraph();
    }

    public Object getChild(Object parent, int index) {
        return this.childrenOf(parent).get(index);
    }

    public int getChildCount(Object parent) {
        return this.childrenOf(parent).size();
    }

    public boolean isLeaf(Object node) {
        return this.getChildCount(node) == 0;
    }

    public int getIndexOfChild(Object parent, Object child) {
        return this.childrenOf(parent).indexOf(child);
    }

    /**
     * The nodes carry no value that a tree editor could change, so nothing is done.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public void addTreeModelListener(TreeModelListener listener) {
        this.treeModelListeners.add(listener);
    }

    public void removeTreeModelListener(TreeModelListener listener) {
        this.treeModelListeners.remove(listener);
    }

    /**
     * The children of a node, or of the root graph, which is no node.
     */
    private NodeList childrenOf(Object parent) {
        NodeList children = new NodeList(this.hierarchy.getChildren(parent instanceof Node ? (Node) parent : null));
        Collections.sort(children, this.order);
        return children;
    }

    private Object parentOf(Node node) {
        Node parent = this.hierarchy.getParentNode(node);
        return parent == null ? this.getRoot() : parent;
    }

    /**
     * Keeps the node's index for its removal notice, unless one is kept already.
     */
    void cacheIndex(Node node) {
        if (!this.indexCache.containsKey(node)) {
            this.indexCache.put(node, Integer.valueOf(computeIndexOf(this, node)));
        }
    }

    static int cachedIndexOf(HierarchyTreeModel model, Node node) {
        Integer index = (Integer) model.indexCache.get(node);
        return index != null ? index.intValue() : computeIndexOf(model, node);
    }

    void clearIndexCache() {
        this.indexCache.clear();
    }

    /**
     * Called when the outermost batch closes, before its notices go out: the indices kept while it
     * was open are of places from before them.
     */
    void prepareFlush() {
        this.clearIndexCache();
    }

    /**
     * Counts the children of the node's parent that come before it, so that a node just taken out
     * of them still gets the index it had.
     */
    static int computeIndexOf(HierarchyTreeModel model, Node node) {
        int index = 0;
        for (NodeCursor cursor = model.childrenOf(model.parentOf(node)).nodes(); cursor.hasCurrent(); cursor.next()) {
            if (model.order.compare(cursor.current(), node) < 0) {
                ++index;
            }
        }
        return index;
    }

    /**
     * The node's index among its parent's children, -1 when it is none of them.
     */
    static int indexOf(HierarchyTreeModel model, Node node) {
        return model.getIndexOfChild(model.parentOf(node), node);
    }

    static boolean isSorted(HierarchyTreeModel model) {
        return model.order instanceof NodeComparator;
    }
}
