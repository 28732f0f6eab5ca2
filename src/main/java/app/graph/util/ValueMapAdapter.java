/*
 * A simple map from keys to values: set stores a value under a key and get reads it back, null for
 * a key never set.
 */
package app.graph.util;

import java.util.HashMap;
import java.util.Map;

public class ValueMapAdapter {
    private final Map values = new HashMap();

    public void set(Object key, Object value) {
        this.values.put(key, value);
    }

    public Object get(Object key) {
        return this.values.get(key);
    }
}
