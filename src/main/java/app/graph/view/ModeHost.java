/*
 * Keeps the edit mode of the views of a ControllerHost, with a stack of temporarily pushed modes,
 * its mode listeners and its property change listeners, and hears when the host's current view
 * changes.
 */
package app.graph.view;

import java.beans.PropertyChangeListener;

import app.graph.base.ListenerSet;

public interface ModeHost {
    void setMode(EditMode mode);

    void pushMode(EditMode mode);

    void popMode();

    void addModeListener(EditMode listener);

    void removeModeListener(EditMode listener);

    ListenerSet getModeListeners();

    void currentViewChanged(View view);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);
}
