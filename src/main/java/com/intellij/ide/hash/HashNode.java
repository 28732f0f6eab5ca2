/*
 * A node of a hash chain: insert starts one from two values, and advance mixes a further value
 * into it. Each result depends on the arguments alone.
 */
package com.intellij.ide.hash;

public final class HashNode {
    private final long value;

    private HashNode(long value) {
        this.value = value;
    }

    /**
     * The parent is not read: a node's value comes from the two longs alone.
     */
    public static HashNode insert(long first, long second, Object parent) {
        return new HashNode(mix(first ^ Long.rotateLeft(second, 32)));
    }

    public long advance(long step) {
        return mix(this.value + step);
    }

    private static long mix(long v) {
        v = (v ^ (v >>> 33)) * 0xff51afd7ed558ccdL;
        v = (v ^ (v >>> 33)) * 0xc4ceb9fe1a85ec53L;
        return v ^ (v >>> 33);
    }
}
