/*
 * The renderer ImageRenderUtil falls back to.
 */
package app.graph.view;

import r.core.Renderer;

public class DefaultRenderer implements Renderer {
}
