/*
 * The path calculator every LayoutRegistry bundle starts with.
 */
package app.graph.view;

public class DefaultPathCalculator extends PathCalculator {
}
