/*
 * Evaluates monitoring rules against data and collects the rules that match into one JSONObject.
 * parseData is the entry point: null gives an empty object, a Collection has each element run
 * through parseObject with the outputs keyed by position in mergeResults, and any other object
 * goes straight to parseObject. For each rule, parseObject builds an argument context, applies
 * sampling, runs the rule script in a ConditionEvaluator and, on a non-failing, non-silent result,
 * reports to the callback and records timing and value under the rule key.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;
import com.kwai.network.library.datamonitor.bean.VersionRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConditionParser {

    /**
     * Optional listener given the rule key, the argument context and the recorded timing and value
     * object for each reported match; when null, rules still run but nothing is reported through
     * it.
     */
    public final kotlin.jvm.functions.Function3<String, JSONObject, JSONObject, kotlin.Unit> callback;

    /**
     * Handed to every rule's ConditionEvaluator together with the callback; this class does not
     * read it itself.
     */
    public final HashMap<String, CheckPointRuleMap> ruleMaps;

    public ConditionParser(kotlin.jvm.functions.Function3<? super String, ? super JSONObject, ? super JSONObject, kotlin.Unit> callback2,
                           HashMap<String, CheckPointRuleMap> ruleMaps2) {
        // Unchecked cast from the wildcard parameter types; the field is only invoked with a
        // String and two JSONObjects, which the wildcard bounds accept.
        this.callback = (kotlin.jvm.functions.Function3<String, JSONObject, JSONObject, kotlin.Unit>) callback2;
        this.ruleMaps = ruleMaps2;
    }


    /**
     * Runs every rule of checkPointRuleMap against one object and returns a merged object with one
     * entry per reported rule, or an empty object for null input or a null rule map.
     */
    public final JSONObject parseObject(Object obj, CheckPointRuleMap checkPointRuleMap, JSONObject arguments) throws JSONException {
        if (obj == null) {
            return new JSONObject();
        }
        ArrayList<JSONObject> result = new ArrayList<>();
        Map<String, ReportCheckDataRule> reportCheckMap = checkPointRuleMap.ruleMap;
        if (reportCheckMap != null) {
            for (Map.Entry<String, ReportCheckDataRule> entry2 : reportCheckMap.entrySet()) {
                String script = checkPointRuleMap.appendScript.length() > 0 ? checkPointRuleMap.appendScript : "";
                JSONObject argContext = arguments;
                // The append script is evaluated again for every rule, so argContext is rebuilt
                // per rule; with no append script it stays the caller's arguments.
                if (script.length() > 0) {
                    // The append script runs with null rule maps and callback; its value becomes
                    // the context, with its own script entry removed and the caller's arguments
                    // merged in through ExecutorFactory.mergeJson.
                    ConditionEvaluator scriptEvaluator = new ConditionEvaluator(obj, null, null);
                    ConditionResult evalResult = scriptEvaluator.executeScript(script);
                    argContext = evalResult.value;
                    argContext.remove("script");
                    ExecutorFactory.mergeJson(argContext, arguments);
                }
                String key = entry2.getKey();
                ReportCheckDataRule value = entry2.getValue();
                AdLogger.log("ConditionDataParser", "start verify:" + obj + ", script:" + value.script);
                // nextFloat lies in [0, 1), so a sampleRate of 1 always runs the rule and 0.25
                // runs it on roughly a quarter of calls; the version check below applies only to
                // sampled rules.
                float rand = kotlin.random.Random.Default.nextFloat();
                boolean skip = !(rand <= value.sampleRate);
                if (skip) {
                    AdLogger.log("ConditionDataParser", key + " not hit data monitor");
                } else {
                    VersionRule versionRule = value.versionRule;
                    if (versionRule != null) {
                        skip = compareVersions("", versionRule.minVersion) < 0 || compareVersions(versionRule.maxVersion, "") < 0;
                        if (skip) {
                            AdLogger.log("ConditionDataParser", key + " not in version control");
                        }
                    }
                }
                // Stays null for skipped, failing and silent rules; those nulls are dropped when
                // results are merged.
                JSONObject jSONObject = null;
                if (!skip) {
                    // The elapsed time covers only the rule script's execution.
                    long startTime = System.currentTimeMillis();
                    ConditionResult evalResult2 = new ConditionEvaluator(obj, ruleMaps, callback).executeScript(value.script);
                    // A silent rule still executes its script, but its result is neither reported
                    // nor returned.
                    if (!(evalResult2 instanceof ConditionResult.Failure) && !value.silent) {
                        jSONObject = new JSONObject();
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("use_time", String.valueOf(System.currentTimeMillis() - startTime));
                        jSONObject2.put("script_value", evalResult2.value);
                        AdLogger.log("ConditionDataParser", "end verify Match:" + jSONObject2);
                        kotlin.jvm.functions.Function3<String, JSONObject, JSONObject, kotlin.Unit> qVar = this.callback;
                        if (qVar != null) {
                            // argContext here is either the caller's arguments or the
                            // append-script context built above.
                            qVar.invoke(key, argContext, jSONObject2);
                        }
                        jSONObject.put(key, jSONObject2);
                    } else {
                        AdLogger.log("ConditionDataParser", "end verify MisMatch");
                    }
                }
                result.add(jSONObject);
            }
        }
        AdLogger.log("ConditionDataParser", "start mergeResult");
        // Each non-null item carries a single rule key, and rule keys come from a map, so the
        // merge combines distinct entries.
        JSONObject merged = new JSONObject();
        for (JSONObject item : result) {
            if (item == null) {
                continue;
            }
            ExecutorFactory.mergeJson(merged, item);
        }
        AdLogger.log("ConditionDataParser", "end mergeResult :" + merged);
        return merged;
    }

    /**
     * Compares dot-separated versions part by part, padding the shorter with zeros and converting
     * each part with AdUtil.toIntOrZero; for example 1.2 against 1.10 compares 2 with 10 and
     * returns -1, and 1.0 against 1 returns 0. If either string is empty the result is 1.
     */
    public final int compareVersions(String lhs, String rhs) {
        if (lhs.length() == 0 || rhs.length() == 0) {
            return 1;
        }
        List<String> s1Numbers = kotlin.text.StringsKt.split(lhs, new String[] {"."}, false, 0);
        List<String> s2Numbers = kotlin.text.StringsKt.split(rhs, new String[] {"."}, false, 0);
        int longerSize = Math.max(s1Numbers.size(), s2Numbers.size());
        int index = 0;
        while (index < longerSize) {
            int part1 = index < s1Numbers.size() ? AdUtil.toIntOrZero(s1Numbers.get(index)) : 0;
            int part2 = index < s2Numbers.size() ? AdUtil.toIntOrZero(s2Numbers.get(index)) : 0;
            if (part1 != part2) {
                return part1 > part2 ? 1 : -1;
            }
            index++;
        }
        return 0;
    }

    /**
     * Keys each non-null, non-empty object as Object plus its position in the list, counting
     * skipped positions, so [{}, {a:1}, null, {b:2}] yields Object1 and Object3. A checked
     * JSONException is rethrown unchecked through sneakyThrow.
     */
    public final JSONObject mergeResults(List<? extends JSONObject> results) {
        try {
            JSONObject jSONObject = new JSONObject();
            int index = 0;
            for (JSONObject result : results) {
                int nextIndex = index + 1;
                // Kotlin's overflow guard for the int counter; throwIndexOverflow throws, so throw
                // null is never reached.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (result != null && (result.length() == 0 ^ true)) {
                    jSONObject.put("Object" + index, result);
                }
                index = nextIndex;
            }
            return jSONObject;
        } catch (JSONException e) {
            throw ConditionParser.<RuntimeException>sneakyThrow(e);
        }
    }

    // Bit 4 of defaultMask drops extraArgs, as for an omitted default argument.
    public static JSONObject parseData(ConditionParser conditionParser, Object obj, CheckPointRuleMap ruleMap, JSONObject extraArgs, int defaultMask) throws JSONException {
        if ((defaultMask & 4) != 0) {
            extraArgs = null;
        }
        if (obj == null) {
            return new JSONObject();
        }
        // A collection's output is keyed by element position through mergeResults, whereas a
        // single object's output is keyed directly by rule name.
        if (obj instanceof Collection) {
            ArrayList<JSONObject> result = new ArrayList<>();
            for (Object element : (Iterable<?>) obj) {
                AdLogger.log("ConditionDataParser", "start parseDataObject data:" + element);
                result.add(conditionParser.parseObject(element, ruleMap, extraArgs));
                AdLogger.log("ConditionDataParser", "end parseDataObject data:" + element);
            }
            return conditionParser.mergeResults(result);
        }
        return conditionParser.parseObject(obj, ruleMap, extraArgs);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
