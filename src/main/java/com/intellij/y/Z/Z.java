package com.intellij.y.Z;

import com.intellij.ide.y.j;

/**
 * Checked exception that can wrap a cause; a j array is kept in one static field, so every
 * instance and caller shares whatever array was last set.
 */
public class Z extends Exception {
    private static j[] y;

    static {
        if (y() != null) {
            y(new j[4]);
        }
    }

    public Z() {}

    public Z(Throwable cause) {
        super(cause);
    }

    public static void y(j[] pool) {
        Z.y = pool;
    }

    public static j[] y() {
        return y;
    }
}
