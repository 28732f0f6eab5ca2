/*
 * What an edge painter knows of the edge it paints besides its realizer.
 */
package app.graph.view;

public interface EdgeInfo {
}
