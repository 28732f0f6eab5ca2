/*
 * Partial r_2 base whose y unpacks one XOR-masked long into the timestamp and offset pair for the
 * abstract k(long, short), with one static string shared through y(String) and c().
 */
package com.intellij.y.B;

import com.intellij.openapi.util.NlsContexts;

import org.jetbrains.annotations.Nullable;

public abstract class Z implements r_2 {
    private static String y;

    static {
        if (c() != null) {
            y("tN5Nic");
        }
    }

    protected Z() {}

    @Override
    @Nullable @NlsContexts.Label
    public String k(long timestamp) {
        return null;
    }

    public boolean y(long payload, boolean result) {
        // the decoded value holds the timestamp in its upper bits and the offset in its low 16 bits
        long decoded = payload ^ 0x4b63ba5b2dbfL;
        // The unsigned shift keeps the timestamp non-negative, and the short cast makes offsets of
        // 0x8000 or more negative: a decoded 0x2FFFF gives timestamp 2 and offset -1.
        return k(decoded >>> 16, (short) (decoded << 48 >>> 48));
    }

    @Override public boolean B(long timestamp) {
        return false;
    }

    public static void y(String key) {
        Z.y = key;
    }

    public static String c() {
        return y;
    }
}
