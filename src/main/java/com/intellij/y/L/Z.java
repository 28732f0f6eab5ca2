package com.intellij.y.L;

import com.intellij.y.B.k;
import com.intellij.y.c.i;

import org.jetbrains.annotations.Nullable;

/**
 * The sink type r_2.y takes; y() may return null when no k is held.
 */
public interface Z {
    @Nullable k y();
    void y(i session, k timestamp);
}
