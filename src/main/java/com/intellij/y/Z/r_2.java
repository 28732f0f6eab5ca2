package com.intellij.y.Z;

import com.intellij.y.B.k;
import com.intellij.y.c.i;

/**
 * Declares one callback taking an i session and a k, like L.Z.y.
 */
public interface r_2 {
    void y(i session, k timestamp);
}
