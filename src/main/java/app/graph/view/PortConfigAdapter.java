/*
 * Adapts one shared LayoutGraph template, built from a class-keyed data map, to the port
 * containment, painting and intersection callbacks. The constructor builds the template once and
 * records which of three entries the map holds. Each callback wraps the template in a fresh
 * GenericNode through configure, which stamps the port, its bounds and its selection. It then
 * delegates the test or the paint to that node, throwing IllegalStateException when the matching
 * entry was missing. The color and line style accessors act on the shared template, so a change
 * shows on every port painted afterwards.
 */
package app.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortConfigAdapter implements PortContainment, PortPainter, PortIntersection {

    /**
     * The name that buildAdapter passes to NodeRegistry.configureNode.
     */
    private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
    /**
     * Blank template shared by all adapters: zero size, null fill, line and outline colors, and no
     * labels. It is built once when the class loads.
     */
    private static final LayoutGraph defaultPort = createDefaultPort();

    private final LayoutGraph adapter;
    private final boolean containsEnabled;
    private final boolean intersectEnabled;
    private final boolean paintEnabled;
    private boolean selected;
    /**
     * These Class fields start null and are filled by loadClass on first use; later lookups reuse
     * the cached value.
     */
    static Class containsTestClass;
    static Class intersectionTestClass;
    static Class painterClass;
    static Class defaultedPartClass;

    public PortConfigAdapter(Map dataMap) {
        // buildAdapter may put a DefaultPortPart into dataMap, so the caller's map can change
        // here.
        this.adapter = buildAdapter(dataMap);
        // A flag is true only when the value stored under the Class key is an instance of that
        // class; an absent or null entry leaves it false.
        this.containsEnabled = matchesType(containsTestClass != null ? containsTestClass : (containsTestClass = loadClass("app.graph.view.ShapeNodeRealizer")), dataMap);
        this.intersectEnabled = matchesType(intersectionTestClass != null ? intersectionTestClass : (intersectionTestClass = loadClass("app.graph.view.LineRealizer")), dataMap);
        this.paintEnabled = matchesType(painterClass != null ? painterClass : (painterClass = loadClass("app.graph.view.NodeStyle")), dataMap);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean contains(PortHost port, double x, double y) {
        if (!this.containsEnabled) {
            throw new IllegalStateException("No ContainsTest implementation");
        }
        // The containment test runs on a per-port wrapper, so the port's bounds, not the
        // template's zero size, decide the result.
        return this.adapterFor(port).contains(x, y);
    }

    @Override
    public void paint(PortHost port, Graphics2D graphics) {
        if (this.paintEnabled) {
            LayoutGraph layout = this.adapterFor(port);
            // This overrides the selection set in configure, adding the graphics-aware
            // PortHost.isSelected check to the adapter's own flag.
            layout.setSelected(this.isSelected() && PortHost.isSelected(port, graphics));
            layout.paint(graphics);
            // After painting, the method returns unless LayoutGraph.controlFlag is set, in which
            // case control reaches the throw below.
            if (!LayoutGraph.controlFlag) {
                return;
            }
        }
        throw new IllegalStateException("No Painter implementation.");
    }

    @Override
    public boolean intersects(PortHost port, double left, double top, double width, double height, Point2D anchor) {
        if (!this.intersectEnabled) {
            throw new IllegalStateException("No IntersectionTest implementation.");
        }
        return this.adapterFor(port).findIntersection(left, top, width, height, anchor);
    }

    public Color getFillColor() {
        return this.adapter.getFillColor();
    }

    public void setFillColor(Color fill) {
        this.adapter.setFillColor(fill);
    }

    public Color getLineColor() {
        return this.adapter.getLineColor();
    }

    public void setLineColor(Color line) {
        this.adapter.setLineColor(line);
    }

    public Color getOutlineColor() {
        return this.adapter.getOutlineColor();
    }

    public void setOutlineColor(Color outline) {
        this.adapter.setOutlineColor(outline);
    }

    public LineStyle getLineStyle() {
        return this.adapter.getLineStyle();
    }

    public void setLineStyle(LineStyle style) {
        this.adapter.setLineStyle(style);
    }

    /**
     * Per-port values go on a new wrapper node rather than on the template, so one port's bounds
     * and selection do not carry over to the next. Subclasses can override this to add more
     * per-port state.
     */
    protected LayoutGraph configure(LayoutGraph layout, PortHost port) {
        GenericNode node = new GenericNode(layout);
        node.setStyleProperty(PORT_KEY, port);
        node.setBounds(PortHost.getBounds(port));
        // The selection is true only when this adapter and the port are both selected.
        node.setSelected(this.isSelected() && port.isSelected());
        return node;
    }

    private LayoutGraph adapterFor(PortHost port) {
        return this.configure(this.adapter, port);
    }

    /**
     * The properties are reset explicitly, so the template starts with nothing visible of its own.
     */
    private static LayoutGraph createDefaultPort() {
        GenericNode layout = new GenericNode();
        layout.setSize(0.0, 0.0);
        layout.setFillColor(null);
        layout.setLineColor(null);
        layout.setOutlineColor(null);
        // strip every label from the template
        while (layout.labelCount() > 0) {
            // Index 0 is removed each time because every removal shifts the remaining labels down;
            // the loop ends once labelCount reaches 0.
            layout.removeLabel(layout.getLabel(0));
        }
        return layout;
    }

    private static LayoutGraph buildAdapter(Map dataMap) {
        // When the map has no valid entry for this class, a DefaultPortPart is stored under it, so
        // the node configuration below always finds one.
        if (!matchesType(defaultedPartClass != null ? defaultedPartClass : (defaultedPartClass = loadClass("app.graph.view.PortRealizer")), dataMap)) {
            dataMap.put(defaultedPartClass != null ? defaultedPartClass : (defaultedPartClass = loadClass("app.graph.view.PortRealizer")), new DefaultPortPart());
        }
        GenericNode node = new GenericNode(defaultPort);
        // The map's entries are applied to the new node under the TEMPORARY key.
        NodeRegistry.configureNode(node, TEMPORARY_KEY, dataMap);
        return node;
    }

    private static boolean matchesType(Class type, Map dataMap) {
        // A key that maps to null gives false, because isInstance(null) is false.
        return type.isInstance(dataMap.get(type));
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
     * only the message, so the lazy lookups can be used inside expressions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }
}
