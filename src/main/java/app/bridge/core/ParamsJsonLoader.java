/*
 * Lazily parses a bridge call's params string into a JSONObject for SyncBridgeMethod, so the text
 * is parsed only when a named parameter needs it.
 */
package app.bridge.core;

import org.json.JSONObject;

import app.connection.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParamsJsonLoader extends Lambda<JSONObject> implements Function0<JSONObject> {
  public final String paramsStr;

  @Override // kotlin.jvm.functions.Function0
  public final JSONObject invoke() {
    try {
      // An empty string yields null instead of a parse error; malformed JSON throws JSONException,
      // which is rethrown unchanged.
      if (!Intrinsics.objectsEqual(this.paramsStr, "")) {
        return new JSONObject(this.paramsStr);
      }
      return null;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public ParamsJsonLoader(String paramsStr) {
    super(0);
    this.paramsStr = paramsStr;
  }

  // Rethrows any throwable, checked or not, without wrapping it
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
