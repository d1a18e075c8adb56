/*
 * Turns the KEY_REVERT_API_CONFIG_TTI_JSON string from the experiment client into a Gson
 * JsonObject, giving an empty object when the string is null or empty.
 */
package app.switches2;

import android.text.TextUtils;

import com.google.common.base.Supplier;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.switches2.FeatureFlags.SwitchKey;

public final class TtiConfigSupplier<T> implements Supplier<JsonObject> {
  public static final TtiConfigSupplier INSTANCE = new TtiConfigSupplier();

  @Override
  public JsonObject get() {
    ExperimentClient client = ExperimentClient.getInstance();
    String str = client.getString(SwitchKey.KEY_REVERT_API_CONFIG_TTI_JSON.getKey(), "");
    // Malformed text makes parseString throw JsonSyntaxException, and valid JSON that is not an
    // object, such as an array, makes getAsJsonObject throw IllegalStateException.
    return TextUtils.isEmpty(str)? new JsonObject() :JsonParser.parseString(str).getAsJsonObject();
  }
}
