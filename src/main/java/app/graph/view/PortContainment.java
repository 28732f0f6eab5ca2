/*
 * Tells whether a point lies on a port.
 */
package app.graph.view;

public interface PortContainment {
    boolean contains(PortHost port, double x, double y);
}
