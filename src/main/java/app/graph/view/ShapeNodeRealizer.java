/*
 * The part of a node configuration that tells whether a point lies on a GenericNode.
 */
package app.graph.view;

public interface ShapeNodeRealizer {
    boolean contains(GenericNode node, double x, double y);
}
