/*
 * Tests of the checked exception Z.
 */
package com.intellij.y.Z;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * Checks that Z is a checked exception, not a RuntimeException, and that getCause returns the very
 * cause given to its constructor.
 */
class ZTest {
    @Test
    void isCheckedExceptionKeepingItsCause() {
        IOException cause = new IOException("disk");
        Exception thrown = new Z(cause);
        assertFalse(thrown instanceof RuntimeException);
        assertSame(cause, thrown.getCause());
    }
}
