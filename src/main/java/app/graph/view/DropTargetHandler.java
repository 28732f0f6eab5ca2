/*
 * Drop target that reads dropped data through a DropController. Drag-over and drop are accepted
 * when the event offers the controller's flavor, while acceptDragOver always answers false.
 * Turning the transferable into a value is left to the controller instance.
 */
package app.graph.view;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class DropTargetHandler extends DropTargetBase {

    private final DropController controller;

    private DropTargetHandler(DropController controller) {
        this.controller = controller;
    }

    @Override
    public boolean acceptDragOver(DropTargetDragEvent event) {
        return false;
    }

    @Override
    public boolean handleDragOver(DropTargetDragEvent event) {
        // The flavor check uses static DropController methods, not the stored instance.
        return DropController.isAcceptable(event, DropController.getFlavor());
    }

    @Override
    public boolean handleDrop(DropTargetDropEvent event) {
        return DropController.isAcceptable(event, DropController.getFlavor());
    }

    @Override
    protected Object toDropValue(Transferable transferable) {
        // The stored controller is used only here, to turn the transferable into the drop value.
        return this.controller.readValue(transferable);
    }

    DropTargetHandler(DropController controller, DropOwner source) {
        this(controller);
    }
}
