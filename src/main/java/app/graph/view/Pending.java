/*
 * A piece of work a GraphContext keeps until it is done.
 */
package app.graph.view;

public interface Pending {
}
