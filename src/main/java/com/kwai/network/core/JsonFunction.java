/*
 * A built-in condition-evaluator operation that looks up a value by name in the function's outer
 * object through ConditionEvaluator.findValueDefault.
 */
package com.kwai.network.core;

import org.json.JSONException;

public final class JsonFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory function;

    @Override
    public Object evaluate(Context2 context, Object opd1, Object opd2) throws JSONException {
        String str;
        String str2 = null;
        // Only a String first operand is used as the key. Null or any other type becomes an empty
        // key, and opd2 is ignored.
        if (opd1 instanceof String) {
            str2 = (String) opd1;
        }
        if (str2 == null) {
            str = "";
        } else {
            str = str2;
        }

        Object result = ConditionEvaluator.findValueDefault(this.function.outer, str, false, 2);
        // A missing value becomes an empty string, so callers never get null.
        if (result == null) {
            return "";
        }
        return result;
    }

    public JsonFunction(String name, int id, ConditionEvaluator.ScriptEngineFactory function) {
        super(name, id, 0, 4);
        this.function = function;
    }
}
