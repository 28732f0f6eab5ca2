/*
 * A tree model event queued while a batch is open, with its kind: 0 nodes removed, 1 nodes
 * inserted, 2 nodes changed. dispatch replays it to a list of TreeModelListeners.
 */
package app.graph.view.shape;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

class PendingTreeEvent {
    final TreeModelEvent event;
    private final byte kind;

    PendingTreeEvent(TreeModelEvent event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    void dispatch(List listeners) {
        Object[] array = listeners.toArray();
        for (int i = 0; i < array.length; ++i) {
            TreeModelListener listener = (TreeModelListener) array[i];
            if (this.kind == 0) {
                listener.treeNodesRemoved(this.event);
            } else if (this.kind == 1) {
                listener.treeNodesInserted(this.event);
            } else {
                listener.treeNodesChanged(this.event);
            }
        }
    }
}
