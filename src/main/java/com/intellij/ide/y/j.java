/*
 * An entry of the pool that com.intellij.y.Z.Z shares among its instances.
 */
package com.intellij.ide.y;

public class j {
}
