/*
 * Drives the library as a caller would: registers a node configuration and assigns it to a node,
 * paints two ports through a port adapter, builds a graph with the node style factory and filters
 * its nodes by selection, printing what each step computed.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Map;

import app.graph.base.Graph;
import app.graph.base.Node;
import app.graph.base.NodeCursor;
import app.graph.view.FlagPolicy;
import app.graph.view.GenericNode;
import app.graph.view.GraphContext;
import app.graph.view.NodeRegistry;
import app.graph.view.NodeStyle;
import app.graph.view.PortConfigAdapter;
import app.graph.view.PortHost;
import app.graph.view.ShapeNodeRealizer;
import app.graph.view.shape.NodeStyleFactory;

public class Example {
    public static void main(String[] args) {
        // A configuration whose style fills the node's bounds and whose shape is the inscribed
        // ellipse.
        NodeStyle fill = (node, g) -> {
            g.setColor(node.getFillColor());
            g.fill(node.getBounds());
        };
        ShapeNodeRealizer ellipse = (node, x, y) -> {
            Rectangle2D b = node.getBounds();
            double dx = (x - b.getCenterX()) / (b.getWidth() / 2), dy = (y - b.getCenterY()) / (b.getHeight() / 2);
            return dx * dx + dy * dy <= 1.0;
        };
        NodeRegistry registry = new NodeRegistry();
        Map cfg = registry.createMap();
        cfg.put(NodeStyle.class, fill);
        cfg.put(ShapeNodeRealizer.class, ellipse);
        registry.registerNode("round", cfg);
        GenericNode node = new GenericNode();
        node.setBounds(new Rectangle2D.Double(0, 0, 40, 20));
        registry.assignNode(node, "round");
        System.out.println("configurations: " + registry.getNodeNames());
        System.out.println("round node contains (20,10): " + node.contains(20, 10) + ", (1,1): " + node.contains(1, 1));

        // Two ports painted through one adapter; the adapter's fill colour shows on both.
        PortConfigAdapter ports = new PortConfigAdapter(cfg);
        ports.setFillColor(Color.RED);
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        PortHost left = new PortHost(node, new Rectangle2D.Double(0, 0, 10, 10));
        PortHost right = new PortHost(node, new Rectangle2D.Double(30, 30, 10, 10));
        ports.paint(left, g);
        ports.paint(right, g);
        g.dispose();
        System.out.println("pixel in left port red: " + (image.getRGB(5, 5) == Color.RED.getRGB())
                + ", in right port red: " + (image.getRGB(35, 35) == Color.RED.getRGB())
                + ", between them red: " + (image.getRGB(20, 20) == Color.RED.getRGB()));
        System.out.println("right port contains (35,35): " + ports.contains(right, 35, 35) + ", (31,31): " + ports.contains(right, 31, 31));

        // A graph of styled nodes, two of them selected, filtered by selection.
        NodeStyleFactory factory = new NodeStyleFactory();
        GraphContext graph = (GraphContext) factory.createGraph(new GraphContext());
        Node a = factory.createNode(graph, null);
        Node b = factory.createNode(graph, null);
        Node c = factory.createNode(graph, new Graph());
        graph.getRealizer(a).setSelected(true);
        graph.getRealizer(c).setSelected(true);
        FlagPolicy selectedOnly = new FlagPolicy(graph);
        int accepted = 0;
        int total = 0;
        for (NodeCursor cursor = graph.nodeCursor(); cursor.hasCurrent(); cursor.next(), ++total) {
            if (selectedOnly.accepts(cursor.current())) {
                ++accepted;
            }
        }
        System.out.println("selected nodes accepted: " + accepted + " of " + total);
        selectedOnly.setNodeFlags(FlagPolicy.DENY);
        System.out.println("with DENY, node b accepted: " + selectedOnly.accepts(b) + ", node a accepted: " + selectedOnly.accepts(a));
    }
}
