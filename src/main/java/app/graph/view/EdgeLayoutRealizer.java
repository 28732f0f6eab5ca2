/*
 * The part of a node configuration that lays out a GenericNode's edges again when the node's
 * configuration changes.
 */
package app.graph.view;

public interface EdgeLayoutRealizer {
    void update(GenericNode node);
}
