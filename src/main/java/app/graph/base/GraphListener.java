/*
 * Hears of every change to the graphs it is added to.
 */
package app.graph.base;

public interface GraphListener {
    void onGraphEvent(GraphEvent e);
}
