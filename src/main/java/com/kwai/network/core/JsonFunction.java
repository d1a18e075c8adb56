/*
 * A built-in condition operator that resolves its first operand as a path through
 * ConditionEvaluator.findValueDefault against the factory's outer value, and returns an empty
 * string when nothing is found.
 */
package com.kwai.network.core;

import org.json.JSONException;

public final class JsonFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory function;

    @Override
    public Object evaluate(Context2 context, Object opd1, Object opd2) throws JSONException {
        String path;
        String stringOperand = null;
        if (opd1 instanceof String) {
            stringOperand = (String) opd1;
        }
        // Any non-String operand, including null, is looked up as the empty path; the second
        // operand is ignored.
        if (stringOperand == null) {
            path = "";
        } else {
            path = stringOperand;
        }

        Object result = ConditionEvaluator.findValueDefault(this.function.outer, path, false, 2);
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
