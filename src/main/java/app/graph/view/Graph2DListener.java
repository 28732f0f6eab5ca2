/*
 * Callback with a single method that receives GraphEvent notifications.
 */
package app.graph.view;

public interface Graph2DListener {
    void onGraph2DEvent(GraphEvent event);
}
