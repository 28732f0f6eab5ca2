/*
 * Marks a call from a class of this package that may use a constructor kept private to others.
 */
package app.graph.view.shape;

final class AccessMarker {
}
