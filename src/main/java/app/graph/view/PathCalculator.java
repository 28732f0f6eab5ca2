/*
 * The path calculator slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public class PathCalculator {
}
