/*
 * Value map whose lookup returns, for a Node key, the parent node the owning GraphElement reports;
 * other keys fail the cast.
 */
package app.graph.view.shape;

import app.graph.base.Node;
import app.graph.util.ValueMapAdapter;

class NodeValueMap extends ValueMapAdapter {
    private final GraphElement owner;

    NodeValueMap(GraphElement owner) {
        this.owner = owner;
    }

    public Object get(Object key) {
        return this.owner.getParentNode((Node) key);
    }
}
