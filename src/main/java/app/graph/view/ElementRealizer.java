/*
 * An edge realizer that works with a LayoutRegistry bundle of collaborators and keeps named style
 * properties. The class$r$I$... fields cache the Class of each collaborator slot once
 * LayoutRegistry has loaded it.
 */
package app.graph.view;

import java.util.HashMap;
import java.util.Map;

public class ElementRealizer extends EdgeRealizer {
    static Class class$r$I$Ba;
    static Class class$r$I$Iz;
    static Class class$r$I$L1;
    static Class class$r$I$Li;
    static Class class$r$I$Lr;
    static Class class$r$I$N;
    static Class class$r$I$ZE;
    static Class class$r$I$ZR;
    static Class class$r$I$Zq;
    static Class class$r$I$Zw;
    static Class class$r$I$bm;
    static Class class$r$I$bp;
    static Class class$r$I$p3;
    static Class class$r$I$wN;
    static Class class$r$I$yR;
    static Class class$r$I$yr;

    private RealizerRef realizer;
    private final Map styleProperties = new HashMap();
    private boolean valid = true;

    static RealizerRef realizerOf(ElementRealizer element) {
        return element.realizer;
    }

    static void setRealizer(ElementRealizer element, RealizerRef realizer) {
        element.realizer = realizer;
    }

    public Object getStyleProperty(String key) {
        return this.styleProperties.get(key);
    }

    public void setStyleProperty(String key, Object value) {
        this.styleProperties.put(key, value);
    }

    /**
     * Marks the edge to be laid out and drawn again.
     */
    public void invalidate() {
        this.valid = false;
    }

    public boolean isValid() {
        return this.valid;
    }

    /**
     * Does what PortConfigAdapter.loadClass does: a missing class becomes a NoClassDefFoundError.
     */
    static Class loadClass(String name) {
        return PortConfigAdapter.loadClass(name);
    }
}
