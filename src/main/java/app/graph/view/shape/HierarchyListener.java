/*
 * Hears of the changes to a hierarchy of nested graphs.
 */
package app.graph.view.shape;

public interface HierarchyListener {
    void handleGraphEvent(HierarchyEvent event);
}
