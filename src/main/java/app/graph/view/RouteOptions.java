/*
 * The route options slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface RouteOptions {
}
