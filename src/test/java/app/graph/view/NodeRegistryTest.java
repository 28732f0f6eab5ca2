/*
 * Tests of NodeRegistry: registering, assigning and drawing through node configurations.
 */
package app.graph.view;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.view.shape.NodeBoundsProvider;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.jupiter.api.Test;

/**
 * Checks that NodeRegistry registers node configurations by name and applies them to GenericNode
 * instances. Assigning a configuration runs its realizer update and then asks its bounds provider
 * to lay out and measure the node. Parts are looked up by their exact interface class.
 * Re-registering a name replaces its configuration, and removing it makes assignment fail with a
 * message that names the key. Parts are built as lambdas, or as dynamic proxies that log each
 * method name.
 */
class NodeRegistryTest {
    /**
     * Shared call log: each test appends realizer updates and provider method names here in the
     * order they happen.
     */
    final List log = new ArrayList();
    final Rectangle2D box = new Rectangle2D.Double(1, 2, 3, 4);

    /**
     * Builds a dynamic proxy for interface k in which every method call goes to h.
     */
    static Object part(Class k, InvocationHandler h) {
        return Proxy.newProxyInstance(k.getClassLoader(), new Class[] {k}, h);
    }

    Map definition() {
        Map m = new HashMap();
        m.put(EdgeLayoutRealizer.class, (EdgeLayoutRealizer) n -> log.add("update " + n.getConfig().name));
        // ArrayList.add returns true, so every call on this proxy is logged by method name and
        // answers box.
        m.put(NodeBoundsProvider.class, part(NodeBoundsProvider.class, (p, f, a) -> log.add(f.getName()) ? box : null));
        return m;
    }

    @Test
    void registersAssignsAndConfigures() {
        NodeRegistry reg = new NodeRegistry();
        reg.registerNode("a", definition());
        GenericNode node = new GenericNode();
        reg.assignNode(node, "a");
        // Assignment runs the realizer update first, then updateLayout, then getBounds, and the
        // node takes the returned bounds.
        assertEquals(List.of("update a", "updateLayout", "getBounds"), log);
        assertEquals(box, node.getBounds());
        // Assigning the same name to the same node again adds nothing to the log.
        reg.assignNode(node, "a");
        assertEquals(3, log.size());
        // The static configureNode applies a definition under its own name without registering it,
        // so getNodeNames is still just "a".
        NodeRegistry.configureNode(node, "t", definition());
        assertEquals("update t", log.get(3));
        assertEquals(Set.of("a"), reg.getNodeNames());
    }

    @Test
    void looksPartsUpByExactClass() {
        NodeRegistry reg = new NodeRegistry();
        Map m = reg.createMap();
        // Puts one proxy under each interface-typed field of NodeConfig; the size check of 17 ties
        // the test to that field list.
        for (Field f : NodeConfig.class.getDeclaredFields())
            if (f.getType().isInterface())
                m.put(f.getType(), part(f.getType(), (p, x, a) -> null));
        assertEquals(17, m.size());
        reg.registerNode("a", m);
        for (Object k : m.keySet())
            assertSame(m.get(k), reg.getRealizer("a", (Class) k), k.toString());
        // After the caller's map is cleared, lookups on "a" still answer. A subtype key such as
        // DefaultPortPart, or an unknown name, gives null.
        m.clear();
        assertNotNull(reg.getRealizer("a", NodeStyle.class));
        assertNull(reg.getRealizer("a", DefaultPortPart.class));
        assertNull(reg.getRealizer("b", PortRealizer.class));
    }

    @Test
    void reRegisterRemoveAndErrors() {
        NodeRegistry reg = new NodeRegistry();
        reg.registerNode("a", definition());
        GenericNode node = new GenericNode();
        reg.assignNode(node, "a");
        NodeConfig old = node.getConfig();
        // Registering an empty map under "a" gives the node a new configuration on the next
        // assignment, while its bounds stay box.
        reg.registerNode("a", new HashMap());
        reg.assignNode(node, "a");
        assertNotSame(old, node.getConfig());
        assertEquals(box, node.getBounds());
        reg.removeNode("a");
        assertTrue(reg.getNodeNames().isEmpty());
        Exception e = assertThrows(IllegalArgumentException.class, () -> reg.assignNode(node, "a"));
        assertEquals("Given configuration for GenericNodeRealizer does not exist: \"a\"", e.getMessage());
    }
}
