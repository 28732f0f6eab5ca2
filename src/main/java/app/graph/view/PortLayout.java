/*
 * The port layout slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface PortLayout {
}
