/*
 * Decides whether a graph element is accepted.
 */
package app.graph.util;

public interface ElementPredicate {
    boolean accepts(Object item);
}
