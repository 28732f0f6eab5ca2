/*
 * The node collapser slot of a LayoutRegistry bundle; it is told of each element realizer the
 * bundle is attached to.
 */
package app.graph.view;

public interface NodeCollapser {
    void attach(ElementRealizer realizer);
}
