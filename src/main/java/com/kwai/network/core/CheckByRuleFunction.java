package com.kwai.network.core;

import org.json.JSONException;

/**
 * checkByRule(path, rule): runs the named common rule map over the value at the path; true when a rule of it matched.
 */
public final class CheckByRuleFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory owner;

    public CheckByRuleFunction(String name, int argc, ConditionEvaluator.ScriptEngineFactory owner) {
        super(name, argc, 0, 4);
        this.owner = owner;
    }

    @Override
    public Object evaluate(Context2 context, Object first, Object second) throws JSONException {
        return ConditionEvaluator.checkByRule(owner.outer, first, second);
    }
}
