/*
 * An edge realizer that works with a LayoutRegistry bundle of collaborators and keeps named style
 * properties. The ...Class fields cache the Class of each collaborator slot once LayoutRegistry
 * has loaded it.
 */
package app.graph.view;

import java.util.HashMap;
import java.util.Map;

public class ElementRealizer extends EdgeRealizer {
    static Class graphStyleClass;
    static Class routingSettingsClass;
    static Class portLayoutClass;
    static Class nodeCollapserClass;
    static Class pathFinderClass;
    static Class labelPlacerClass;
    static Class pathCalculatorClass;
    static Class routeSearchClass;
    static Class edgeDecoratorClass;
    static Class costModelClass;
    static Class routeOptionsClass;
    static Class shapeBuilderClass;
    static Class spacingClass;
    static Class obstaclesClass;
    static Class connectionRulesClass;
    static Class bendHandlerClass;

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
