/*
 * A drop target listener that asks its subclass whether a drag over or a drop is welcome, accepts
 * or rejects it by the answer, and on a drop turns the transferred data into a value through
 * toDropValue and hands it to dropped.
 */
package app.graph.view;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

public abstract class DropTargetBase implements DropTargetListener {

    public abstract boolean acceptDragOver(DropTargetDragEvent event);

    public abstract boolean handleDragOver(DropTargetDragEvent event);

    public abstract boolean handleDrop(DropTargetDropEvent event);

    protected abstract Object toDropValue(Transferable transferable);

    /**
     * Takes the value of an accepted drop; does nothing unless a subclass replaces it.
     */
    protected void dropped(Object value) {
    }

    public void dragEnter(DropTargetDragEvent event) {
        this.dragOver(event);
    }

    public void dragOver(DropTargetDragEvent event) {
        if (this.acceptDragOver(event) || this.handleDragOver(event)) {
            event.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
        } else {
            event.rejectDrag();
        }
    }

    public void dropActionChanged(DropTargetDragEvent event) {
        this.dragOver(event);
    }

    public void dragExit(DropTargetEvent event) {
    }

    public void drop(DropTargetDropEvent event) {
        if (!this.handleDrop(event)) {
            event.rejectDrop();
            return;
        }
        event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        this.dropped(this.toDropValue(event.getTransferable()));
        event.dropComplete(true);
    }
}
