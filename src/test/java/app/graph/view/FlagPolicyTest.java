/*
 * Tests of FlagPolicy: which items it accepts by their selection and its masks.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.base.EdgeData;
import app.graph.base.Node;
import org.junit.jupiter.api.Test;

class FlagPolicyTest {
    @Test
    void judgesEachItemBySelectionAndItsMask() {
        GraphContext c = new GraphContext();
        // Only on is selected and only hidden is invisible; off keeps the default state.
        LayoutGraph on = new LayoutGraph(), off = new LayoutGraph(), hidden = new LayoutGraph();
        on.setSelected(true);
        hidden.setVisible(false);
        Node n1 = c.createNode(on), n2 = c.createNode(off);
        EdgeData e = c.createEdge(n1, n2);
        RealizerRef ref = new RealizerRef("r");
        // node: selected only, edge: unselected only, label: none, port: both
        FlagPolicy f = new FlagPolicy(c, 1, 2, 0, 3);
        // With the first masks the selected n1 passes and the unselected n2 does not, and the port
        // hosts split the same way, on accepted and off refused.
        assertTrue(f.accepts(n1));
        assertFalse(f.accepts(n2));
        assertTrue(f.accepts(new PortHost(on, null)));
        assertFalse(f.accepts(new PortHost(off, null)));
        assertTrue(f.accepts(e));
        assertTrue(f.accepts(ref));
        c.getRealizer(e).setSelected(true);
        ref.setSelected(true);
        // Selecting the edge's realizer and the reference turns both away, since the edge mask
        // admits only unselected items.
        assertFalse(f.accepts(e));
        assertFalse(f.accepts(ref));
        assertFalse(f.accepts(new ElementRef(n1)) || f.accepts(new ElementRef(n2)));
        assertFalse(f.accepts(new LabelRef(on)) || f.accepts(new LabelRef(off)));
        assertTrue(f.accepts(new GroupNodeRef(on, true)) && f.accepts(new GroupNodeRef(on, false)));
        // An object of no known kind is refused.
        assertFalse(f.accepts("other"));
        f.setNodeFlags(2);
        f.setLabelFlags(1);
        f.setPortFlags(1);
        // Switching the node mask to unselected reverses n1 and n2, and a label mask of 1 now lets
        // the element and label references of the selected node through.
        assertFalse(f.accepts(n1));
        assertTrue(f.accepts(n2));
        assertTrue(f.accepts(new ElementRef(n1)) && f.accepts(new LabelRef(on)));
        assertTrue(f.accepts(new GroupNodeRef(null, true)));
        assertFalse(f.accepts(new GroupNodeRef(hidden, true)));
        assertFalse(f.accepts(new GroupNodeRef(on, false)));
    }
}
