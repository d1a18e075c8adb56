/*
 * Evaluates a condition script against a data object and gathers everything it reads into one JSON
 * report. executeScript tokenizes the script with a function registry that ScriptEngineFactory
 * builds lazily. It then compiles the script, runs it with the data as the scope's self, and turns
 * the result into Success or Failure carrying resultJson. The helper checks isUrlNotValid,
 * isNullOrEmpty, checkByRule and isTimeNotValid read values through findValue. findValue records
 * each path and its text in resultJson, so the report grows with every lookup made on the same
 * instance.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.connection.Intrinsics;

public final class ConditionEvaluator {

    /**
     * Object that paths are resolved against and that scripts see as self; when null, every lookup
     * yields null.
     */
    public final Object data;

    /**
     * Rule maps keyed by the name passed to checkByRule; a null map makes checkByRule return
     * false.
     */
    public final HashMap<String, CheckPointRuleMap> ruleMaps;

    public final kotlin.jvm.functions.Function3<String, JSONObject, JSONObject, kotlin.Unit> callbackFunction;

    /**
     * Report shared by all calls on this instance: the last script under "script", each path read
     * with saveResult, and merged rule results.
     */
    public final JSONObject resultJson;

    public final kotlin.Lazy functionRegistry;

    /**
     * Bit 2 of i forces saveResult to true: i = 2 always records the lookup, while i = 0 keeps the
     * value passed in.
     */
    public static Object findValueDefault(ConditionEvaluator evaluator, String str, boolean saveResult, int i) throws JSONException {
        if ((i & 2) != 0) {
            saveResult = true;
        }
        return evaluator.findValue(str, saveResult);
    }

    /**
     * Builds the registry of functions a condition script may call, each with its name and arity,
     * handing each this factory so it can reach the evaluator through outer.
     */
    public final class ScriptEngineFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ConditionEvaluator outer = ConditionEvaluator.this;

        @Override
        public Object invoke() {
            OperatorRegistry registry = new OperatorRegistry(OperatorRegistry.DEFAULT);

            // 注册条件脚本可调用的函数
            registry.addOperator(new LogFunction("log", 1, this));
            registry.addOperator(new JsonFunction("visit", 1, this));
            registry.addOperator(new ConditionScriptFunction("callOn", 2, this));
            registry.addOperator(new NullOrEmptyFunction("isNullOrEmpty", 1, this));
            registry.addOperator(new ConfigPutOperation("record", 2, this));
            registry.addOperator(new CheckByRuleFunction("checkByRule", 2, this));
            registry.addOperator(new TimeNotValidFunction("isTimeNotValid", 2, this));
            registry.addOperator(new ContainsFunction("contains", 2, this));
            registry.addOperator(new UrlNotValidFunction("isUrlNotValid", 1, this));
            return registry;
        }

        public ScriptEngineFactory() {
            super(0);
        }
    }

    /**
     * A non-String argument becomes the empty path. Returns false only when the value found is a
     * non-empty String accepted by isValidUrl or isValidUri; a missing, non-String or empty value
     * counts as invalid.
     */
    public final boolean isUrlNotValid(Object obj) throws JSONException {
        String path = obj instanceof String ? (String) obj : null;
        Object value = findValue(path == null ? "" : path, true);
        String url = value instanceof String ? (String) value : null;
        if (url != null) {
            return !(url.length() != 0 && (ExecutorFactory.isValidUrl(url) || ExecutorFactory.isValidUri(url)));
        }
        return true;
    }

    public final ConditionResult executeScript(String script) throws JSONException {
        // Recorded before the empty check, so even a skipped script appears in the report.
        this.resultJson.put("script", script);
        if (script == null || script.length() == 0) {
            AdLogger.log("ConditionScript", "not set jsScript so as success");
            return new ConditionResult.Success(this.resultJson);
        }
        Context2 scope = new Context2();
        scope.self = this.data;
        // Reading functionRegistry here triggers its one-time construction.
        ExpressionTokenizer source = new ExpressionTokenizer(script, 0, script.length(), (OperatorRegistry) this.functionRegistry.getValue());
        try {
            Object result = ScriptCompiler.INSTANCE.compile(source, "eval").evaluate(scope, "eval");
            // Only the integer 1 or Boolean true counts as a match; a result of 0, false, 2 or the
            // string "true" gives Failure.
            if (!Intrinsics.areEqual(result, 1) && !Intrinsics.areEqual(result, Boolean.TRUE)) {
                AdLogger.log("ConditionScript", "script:" + script + " misMatch");
                return new ConditionResult.Failure(this.resultJson);
            }
            AdLogger.log("ConditionScript", "script:" + script + " result match");
            return new ConditionResult.Success(this.resultJson);
        } catch (Exception e) {
            e.printStackTrace();
            AdLogger.error("ConditionScript", "executeNeoDsl " + e);
            return new ConditionResult.Success(this.resultJson);
        }
    }

    public final boolean isNullOrEmpty(Object obj) throws JSONException {
        // A String containing a dot is treated as a path and replaced by the value found there;
        // other strings are tested as they are, so "abc" is not empty.
        boolean z = (obj instanceof String) && kotlin.text.StringsKt.contains((CharSequence) obj, ".", false);
        if (z) {
            obj = findValue((String) obj, true);
        }
        if (obj != null) {
            if (!(obj instanceof String)) {
                if (obj instanceof List) {
                    return ((List) obj).isEmpty();
                }
                if (obj instanceof Map) {
                    return ((Map) obj).isEmpty();
                }
                if (obj instanceof Set) {
                    return ((Set) obj).isEmpty();
                }
                // Zero counts as empty only for Long and Integer; any other non-null type, such as
                // a Double 0.0, is reported as not empty.
                if (obj instanceof Long) {
                    return Intrinsics.areEqual(obj, 0L);
                }
                if (obj instanceof Integer) {
                    return Intrinsics.areEqual(obj, 0);
                }
            } else if (((CharSequence) obj).length() == 0) {
                return true;
            }
            return false;
        }
        // null, including a path that resolved to nothing, counts as empty.
        return true;
    }

    public ConditionEvaluator(Object obj, HashMap<String, CheckPointRuleMap> hashMap, kotlin.jvm.functions.Function3<? super String, ? super JSONObject, ? super JSONObject, kotlin.Unit> callback) {
        this.data = obj;
        this.ruleMaps = hashMap;
        this.callbackFunction = (kotlin.jvm.functions.Function3<String, JSONObject, JSONObject, kotlin.Unit>) callback;
        this.resultJson = new JSONObject();
        // The registry is built on first use, not here.
        this.functionRegistry = kotlin.LazyKt.lazy(new ScriptEngineFactory());
    }

    public final Object findValue(String path, boolean saveResult) throws JSONException {
        Object value;
        AdLogger.log("ConditionScript", path + " find value is start");
        Object obj = this.data;
        if (obj != null) {
            value = ExecutorFactory.readPath(obj, path);
        } else {
            value = null;
        }
        // A null value is stored as an empty string, so every path read with saveResult becomes a
        // key in the report.
        if (saveResult) {
            String valueText = "";
            JSONObject jSONObject = this.resultJson;
            if (value != null) {
                String text = value.toString();
                if (text != null) {
                    valueText = text;
                }
            }
            jSONObject.put(path, valueText);
        }
        AdLogger.log("ConditionScript", path + " find value is " + value);
        return value;
    }

    /**
     * Non-String arguments become empty strings. Returns true only when the value at the path is
     * non-empty, ruleMaps has an entry for the key, and parsing the value against that entry
     * yields a non-empty object, which is then merged into resultJson.
     */
    public static final boolean checkByRule(ConditionEvaluator evaluator, Object rawPath, Object rawRuleKey) throws JSONException {
        String ruleKey = rawRuleKey instanceof String ? (String) rawRuleKey : "";
        String path = rawPath instanceof String ? (String) rawPath : "";
        Object value = evaluator.findValue(path, true);
        if (!evaluator.isNullOrEmpty(value)) {
            HashMap<String, CheckPointRuleMap> rules = evaluator.ruleMaps;
            if (rules != null) {
                CheckPointRuleMap ruleMap = rules.get(ruleKey);
                if (ruleMap != null) {
                    JSONObject checkResult = ConditionParser.parseData(new ConditionParser(null, evaluator.ruleMaps), value, ruleMap, null, 4);
                    Intrinsics.checkNotNullParameter(checkResult, "$this$isNotEmpty");
                    if (checkResult.length() != 0) {
                        ExecutorFactory.mergeJson(evaluator.resultJson, checkResult);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 当前时间不在 [开始时间, 结束时间] 区间内时返回 true
    public static final boolean isTimeNotValid(ConditionEvaluator evaluator, Object rawStartPath, Object rawEndPath) throws JSONException {
        String startPath = rawStartPath instanceof String ? (String) rawStartPath : "";
        String endPath = rawEndPath instanceof String ? (String) rawEndPath : "";
        // The end path is read only when start is a Long, so otherwise only the start lookup is
        // recorded. Both bounds are inclusive: with start 1000, end 2000 and a clock of 2000 the
        // result is false, and any non-Long bound gives true.
        Object start = evaluator.findValue(startPath, true);
        if (start instanceof Long) {
            Object end = evaluator.findValue(endPath, true);
            if (end instanceof Long) {
                long currentTimeMillis = System.currentTimeMillis();
                if ((Long) start <= currentTimeMillis && (Long) end >= currentTimeMillis) {
                    return false;
                }
            }
        }
        return true;
    }

}
