package com.kwai.network.core;

import java.util.HashMap;

/**
 * Any other name is a script variable: read from the context's variables (null when unset) and
 * written there by an assignment. Asked after the other factories.
 */
public final class StringFactories implements PropertyFactory {
    public static final StringFactories DEFAULT = new StringFactories();

    @Override
    public AbstractJsonProperty create(String name) {
        return new AbstractJsonProperty(name) {
            @Override
            public Object evaluate(Context2 ctx, Object j) {
                return ctx.variables == null ? null : ctx.variables.get(this.name);
            }

            @Override
            public void write(Context2 ctx, Object value) {
                if (ctx.variables == null) {
                    ctx.variables = new HashMap<>();
                }
                ctx.variables.put(this.name, value);
            }
        };
    }

    @Override
    public int priority() {
        return 100;
    }
}
