package com.intellij.y.L;

import com.intellij.y.B.k;
import com.intellij.y.c.i;

import org.jetbrains.annotations.NotNull;

public interface r_2 {

    /**
     * Callers may rely on a non-null k for any id.
     */
    @NotNull k y(long id);

    /**
     * Implementations may throw any checked exception, so callers must handle Exception.
     */
    void y(long instant, short flags, Z sink, i session)
            throws Exception;
}
