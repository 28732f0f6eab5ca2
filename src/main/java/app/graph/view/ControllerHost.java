/*
 * Holds the views of a controller and the current one, and tells its view listeners when the
 * current view changes.
 */
package app.graph.view;

import java.util.ArrayList;
import java.util.List;

public class ControllerHost {
    private final List viewListeners = new ArrayList();
    private View currentView;

    public void addViewListener(ModeHost listener) {
        this.viewListeners.add(listener);
    }

    public void removeViewListener(ModeHost listener) {
        this.viewListeners.remove(listener);
    }

    public View getCurrentView() {
        return this.currentView;
    }

    public void setCurrentView(View view) {
        if (view != this.currentView) {
            this.currentView = view;
            Object[] listeners = this.viewListeners.toArray();
            for (int i = 0; i < listeners.length; ++i) {
                ((ModeHost) listeners[i]).currentViewChanged(view);
            }
        }
    }
}
