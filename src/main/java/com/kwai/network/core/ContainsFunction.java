/*
 * Runs the script function contains: it looks up the value at the path through the owner's
 * evaluator, then tests membership in a way that depends on the value's kind.
 */
package com.kwai.network.core;

import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * contains(path, part): whether the text, list or JSON array at the path holds the part; false when nothing is there.
 */
public final class ContainsFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory owner;

    public ContainsFunction(String name, int argc, ConditionEvaluator.ScriptEngineFactory owner) {
        super(name, argc, 0, 4);
        this.owner = owner;
    }

    @Override
    public Object evaluate(Context2 context, Object first, Object second) throws JSONException {
        // A path that is not text is looked up as the empty path.
        Object value = owner.outer.findValue(first instanceof String ? (String) first : "", true);
        if (value instanceof String) {
            // Text matches by substring of the part's text form, so contains("price", 12) with
            // "112" at the path gives true; a null part never matches.
            return second != null && ((String) value).contains(second.toString());
        }
        if (value instanceof Collection) {
            // Collections use their own equals, so the Integer 1 and the Long 1 do not match.
            return ((Collection<?>) value).contains(second);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                // Each element is compared with Objects.equals, so the type must match as well as
                // the value.
                if (Objects.equals(array.opt(i), second)) {
                    return true;
                }
            }
        }
        return false;
    }
}
