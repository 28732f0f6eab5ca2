/*
 * A view of a graph: whether it paints antialiased, the rendering hints it paints with (holding
 * the antialiasing hints while antialiasing is on), the edit modes attached to it and its zoom
 * level in tenths of a percent.
 */
package app.graph.view;

import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphView extends View {
    private boolean antialiasing;
    private final Map hints = new HashMap();
    private final List viewModes = new ArrayList();
    private int zoomLevel = 1000;

    public boolean useAntialiasing() {
        return this.antialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
        if (antialiasing) {
            this.hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            this.hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        } else {
            this.hints.remove(RenderingHints.KEY_ANTIALIASING);
            this.hints.remove(RenderingHints.KEY_TEXT_ANTIALIASING);
        }
    }

    public Map renderingHints() {
        return this.hints;
    }

    public void addViewMode(EditMode mode) {
        this.viewModes.add(mode);
    }

    public void removeViewMode(EditMode mode) {
        this.viewModes.remove(mode);
    }

    public List getViewModes() {
        return this.viewModes;
    }

    public int getZoomLevel() {
        return this.zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
