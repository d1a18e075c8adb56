/*
 * Built-in script function that takes a path and an id, and reports whether the evaluator finds a
 * non-empty value at that path. When it finds one and a check-point rule map exists for the id, it
 * parses the value against that rule and merges the result into the evaluator's shared result
 * JSON, then returns 0. A missing or empty value returns 1 and parses nothing.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConditionScriptFunction extends BuiltinOp {
    public final ConditionEvaluator.ScriptEngineFactory scriptHolder;

    @Override
    public Object evaluate(Context2 dtContext, Object key, Object source) throws JSONException {
        ConditionEvaluator evaluator = scriptHolder.outer;
        // A non-string argument is treated as an empty string and is not rejected.
        String id = (String) (!(source instanceof String) ? null : source);
        if (id == null) {
            id = "";
        }
        String path = (String) (!(key instanceof String) ? null : key);
        if (path == null) {
            path = "";
        }
        // 取到空值时返回 1，否则返回 0
        int result = 1;
        Object value = evaluator.findValue(path, true);
        if (!evaluator.isNullOrEmpty(value)) {
            HashMap<String, CheckPointRuleMap> checkPointRules = evaluator.ruleMaps;
            CheckPointRuleMap checkPointRuleMap;
            // With no rule maps, or none for this id, nothing is parsed, yet the function still
            // returns 0 because the value exists.
            if (checkPointRules != null && (checkPointRuleMap = checkPointRules.get(id)) != null) {
                AdLogger.log("ConditionScript", "start parseData");
                JSONObject json_result = ConditionParser.parseData(
                        new ConditionParser(evaluator.callbackFunction, evaluator.ruleMaps), value,
                        checkPointRuleMap, null, 4);
                // The parsed result is merged into a JSON object owned by the evaluator, so
                // results add up across calls on the same evaluator.
                ExecutorFactory.mergeJson(evaluator.resultJson, json_result);
                AdLogger.log("ConditionScript", "end parseData");
            }
            result = 0;
        }
        return result;
    }

    public ConditionScriptFunction(String name, int ac, ConditionEvaluator.ScriptEngineFactory scriptHolder) {
        super(name, ac, 0, 4);
        this.scriptHolder = scriptHolder;
    }
}
