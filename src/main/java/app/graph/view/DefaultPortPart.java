/*
 * The port part PortConfigAdapter puts into a node definition that lacks one.
 */
package app.graph.view;

public class DefaultPortPart implements PortRealizer {
}
