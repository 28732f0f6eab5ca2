/*
 * A value the com.intellij.y.L lookups map to and from.
 */
package com.intellij.y.B;

public class k {
}
