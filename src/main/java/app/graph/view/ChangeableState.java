/*
 * Contract for a state that can be enabled and can be activated or deactivated against an
 * EventTarget. ChangeListeners are told of changes.
 */
package app.graph.view;

import javax.swing.event.ChangeListener;

public interface ChangeableState {

    boolean isEnabledFlag();

    boolean canHandle(EventTarget target);

    boolean isActive();

    void activate();

    void setTarget(EventTarget target);

    void deactivate();

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
