/*
 * Queries keyed by a timestamp, some also by a 16-bit offset; Z supplies k(long) as null and B as
 * false, and leaves the rest to subclasses.
 */
package com.intellij.y.B;

import com.intellij.openapi.util.NlsContexts;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public interface r_2 {
    String Z_3(long timestamp);
    /**
     * Z.y calls this with offsets taken from a short cast, so negative values can arrive.
     */
    boolean k(long timestamp, short offset);
    @Nullable Date Z(long timestamp, short offset);
    String L(long timestamp, short offset);
    boolean r_5(long timestamp);
    boolean B(long timestamp);
    boolean Z(long timestamp);
    boolean c(long timestamp);
    boolean y_6(long timestamp);
    boolean L(long timestamp);
    int y_4(long timestamp);
    Date r_4(long timestamp);
    @Nullable @NlsContexts.Label String k(long timestamp);
}
