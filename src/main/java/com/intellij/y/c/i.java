/*
 * The session that com.intellij.y.L and com.intellij.y.Z callbacks are handed.
 */
package com.intellij.y.c;

public class i {
}
