package com.kwai.network.core;

import org.json.JSONException;

/**
 * isTimeNotValid(startPath, endPath): whether now lies outside the period the two values give.
 */
public final class TimeNotValidFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory owner;

    public TimeNotValidFunction(String name, int argc, ConditionEvaluator.ScriptEngineFactory owner) {
        super(name, argc, 0, 4);
        this.owner = owner;
    }

    @Override
    public Object evaluate(Context2 context, Object first, Object second) throws JSONException {
        return ConditionEvaluator.isTimeNotValid(owner.outer, first, second);
    }
}
