/*
 * Stand-in for the outside NotNull annotation: a plain marker that a method never returns null.
 */
package org.jetbrains.annotations;

public @interface NotNull {
}
