package com.intellij.y.L;

import com.intellij.y.B.k;

/**
 * Maps a k value to this package's r_2, not the one in B.
 */
public interface L {
    r_2 y(k timestamp);
}
