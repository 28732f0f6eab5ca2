/*
 * Immutable double constant exposed through DoubleSource; ZERO and ONE are shared instances.
 */
package app.graph.view;

import app.graph.util.DoubleSource;

final class UnitValue implements DoubleSource {
    
    public static final UnitValue ZERO = new UnitValue(0.0);
    public static final UnitValue ONE = new UnitValue(1.0);
    
    private final double value;

    public UnitValue(double value) {
        this.value = value;
    }

    @Override
    public void setValue(double newValue) {}

    @Override
    public double getValue() {
        return this.value;
    }
}
