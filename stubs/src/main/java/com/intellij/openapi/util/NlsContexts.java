/*
 * Stand-in for the outside NlsContexts holder: its nested Label marks a method whose text is shown
 * as a label.
 */
package com.intellij.openapi.util;

public final class NlsContexts {
    public @interface Label {
    }
}
