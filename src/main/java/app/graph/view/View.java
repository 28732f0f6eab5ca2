/*
 * A view that shows a graph.
 */
package app.graph.view;

public class View {
}
