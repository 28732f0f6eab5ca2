/*
 * An edge of a Graph, joining a source node to a target node.
 */
package app.graph.base;

public class EdgeData {
    final Node source;
    final Node target;

    EdgeData(Node source, Node target) {
        this.source = source;
        this.target = target;
    }
}
