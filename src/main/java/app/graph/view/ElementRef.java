/*
 * Refers to a graph element through the node it belongs to.
 */
package app.graph.view;

import app.graph.base.Node;

public class ElementRef {
    private final Node node;

    public ElementRef(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return this.node;
    }
}
