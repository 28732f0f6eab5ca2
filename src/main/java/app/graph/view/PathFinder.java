/*
 * The path finder slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface PathFinder {
}
