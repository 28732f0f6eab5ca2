/*
 * Callback with a single method that receives GraphEvent notifications.
 */
package app.graph.view;

import app.graph.base.GraphEvent;

public interface Graph2DListener {
    void onGraph2DEvent(GraphEvent event);
}
