/*
 * Shared base holding the activity, host callback and game-info provider used by overlay views.
 */
package app.game.ui;

import android.app.Activity;

import org.json.JSONObject;

public abstract class BaseOverlayView {

    public Activity activity;
    public GameInfoProvider gameInfoProvider;

    public GameHostCallback host;

    public BaseOverlayView(Activity activity, GameHostCallback host) {
        this.activity = activity;
        this.host = host;
    }

    public String optStringOrEmpty(JSONObject json, String key) {
        // isNull is true for a missing key as well as for a JSON null, so both cases give an empty
        // string.
        return json.isNull(key) ? "" : json.optString(key);
    }
}
