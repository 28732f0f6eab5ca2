/*
 * The connection rules slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public interface ConnectionRules {
}
