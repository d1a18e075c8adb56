package com.kwai.network.core;

/**
 * Names that stand for numbers in a condition script: NaN and Infinity read as their Double.
 */
public final class NumberFactories implements PropertyFactory {
    public static final NumberFactories DEFAULT = new NumberFactories();

    @Override
    public AbstractJsonProperty create(String name) {
        final Double value;
        if ("NaN".equals(name)) {
            value = Double.NaN;
        } else if ("Infinity".equals(name)) {
            value = Double.POSITIVE_INFINITY;
        } else {
            return null;
        }
        return new AbstractJsonProperty(name) {
            @Override
            public Object evaluate(Context2 ctx, Object j) {
                return value;
            }
        };
    }

    @Override
    public int priority() {
        return 0;
    }
}
