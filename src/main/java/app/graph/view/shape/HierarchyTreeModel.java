/*
 * SKELETON to be completed: TreeModel over a GraphElement.
 */
package app.graph.view.shape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.base.Node;

public class HierarchyTreeModel {
    final GraphElement hierarchy;
    final Map indexCache = new HashMap();
    final List treeModelListeners = new ArrayList();

    public HierarchyTreeModel(GraphElement hierarchy) {
        this.hierarchy = hierarchy;
    }

    void cacheIndex(Node n) { }
    static int cachedIndexOf(HierarchyTreeModel m, Node n) { return 0; }
    void clearIndexCache() { }
    static int computeIndexOf(HierarchyTreeModel m, Node n) { return 0; }
    public Object getRoot() { return null; }
    static int indexOf(HierarchyTreeModel m, Node n) { return 0; }
    static boolean isSorted(HierarchyTreeModel m) { return false; }
    void prepareFlush() { }
}
