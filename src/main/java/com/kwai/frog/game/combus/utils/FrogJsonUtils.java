/*
 * Converts objects to JSON text or org.json objects, and reads or builds JSONObjects leniently,
 * logging and swallowing errors.
 */
package com.kwai.frog.game.combus.utils;

import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.TextUtils;

import org.json.JSONObject;

public class FrogJsonUtils {
  public static String toJson(Object o) {
    // Null gives an empty string, which toJsonAsJSONObject turns into null.
    if (o == null) {
      return "";
    }

    return Gsons.DEFAULT_GSON.toJson(o);
  }

  public static JSONObject toJsonAsJSONObject(Object o) {
    final String json = FrogJsonUtils.toJson(o);
    if (!TextUtils.isEmpty(json)) {
      try {
        // Serialized text that is not a JSON object, such as an array, throws here and yields
        // null.
        return new JSONObject(json);
      } catch (Exception e) {
        ZtGameLog.e("FrogJsonUtils", Log.getStackTraceString(e));
      }
    }
    return null;
  }

  public static boolean getJsonBoolValue(JSONObject jsonObject, String key) {
    if (jsonObject == null
            || android.text.TextUtils.isEmpty(key)) {
      return false;
    }

    if(!jsonObject.has(key)) {
      return false;
    }

    // Numbers and numeric strings are read first: 1 is true and 0 is false. Anything else, such as
    // true or "true", goes to optBoolean, and 2 gives false.
    int tempValue = jsonObject.optInt(key, -1);
    if (tempValue == 1) {
      return true;
    }

    if (tempValue == 0) {
      return false;
    }
    return jsonObject.optBoolean(key, false);
  }

  public static JSONObject buildJSONObject(String keyName, Object value, Object... keyValues) {
    JSONObject jsonObject = new JSONObject();
    try {
      if (!android.text.TextUtils.isEmpty(keyName) && value != null) {
        jsonObject.put(keyName, value);
      }
      if (keyValues != null && keyValues.length >= 2) {
        // Pairs are taken in order and a trailing odd item is ignored, so ("a", 1, "b", 2, "c")
        // yields {"a":1,"b":2}; a failing put stops the loop, and the partial object is returned.
        for (int i = 0; i < keyValues.length - 1; i += 2) {
          jsonObject.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
      }
    } catch (Exception e) {
      ZtGameLog.e("FrogJsonUtils", Log.getStackTraceString(e));
    }
    return jsonObject;
  }
}
