/*
 * Declares one lookup returning a Date for a timestamp and 16-bit offset.
 */
package com.intellij.y.B;

import java.util.Date;

public interface y_2 {
    Date L_3(long timestamp, short offset);
}
