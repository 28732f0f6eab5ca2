/*
 * Tests of the smaller view parts: labels, drop handling, state models, provider bundles, child
 * steps, filters and print text boxes.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JPanel;
import javax.swing.JToolTip;

import app.graph.base.Node;
import app.graph.base.NodeList;
import app.graph.view.shape.GraphElement;
import org.junit.jupiter.api.Test;

/**
 * Checks several small view parts. SafeLabel swallows a ClassCastException during setText only for
 * HTML text and makes TooltipView tooltips. DropTargetHandler accepts drags and drops only in
 * DropController's flavor. AbstractStateModel notifies on real state flips only. ProviderBundle
 * picks services from a required map and an available map. ChildWatchStep and SetMembershipFilter
 * follow their live sources. PrintTextBox places its text frame along the bottom of the printable
 * area.
 */
class ViewPartsTest {
    @Test
    void safeLabelForgivesOnlyHtmlAndBindsTooltips() {
        SafeLabel l = new SafeLabel();
        l.setText("<html>a");
        assertEquals("<html>a", l.getText());
        JToolTip t = l.createToolTip();
        assertTrue(t instanceof TooltipView);
        assertSame(l, t.getComponent());
        // This listener throws on every text change; the HTML text goes through, while plain "b"
        // lets the exception escape.
        l.addPropertyChangeListener("text", e -> { throw new ClassCastException(); });
        l.setText("<html>b");
        assertThrows(ClassCastException.class, () -> l.setText("b"));
    }

    @Test
    void dropTargetHandlerAcceptsControllerFlavor() {
        List log = new ArrayList();
        DropTargetHandler h = new DropTargetHandler(new DropController(), null);
        h.setReceiver(log::add);
        DropTargetContext c = new DropTarget(new JPanel(), h).getDropTargetContext();
        Transferable ours = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] {DropController.getFlavor()}; }
            public boolean isDataFlavorSupported(DataFlavor f) { return f.equals(DropController.getFlavor()); }
            public Object getTransferData(DataFlavor f) { return "v"; }
        }, other = new StringSelection("s");
        // Records acceptDrag and rejectDrag in the log instead of acting on the real drop context.
        class Drag extends DropTargetDragEvent {
            Transferable t;
            Drag(Transferable t) { super(c, new Point(), 1, 1); this.t = t; }
            public boolean isDataFlavorSupported(DataFlavor f) { return t.isDataFlavorSupported(f); }
            public void acceptDrag(int a) { log.add("accept" + a); }
            public void rejectDrag() { log.add("reject"); }
        }
        class Drop extends DropTargetDropEvent {
            Transferable t;
            Drop(Transferable t) { super(c, new Point(), 1, 1); this.t = t; }
            public boolean isDataFlavorSupported(DataFlavor f) { return t.isDataFlavorSupported(f); }
            public Transferable getTransferable() { return t; }
        }
        // Trace: entering with our flavor logs accept1, dragging another flavor logs reject,
        // dropping it logs nothing, and dropping ours hands "v" to the receiver.
        h.dragEnter(new Drag(ours));
        h.dragOver(new Drag(other));
        h.drop(new Drop(other));
        h.drop(new Drop(ours));
        assertEquals(List.of("accept1", "reject", "v"), log);
    }

    @Test
    void stateModelTellsOnFlipsLastAddedFirst() {
        AbstractStateModel m = new AbstractStateModel() {
            public boolean canHandle(EventTarget t) { return true; }
            public void setTarget(EventTarget t) { }
        };
        StringBuilder s = new StringBuilder();
        m.addChangeListener(e -> s.append('a'));
        m.addChangeListener(e -> s.append('b'));
        // Only the first activate and the first deactivate change state, and each tells the
        // listeners last-added first, "ba". The second calls of each, and setEnabled(false), add
        // nothing, giving "baba".
        m.activate();
        m.activate();
        m.setEnabled(false);
        m.deactivate();
        m.deactivate();
        assertEquals("baba", s.toString());
    }

    @Test
    void providerBundlePicksFromMaps() {
        GraphService g = new GraphService() { }, g2 = new GraphService() { };
        LayoutService l = new LayoutService() { };
        LookupService k = new LookupService() { };
        Map req = new HashMap(), av = new HashMap();
        req.put(GraphService.class, g);
        av.put(GraphService.class, g2);
        av.put(LayoutService.class, l);
        av.put(SelectionService.class, new SelectionService() { });
        req.put(LookupService.class, k);
        // The graph service comes from req even though av also has one, and the layout service
        // falls back to av. The selection service stays null despite its entry in av, and the
        // input service is null because neither map has one.
        ProviderBundle b = new ProviderBundle(req, av, "n");
        assertSame(g, b.graphService);
        assertSame(l, b.layoutService);
        assertNull(b.selectionService);
        assertSame(k, b.lookupService);
        assertNull(b.inputService);
        // A GraphService under the InputService key makes construction fail with
        // ClassCastException.
        req.put(InputService.class, g);
        assertThrows(ClassCastException.class, () -> new ProviderBundle(req, av, "n"));
    }

    @Test
    void childWatchStepFollowsTheChildrenOfItsGraph() {
        GraphContext g = new GraphContext();
        GraphElement h = new GraphElement(g);
        ChildWatchStep s = new ChildWatchStep(g, h, 0);
        Node a = g.createNode(), b = g.createNode();
        // The step's first handler lists the graph's top-level nodes in creation order.
        assertEquals(List.of(a, b), ((ChildHandler) s.handlers.get(0)).children);
        // Moving a under b removes it from the top-level list.
        h.moveToParent(new NodeList(a), b);
        assertEquals(List.of(b), ((ChildHandler) s.handlers.get(0)).children);
    }

    @Test
    void setMembershipFilterFollowsItsSet() {
        Set s = new HashSet(List.of("a"));
        SetMembershipFilter f = new SetMembershipFilter(null, s);
        assertTrue(f.accepts("a"));
        assertFalse(f.accepts("b"));
        // The filter reads the caller's set on each call, so a later add is seen.
        s.add("b");
        assertTrue(f.accepts("b"));
    }

    @Test
    void printTextBoxStripsBottomOfImageableArea() {
        PrintTextBox b = new PrintTextBox();
        Paper p = new Paper();
        p.setImageableArea(10, 20, 500, 700);
        PageFormat f = new PageFormat();
        f.setPaper(p);
        b.settings = new TextBox.Settings(new BufferedImage(1, 1, 1).createGraphics(), f);
        b.text = "Page 1";
        // Each row gives x, bottom edge and width for orientations 0, 1 and 2, on default paper of
        // 612 by 792 points. Portrait gives x 10, bottom 20 + 700 = 720, width 500. Landscape
        // gives x 792 - 720 = 72, y 10, height 500, so bottom 510. Reverse landscape gives x 20, y
        // 612 - 510 = 102, so bottom 602.
        double[][] want = {{72, 510, 700}, {10, 720, 500}, {20, 602, 700}};
        for (int o = 0; o < 3; o++) {
            f.setOrientation(o);
            b.layoutText();
            // The frame's height is the text layout's height plus 20, and it ends at the bottom of
            // the imageable area.
            double h = b.layout.getBounds().getHeight() + 20;
            assertEquals(new Rectangle2D.Double(want[o][0], want[o][1] - h, want[o][2], h), b.frame);
        }
        b.text = "";
        b.layoutText();
        // Empty text gives an empty frame.
        assertEquals(new Rectangle2D.Double(), b.frame);
    }
}
