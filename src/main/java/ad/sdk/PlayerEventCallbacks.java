/*
 * Static player-event callbacks, each taking the PlayerWrapper that raised the event plus that
 * event's payload, such as a percentage, an error, info, a JSON object or an error code. Every
 * body is empty, so none of these events changes any state.
 */
package ad.sdk;

import com.kwai.network.core.CompletionInfo;
import com.kwai.network.core.PlayerError;
import com.kwai.network.core.PlayerInfo;
import com.kwai.network.core.PlayerWrapper;
import com.kwai.network.core.StringMapMessage;
import com.kwai.network.core.TemplateParams;

import org.json.JSONObject;

public final class PlayerEventCallbacks {

    public static void onProgress(PlayerWrapper wrapper, int percentage) {
    }

    public static void onError(PlayerWrapper wrapper, PlayerError error) {
    }

    public static void onPrepared(PlayerWrapper wrapper, TemplateParams params) {
    }

    public static void onCompletion(PlayerWrapper wrapper, CompletionInfo info) {
    }

    public static void onInfo(PlayerWrapper wrapper, PlayerInfo playerInfo) {
    }

    public static void onBuffering(PlayerWrapper wrapper, StringMapMessage message) {
    }

    public static void onEvent(PlayerWrapper wrapper, String eventKey,
                               JSONObject data) {
    }

    public static void onRetry(PlayerWrapper wrapper, int errorCode) {
    }
}
