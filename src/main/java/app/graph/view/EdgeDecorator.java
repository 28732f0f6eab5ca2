/*
 * The edge decorator slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface EdgeDecorator {
}
