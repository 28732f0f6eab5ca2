/*
 * Stand-in for the outside Nullable annotation: a plain marker that a method may return null.
 */
package org.jetbrains.annotations;

public @interface Nullable {
}
