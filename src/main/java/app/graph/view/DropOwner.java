/*
 * The component a DropTargetHandler serves.
 */
package app.graph.view;

public interface DropOwner {
}
