/*
 * A named bundle of edge realizer collaborators kept by LayoutRegistry, one slot for each kind.
 * It can be selected like the elements FlagPolicy judges.
 */
package app.graph.view;

public class RealizerRef {
    final String name;
    bm routeOptions;
    p3 spacing;
    wN obstacles;
    L1 portLayout;
    ZR routeSearch;
    ZE pathCalculator;
    N labelPlacer;
    Zw costModel;
    yR connectionRules;
    Iz routingSettings;
    yr bendHandler;
    bp shapeBuilder;
    Zq edgeDecorator;
    Li nodeCollapser;
    Ba graphStyle;
    Lr pathFinder;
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
