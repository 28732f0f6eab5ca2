/*
 * Tests of LayoutRegistry: registering and assigning edge collaborator bundles.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class LayoutRegistryTest {
    @Test
    void registersLooksUpAttachesAndUnregisters() {
        LayoutRegistry r = new LayoutRegistry();
        int[] calls = {0};
        Li li = e -> calls[0]++;
        Map m = r.createBindings();
        m.put(Li.class, li);
        r.register("a", m);
        assertTrue(r.lookup("a", yr.class) instanceof DefaultBendHandler);
        assertTrue(r.lookup("a", ZE.class) instanceof DefaultPathCalculator);
        assertSame(li, r.lookup("a", Li.class));
        assertNull(r.lookup("a", bm.class));
        assertNull(r.lookup("b", yr.class));
        ElementRealizer e = new ElementRealizer();
        r.attachTo(e, "a");
        assertEquals(1, calls[0]);
        assertFalse(e.isValid());
        r.attachTo(e, "a");
        assertEquals(1, calls[0]);
        Set names = r.getNames();
        assertEquals(Set.of("a"), names);
        assertThrows(UnsupportedOperationException.class, () -> names.add("x"));
        r.unregister("a");
        assertTrue(names.isEmpty());
        assertThrows(IllegalArgumentException.class, () -> r.attachTo(e, "a"));
    }

    @Test
    void refusesBundleWithoutRequiredCollaborators() {
        LayoutRegistry r = new LayoutRegistry();
        r.register("a", r.createBindings());
        Object calc = r.lookup("a", ZE.class);
        Map m = r.createBindings();
        m.remove(ZE.class);
        assertEquals("Need PathCalculator instance!",
                assertThrows(IllegalArgumentException.class, () -> r.register("a", m)).getMessage());
        Map n = r.createBindings();
        n.remove(yr.class);
        assertEquals("Need BendHandler instance!",
                assertThrows(IllegalArgumentException.class, () -> r.register("a", n)).getMessage());
        assertSame(calc, r.lookup("a", ZE.class));
    }
}
