/*
 * A drop target listener that asks its subclass whether a drag over or a drop is welcome, accepts
 * or rejects it by the answer, and on an accepted drop turns the transferred data into a value
 * through toDropValue and hands it to its receiver.
 */
package app.graph.view;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.function.Consumer;

public abstract class DropTargetBase implements DropTargetListener {
    private Consumer receiver;

    /**
     * acceptDragOver welcomes a drag over whatever it offers; otherwise handleDragOver decides.
     */
    public abstract boolean acceptDragOver(DropTargetDragEvent event);

    public abstract boolean handleDragOver(DropTargetDragEvent event);

    public abstract boolean handleDrop(DropTargetDropEvent event);

    protected abstract Object toDropValue(Transferable transferable);

    /**
     * Sets who takes the value of each accepted drop; with none the value is dropped.
     */
    public void setReceiver(Consumer receiver) {
        this.receiver = receiver;
    }

    public void dragEnter(DropTargetDragEvent event) {
        this.dragOver(event);
    }

    public void dragOver(DropTargetDragEvent event) {
        if (this.acceptDragOver(event) || this.handleDragOver(event)) {
            event.acceptDrag(event.getDropAction());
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
        event.acceptDrop(event.getDropAction());
        Object value = this.toDropValue(event.getTransferable());
        if (this.receiver != null) {
            this.receiver.accept(value);
        }
        event.dropComplete(true);
    }
}
