/*
 * The StyleGroup NodeStyleFactory gives each node: the normal and the selected style, one active.
 */
package app.graph.view.shape;

import app.graph.view.StyleGroup;

public class DefaultStyleGroup extends StyleGroup {
}
