/*
 * Built-in script operation that looks up the string form of its second argument and writes the
 * result, as a string, into the evaluator's result JSON under the key given as its first argument.
 */
package com.kwai.network.core;

import org.json.JSONException;

/**
 * 写入内置字段操作
 */
public final class ConfigPutOperation extends BuiltinOp {

  public final ConditionEvaluator.ScriptEngineFactory parent;

  public ConfigPutOperation(String initName, int initCode, ConditionEvaluator.ScriptEngineFactory parent) {
    super(initName, initCode, 0, 4);
    this.parent = parent;
  }

  @Override
  public Object evaluate(Context2 context2, Object keyArg, Object valueArg)
      throws JSONException {
    String key = "";
    if (keyArg instanceof String) {
      key = (String) keyArg;
    }
    String value = null;
    if (valueArg != null) {
      value = valueArg.toString();
    }
    if (value == null) {
      value = "";
    }
    // The second argument is the lookup input, not the stored value; a null lookup result is
    // stored as an empty string, and a non-String key becomes "".
    Object obj = this.parent.outer.findValue(value, false);
    String stored = null;
    if (obj != null) {
      stored = obj.toString();
    }
    if (stored == null) {
      stored = "";
    }
    parent.outer.resultJson.put(key, stored);
    // Example: key "a" and argument "x" resolving to 7 store {"a":"7"} and return "key: a value:
    // x".
    return strings.StringConcat.concat(new StringBuilder().append("key: ").append(key), " value: ", value);
  }
}
