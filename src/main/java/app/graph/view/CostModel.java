/*
 * The cost model slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface CostModel {
}
