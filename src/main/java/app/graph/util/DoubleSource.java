/*
 * A double value that can be read and set.
 */
package app.graph.util;

public interface DoubleSource {
    double getValue();

    void setValue(double value);
}
