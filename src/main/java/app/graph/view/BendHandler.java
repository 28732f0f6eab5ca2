/*
 * The bend handler slot of a LayoutRegistry bundle.
 */
package app.graph.view;

public class BendHandler {
}
