/*
 * Tests of LayoutRegistry: registering and assigning edge collaborator bundles.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Checks that LayoutRegistry starts every bundle from createBindings with a default bend handler
 * and path calculator, and then answers lookups by name and class. A collaborator added to the
 * bundle replaces nothing else and is returned as is. attachTo applies a bundle to a realizer
 * once, and getNames is a read-only view that follows later unregistering. A bundle missing a
 * required calculator or handler is refused without disturbing the one already held under that
 * name.
 */
class LayoutRegistryTest {
    @Test
    void registersLooksUpAttachesAndUnregisters() {
        LayoutRegistry r = new LayoutRegistry();
        int[] calls = {0};
        // The collapser only counts its calls, so the test can tell whether attachTo ran it.
        NodeCollapser collapser = e -> calls[0]++;
        Map m = r.createBindings();
        m.put(NodeCollapser.class, collapser);
        r.register("a", m);
        assertTrue(r.lookup("a", BendHandler.class) instanceof DefaultBendHandler);
        assertTrue(r.lookup("a", PathCalculator.class) instanceof DefaultPathCalculator);
        assertSame(collapser, r.lookup("a", NodeCollapser.class));
        assertNull(r.lookup("a", RouteOptions.class));
        assertNull(r.lookup("b", BendHandler.class));
        ElementRealizer e = new ElementRealizer();
        r.attachTo(e, "a");
        assertEquals(1, calls[0]);
        assertFalse(e.isValid());
        // A second attachTo with the same name on the same realizer leaves the count at 1, so the
        // bundle is not applied again.
        r.attachTo(e, "a");
        assertEquals(1, calls[0]);
        Set names = r.getNames();
        assertEquals(Set.of("a"), names);
        assertThrows(UnsupportedOperationException.class, () -> names.add("x"));
        r.unregister("a");
        // names was taken before unregister, so this shows the view tracks the registry rather
        // than holding a snapshot.
        assertTrue(names.isEmpty());
        assertThrows(IllegalArgumentException.class, () -> r.attachTo(e, "a"));
    }

    @Test
    void refusesBundleWithoutRequiredCollaborators() {
        LayoutRegistry r = new LayoutRegistry();
        r.register("a", r.createBindings());
        // Kept so that, after both refused registrations, the same calculator can be shown still
        // in place.
        Object calc = r.lookup("a", PathCalculator.class);
        Map m = r.createBindings();
        m.remove(PathCalculator.class);
        assertEquals("Need PathCalculator instance!",
                assertThrows(IllegalArgumentException.class, () -> r.register("a", m)).getMessage());
        Map n = r.createBindings();
        n.remove(BendHandler.class);
        assertEquals("Need BendHandler instance!",
                assertThrows(IllegalArgumentException.class, () -> r.register("a", n)).getMessage());
        assertSame(calc, r.lookup("a", PathCalculator.class));
    }
}
