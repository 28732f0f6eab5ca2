/*
 * Builds GraphContext graphs that take over listeners, pendings and default settings from a
 * descriptor, and builds nodes whose style comes from two prototype styles. createGraph lets the
 * superclass make the graph and then copies from the descriptor. createNode asks buildStyle for a
 * style holding createCopy results of the normal and selected prototypes. The selected one is
 * picked only for a Graph descriptor.
 */
package app.graph.view.shape;

import java.awt.Color;
import java.util.Iterator;

import app.graph.base.Graph;
import app.graph.base.GraphListener;
import app.graph.base.Node;
import app.graph.view.Graph2DListener;
import app.graph.view.GraphContext;
import app.graph.view.GraphFactory;
import app.graph.view.LayoutGraph;
import app.graph.view.Pending;
import app.graph.view.StyleGroup;

public class NodeStyleFactory extends GraphFactory {
    /**
     * Prototypes that buildStyle passes through createCopy for each node; replacing one affects
     * only nodes created later.
     */
    private LayoutGraph normalStyle;
    private LayoutGraph selectedStyle;
    /**
     * When true, buildStyle returns the whole StyleGroup; otherwise it returns only the active
     * style.
     */
    private boolean useSecondStyle;

    public NodeStyleFactory() {
        this.initStyles();
    }

    public Graph createGraph(Object descriptor) {
        GraphContext g = (GraphContext) super.createGraph(descriptor);
        this.copyChildren(g, descriptor);
        return g;
    }

    protected void copyChildren(GraphContext g, Object descriptor) {
        // Graph listeners come from any Graph descriptor; 2D listeners, pendings and the primary
        // and secondary defaults come only from a GraphContext descriptor. Other descriptors add
        // nothing.
        boolean flowFlag = GraphElement.flowFlag;
        Iterator it;
        if (descriptor instanceof Graph) {
            it = ((Graph) descriptor).getGraphListeners();

            while (it.hasNext()) {
                g.addGraphListener((GraphListener) it.next());
                if (flowFlag) {
                    return;
                }
            }
        }

        if (descriptor instanceof GraphContext) {
            GraphContext src = (GraphContext) descriptor;

            it = src.getGraph2DListeners();
            while (it.hasNext()) {
                g.addGraph2DListener((Graph2DListener) it.next());
                if (flowFlag) {
                    break;
                }
            }

            it = src.getPendings();
            while (it.hasNext()) {
                g.addPending((Pending) it.next());
                if (flowFlag) {
                    break;
                }
            }

            g.setPrimaryDefault(src.getPrimaryDefault());
            g.setSecondaryDefault(src.getSecondaryDefault());
        }

    }

    public Node createNode(Graph g, Object descriptor) {
        LayoutGraph style = this.buildStyle(descriptor);
        // The graph must be a GraphContext, or the cast throws ClassCastException.
        return ((GraphContext) g).createNode(style);
    }

    public LayoutGraph buildStyle(Object descriptor) {
        StyleGroup style = new DefaultStyleGroup();
        LayoutGraph normal = this.getNormalStyle().createCopy();
        style.addStyle(normal);
        LayoutGraph selected = this.getSelectedStyle().createCopy();
        style.addStyle(selected);
        // A Graph descriptor makes the selected copy active, while a plain object or null picks
        // the normal one.
        style.setActiveStyle(descriptor instanceof Graph ? selected : normal);
        return this.useSecondStyle ? style : style.getActiveStyle();
    }

    void initStyles() {
        // Both prototypes are 100 by 60 with the same fill colour and shape type; they differ only
        // in group mode, which is off for normal and on for selected.
        ShapeStyle s = new ShapeStyle();
        s.setSize(100.0, 60.0);
        s.setFillColor(new Color(248, 236, 201));
        s.setShapeType((byte) 6);
        s.setGroupMode(false);
        this.normalStyle = s;
        s = new ShapeStyle();
        s.setSize(100.0, 60.0);
        s.setFillColor(new Color(248, 236, 201));
        s.setShapeType((byte) 6);
        s.setGroupMode(true);
        this.selectedStyle = s;
    }

    public void setNormalStyle(LayoutGraph normalStyle) {
        this.normalStyle = normalStyle;
    }

    public void setSelectedStyle(LayoutGraph selectedStyle) {
        this.selectedStyle = selectedStyle;
    }

    public LayoutGraph getNormalStyle() {
        return this.normalStyle;
    }

    public LayoutGraph getSelectedStyle() {
        return this.selectedStyle;
    }

    public void setUseSecondStyle(boolean useSecondStyle) {
        this.useSecondStyle = useSecondStyle;
    }

    public boolean getUseSecondStyle() {
        return this.useSecondStyle;
    }
}
