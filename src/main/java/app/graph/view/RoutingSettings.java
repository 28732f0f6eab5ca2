/*
 * The routing settings slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface RoutingSettings {
}
