/*
 * Walks a copy of a list of listeners, in order.
 */
package app.graph.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListenerSet implements Iterator {
    private final Iterator listeners;

    ListenerSet(List listeners) {
        this.listeners = new ArrayList(listeners).iterator();
    }

    public boolean hasNext() {
        return this.listeners.hasNext();
    }

    public Object next() {
        return this.listeners.next();
    }
}
