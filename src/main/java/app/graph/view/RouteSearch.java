/*
 * The route search slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface RouteSearch {
}
