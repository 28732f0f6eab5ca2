/*
 * Tests of Z.y: unmasking a payload into the timestamp and offset handed to k.
 */
package com.intellij.y.B;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Checks that Z.y splits a masked 64-bit payload into the timestamp and 16-bit offset it hands to
 * k, and that y's result matches what k returns. Recorder logs each k call as timestamp/offset and
 * gives the other methods empty bodies.
 */
class ZTest {
    /**
     * Each test input is the wanted decoded value XORed with this constant.
     */
    static final long MASK = 0x4b63ba5b2dbfL;

    static class Recorder extends Z {
        final List calls = new ArrayList();

        public boolean k(long timestamp, short offset) {
            this.calls.add(timestamp + "/" + offset);
            // Tying the answer to the offset's sign lets each assertion on y's result also confirm
            // which offset was decoded.
            return offset > 0;
        }

        public String Z_3(long t) { return null; }
        public Date Z(long t, short o) { return null; }
        public String L(long t, short o) { return null; }
        public boolean r_5(long t) { return false; }
        public boolean Z(long t) { return false; }
        public boolean c(long t) { return false; }
        public boolean y_6(long t) { return false; }
        public boolean L(long t) { return false; }
        public int y_4(long t) { return 0; }
        public Date r_4(long t) { return null; }
    }

    @Test
    void unmasksPayloadIntoTimestampAndSignedOffset() {
        Recorder z = new Recorder();
        // 0x2FFFF should give offset -1, its low 16 bits 0xFFFF read as a signed short, and
        // timestamp 2 from the bits above them.
        assertFalse(z.y(0x2FFFFL ^ MASK, false));
        // the top bit of the decoded value stays in the timestamp, which never turns negative
        assertTrue(z.y(0x8000000000000001L ^ MASK, false));
        // The second timestamp is 2^47: the top bit shifted down 16 places without sign extension.
        assertEquals(List.of("2/-1", "140737488355328/1"), z.calls);
    }
}
