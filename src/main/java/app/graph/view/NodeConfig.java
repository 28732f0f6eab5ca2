/*
 * One named node configuration of NodeRegistry: the part of each kind that draws, tests or lays
 * out the nodes it is assigned to. A part the configuration lacks is null.
 */
package app.graph.view;

import app.graph.view.shape.NodeBoundsProvider;

public class NodeConfig {
    final String name;
    ItemRealizer item;
    NodeEdgeRealizer edgeRealizer;
    NodeLabelRealizer label;
    PortRealizer port;
    GroupRealizer group;
    BendRealizer bend;
    ArrowRealizer arrow;
    ShapeNodeRealizer shape;
    ImageRealizer image;
    LineRealizer line;
    ViewRealizer view;
    public NodeBoundsProvider boundsProvider;
    TextRealizer text;
    EdgeLayoutRealizer edgeLayout;
    SelectionRealizer selection;
    NodeStyle style;
    ViewFactory viewFactory;

    NodeConfig(String name) {
        this.name = name;
    }
}
