package app.audio.aac;

import android.content.SharedPreferences;

import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameGlobalConfig;

import frog.api.ApiServiceFactory;

import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import network.ApiResponse;

import org.json.JSONObject;

import retrofit2.Response;

import okhttp3.EventListener;

/**
 * Writes one preference value; a null value removes the key.
 */
public final class PreferenceUtils {
    /** The event listeners of the image fetcher's client; none until a monitor sets them. */
    public static EventListener.Factory eventListenerFactory = call -> EventListener.NONE;

    private PreferenceUtils() {
    }

    /**
     * Fetches the games' global config (the host whitelist) from the game backend and emits it; an
     * HTTP failure or a result other than 1 ends in onError.
     */
    public static final ObservableOnSubscribe<ZtGameGlobalConfig> globalConfigSource = emitter -> {
        Response<ApiResponse<String>> response = ApiServiceFactory.getService("").requestGlobalConfig().execute();
        JSONObject body = response.isSuccessful() && response.body() != null ? new JSONObject(response.body().body) : null;
        if (body == null || body.optInt("result") != 1) {
            emitter.onError(new IOException("/game/global_config failed: " + response.code()));
            return;
        }
        emitter.onNext(new ZtGameGlobalConfig(body.optString("data")));
        emitter.onComplete();
    };

    public static void putString(SharedPreferences preferences, String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** The text of prefix followed by value, built in a buffer of the given size. */
    public static String format(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
