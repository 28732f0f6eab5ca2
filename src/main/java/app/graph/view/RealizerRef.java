/*
 * A named bundle of edge realizer collaborators kept by LayoutRegistry, one slot for each kind.
 * It can be selected like the elements FlagPolicy judges.
 */
package app.graph.view;

public class RealizerRef {
    final String name;
    RouteOptions routeOptions;
    Spacing spacing;
    Obstacles obstacles;
    PortLayout portLayout;
    RouteSearch routeSearch;
    PathCalculator pathCalculator;
    LabelPlacer labelPlacer;
    CostModel costModel;
    ConnectionRules connectionRules;
    RoutingSettings routingSettings;
    BendHandler bendHandler;
    ShapeBuilder shapeBuilder;
    EdgeDecorator edgeDecorator;
    NodeCollapser nodeCollapser;
    GraphStyle graphStyle;
    PathFinder pathFinder;
    private boolean selected;

    RealizerRef(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
