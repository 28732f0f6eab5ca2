/*
 * The edge realizer part of a node configuration kept by NodeRegistry.
 */
package app.graph.view;

public interface NodeEdgeRealizer {
}
