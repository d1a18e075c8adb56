package com.kwai.network.core;

import org.json.JSONException;

/**
 * isUrlNotValid(path): whether the value at the path is no usable URL or URI.
 */
public final class UrlNotValidFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory owner;

    public UrlNotValidFunction(String name, int argc, ConditionEvaluator.ScriptEngineFactory owner) {
        super(name, argc, 0, 4);
        this.owner = owner;
    }

    @Override
    public Object evaluate(Context2 context, Object first, Object second) throws JSONException {
        return owner.outer.isUrlNotValid(first);
    }
}
