/*
 * Orders nodes by the sort key each node's own GraphContext reports, so nodes of different graphs
 * compare by those keys; a node whose graph isn't a GraphContext throws ClassCastException.
 */
package app.graph.view.shape;

import java.util.Comparator;

import app.graph.base.Node;
import app.graph.view.GraphContext;

class NodeComparator implements Comparator {
    public int compare(Object n1, Object n2) {
        Node s1 = (Node) n1;
        Node s2 = (Node) n2;
        GraphContext g1 = (GraphContext) s1.getGraph();
        GraphContext g2 = (GraphContext) s2.getGraph();
        return g1.getSortKey(s1).compareTo(g2.getSortKey(s2));
    }
}
