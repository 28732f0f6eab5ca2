/*
 * Reads the values dropped on a graph view: they travel as Java objects of the flavor getFlavor
 * gives.
 */
package app.graph.view;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

public class DropController {
    private static final DataFlavor FLAVOR = new DataFlavor(Object.class, "graph value");

    static DataFlavor getFlavor() {
        return FLAVOR;
    }

    static boolean isAcceptable(DropTargetDragEvent event, DataFlavor flavor) {
        return event.isDataFlavorSupported(flavor);
    }

    static boolean isAcceptable(DropTargetDropEvent event, DataFlavor flavor) {
        return event.isDataFlavorSupported(flavor);
    }

    /**
     * The transferred value, or null when the data does not come in the flavor or cannot be read.
     */
    Object readValue(Transferable transferable) {
        try {
            return transferable.getTransferData(FLAVOR);
        } catch (UnsupportedFlavorException | IOException e) {
            return null;
        }
    }
}
