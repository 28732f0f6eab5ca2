/*
 * A node of a linked path, walked through its neighbours.
 */
package app.graph.view;

public interface Traversable {
    Traversable getNext();

    Traversable getPrevious();
}
