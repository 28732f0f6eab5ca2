/*
 * SKELETON to be completed: automatic bounds of a group node view.
 */
package app.graph.view.shape;

public interface AutoBoundsFeature {
}
