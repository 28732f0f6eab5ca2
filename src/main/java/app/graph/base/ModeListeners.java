/*
 * Keeps listeners in the order they were appended.
 */
package app.graph.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores listeners in a list; cursor walks a copy, so appending or removing during a walk leaves
 * that walk unchanged.
 */
public class ModeListeners {
    private final List listeners = new ArrayList();

    public void append(Object listener) {
        this.listeners.add(listener);
    }

    /**
     * Drops only the first equal entry, so a listener appended twice stays in once.
     */
    public void remove(Object listener) {
        this.listeners.remove(listener);
    }

    public ListenerSet cursor() {
        return new ListenerSet(this.listeners);
    }
}
