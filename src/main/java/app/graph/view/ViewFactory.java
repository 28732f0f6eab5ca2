/*
 * Creates a View for a given LayoutGraph.
 */
package app.graph.view;

public interface ViewFactory {
	View createView(LayoutGraph layoutGraph);
}
