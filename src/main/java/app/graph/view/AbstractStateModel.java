/*
 * Base ChangeableState holding an enabled flag, an active flag and a list of ChangeListeners.
 * activate and deactivate fire one ChangeEvent only when the active flag actually flips, while
 * setEnabled fires nothing. Subclasses supply canHandle and setTarget.
 */
package app.graph.view;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class AbstractStateModel implements ChangeableState {

    private boolean enabled = true;
    private boolean active;
    /**
     * Duplicates are allowed, so a listener added twice is told twice; removeChangeListener drops
     * only one occurrence.
     */
    private ArrayList listeners = new ArrayList();

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabledFlag() {
        return this.enabled;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public void activate() {
        if (!this.active) {
            this.active = true;
            this.fireStateChanged();
        }
    }

    @Override
    public void deactivate() {
        if (this.active) {
            this.active = false;
            this.fireStateChanged();
        }
    }

    protected void fireStateChanged() {
        boolean controlFlag = LayoutGraph.controlFlag;
        if (!this.listeners.isEmpty()) {
            // A single event object is shared by every listener in this pass.
            ChangeEvent event = new ChangeEvent(this);
            ChangeListener[] array = new ChangeListener[this.listeners.size()];
            // The list is copied to an array first, so a listener that adds or removes listeners
            // does not disturb this pass.
            this.listeners.toArray(array);
            // Listeners are called from last to first, so the most recently added one hears first.
            // When LayoutGraph.controlFlag is set, the loop ends after one call.
            int i = array.length - 1;
            do {
                if (i < 0) {
                    return;
                }
                array[i].stateChanged(event);
                --i;
            } while (!controlFlag);
        }
    }

    @Override
    public void addChangeListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeChangeListener(ChangeListener listener) {
        this.listeners.remove(listener);
    }
}
