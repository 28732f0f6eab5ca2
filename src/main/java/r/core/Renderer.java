/*
 * Renders what a view shows.
 */
package r.core;

public interface Renderer {
}
