package com.kwai.network.core;

import org.json.JSONException;

/**
 * log(text): writes the text to the SDK log under the script tag; gives 1, as print() does.
 */
public final class LogFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory owner;

    public LogFunction(String name, int argc, ConditionEvaluator.ScriptEngineFactory owner) {
        super(name, argc, 0, 4);
        this.owner = owner;
    }

    @Override
    public Object evaluate(Context2 context, Object first, Object second) throws JSONException {
        AdLogger.log("ConditionScript", String.valueOf(first));
        return 1;
    }
}
