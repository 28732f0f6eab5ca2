/*
 * Tests of the edit-mode controller across views and hosts, and of the zoom combo box.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import javax.swing.JComboBox;
import org.junit.jupiter.api.Test;

/**
 * Checks ViewModeController, which keeps a current mode and a stack of pushed modes, and installs
 * the top one on its host's current GraphView. When the host switches views, the mode moves from
 * the old view to the new one; a View that is not a GraphView gets no mode. A controller moved to
 * another host, or to none, stops following its first host. A final test checks how ZoomPanel's
 * combo box sets the zoom level and rejects text it cannot parse.
 */
class ViewControlTest {
    @Test
    void modeFollowsStackAndCurrentView() {
        ControllerHost host = new ControllerHost();
        GraphView v1 = new GraphView(), v2 = new GraphView();
        host.setCurrentView(v1);
        ViewModeController c = new ViewModeController(host);
        List log = new ArrayList();
        // Turns each property change into its name plus new value, for example "Mode" followed by
        // the mode's string form.
        c.addPropertyChangeListener(e -> log.add(e.getPropertyName() + e.getNewValue()));
        EditMode a = new EditMode(), b = new EditMode();
        c.setMode(a);
        assertSame(v1, a.getActiveView());
        assertEquals(List.of("Mode" + a), log);
        c.pushMode(b);
        assertTrue(b.isPushed());
        // A pushed mode takes the view's place alone; popping puts the previous mode back.
        assertEquals(List.of(b), v1.getViewModes());
        c.popMode();
        assertSame(a, c.getMode());
        assertEquals(List.of(a), v1.getViewModes());
        host.setCurrentView(v2);
        // Switching the current view clears the old view and installs the mode on the new one.
        assertEquals(List.of(), v1.getViewModes());
        assertEquals(List.of(a), v2.getViewModes());
        host.setCurrentView(new View());
        assertEquals(List.of(), v2.getViewModes());
        // Nothing is pushed any more, so popMode throws EmptyStackException.
        assertThrows(EmptyStackException.class, c::popMode);
        c.addModeListener(a);
        c.addModeListener(b);
        c.addModeListener(a);
        // a was added twice; removing it drops only the first copy, leaving b then a in insertion
        // order.
        c.removeModeListener(a);
        List walked = new ArrayList();
        c.getModeListeners().forEachRemaining(walked::add);
        assertEquals(List.of(b, a), walked);
    }

    @Test
    void aMovedControllerHearsOnlyItsNewHost() {
        ControllerHost h1 = new ControllerHost(), h2 = new ControllerHost();
        GraphView v2 = new GraphView();
        h1.setCurrentView(new GraphView());
        h2.setCurrentView(v2);
        ViewModeController c = new ViewModeController(h1);
        EditMode a = new EditMode();
        c.setMode(a);
        c.setController(h2);
        // Once moved to h2, view changes on h1 no longer reach the controller, so v2 keeps a.
        h1.setCurrentView(new GraphView());
        assertEquals(List.of(a), v2.getViewModes());
        c.setController(null);
        // With no host, a new mode is installed nowhere, and v2 ends up empty.
        c.setMode(new EditMode());
        assertEquals(List.of(), v2.getViewModes());
    }

    @Test
    void zoomComboFitsSizesAndParses() {
        GraphView v = new GraphView();
        JComboBox box = new ZoomPanel(v, new Dimension(400, 300), new Dimension(100, 150)).comboBox;
        box.setSelectedIndex(0);
        assertEquals(250, v.getZoomLevel());
        box.setSelectedIndex(1);
        // The zoom level is kept in tenths of a percent: 1000 is 100% and "125.5 %" gives 1255.
        assertEquals(1000, v.getZoomLevel());
        box.setSelectedItem("125.5 %");
        assertEquals(1255, v.getZoomLevel());
        box.setSelectedItem("x%");
        // Unparsable text is replaced by the current level, written without the space, and the
        // zoom stays at 1255.
        assertEquals("125.5%", box.getSelectedItem());
        assertEquals(1255, v.getZoomLevel());
    }
}
