/*
 * The bend handler every LayoutRegistry bundle starts with.
 */
package app.graph.view;

public class DefaultBendHandler extends BendHandler {
}
