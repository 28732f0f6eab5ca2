/*
 * Something a ChangeableState can be set against.
 */
package app.graph.view;

public interface EventTarget {
}
