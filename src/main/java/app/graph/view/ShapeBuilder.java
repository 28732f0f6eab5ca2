/*
 * The shape builder slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface ShapeBuilder {
}
