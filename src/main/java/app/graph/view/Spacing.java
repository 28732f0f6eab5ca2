/*
 * The spacing slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface Spacing {
}
