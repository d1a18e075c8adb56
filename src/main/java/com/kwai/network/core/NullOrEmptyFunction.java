package com.kwai.network.core;

import org.json.JSONException;

/**
 * isNullOrEmpty(value): whether the value (or, for a dotted path, the value there) is missing or empty.
 */
public final class NullOrEmptyFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory owner;

    public NullOrEmptyFunction(String name, int argc, ConditionEvaluator.ScriptEngineFactory owner) {
        super(name, argc, 0, 4);
        this.owner = owner;
    }

    @Override
    public Object evaluate(Context2 context, Object first, Object second) throws JSONException {
        return owner.outer.isNullOrEmpty(first);
    }
}
