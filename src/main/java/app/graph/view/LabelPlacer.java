/*
 * The label placer slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface LabelPlacer {
}
