/*
 * The graph style slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface GraphStyle {
}
