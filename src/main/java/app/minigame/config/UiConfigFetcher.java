/*
 * Fetches one game's UI config with a blocking HTTP call when the observable is subscribed, and
 * emits it parsed as ZtGameUiConfig. The entry supplies game id, language, region and variant, and
 * any null string is sent as an empty string. Each attempt reports its elapsed time and a result
 * code to FrogHttpManager: the server's "result" field, or -1 on an HTTP failure or an exception.
 * Only a reply whose "result" is 1 is emitted and then completed. Every other outcome ends in
 * onError with a bare Exception.
 */
package app.minigame.config;

import app.frog.launch.FrogHttpManager;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameUiConfig;

import frog.api.ApiServiceFactory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

import network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class UiConfigFetcher<T> implements ObservableOnSubscribe<ZtGameUiConfig> {

    public final UiConfigManager.UiConfigEntry entry;

    public UiConfigFetcher(UiConfigManager.UiConfigEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void subscribe(ObservableEmitter<ZtGameUiConfig> emitter) throws JSONException {
        FrogHttpManager httpManager = FrogHttpManager.getInstance();
        UiConfigManager.UiConfigEntry entry = this.entry;
        String gameId = entry.gameId;
        String language = entry.language;
        // The variant starts empty and is replaced only when entry.variant is non-null, which
        // matches the null handling of language and region.
        String variant = "";
        if (language == null) {
            language = "";
        }
        String region = entry.region;
        if (region == null) {
            region = "";
        }
        String entryVariant = entry.variant;
        if (entryVariant != null) {
            variant = entryVariant;
        }
        Objects.requireNonNull(httpManager);
        // The start time is taken before the request, so each reported duration covers both the
        // network call and the JSON parse.
        long startTime = System.currentTimeMillis();
        String response = null;
        try {
            // execute() blocks the subscribing thread until the reply arrives or the call throws.
            Response result = ApiServiceFactory.getService(gameId).requestGameUiConfig(gameId, language, region, variant).execute();
            if (result.isSuccessful() && result.body() != null) {
                JSONObject object = new JSONObject((String) ((ApiResponse) result.body()).body);
                ZtGameLog.d("FrogHttpManager", "/game/game_ui_config success: " + object);
                // optInt gives 0 when "result" is missing or not numeric, so such replies are
                // reported with code 0 and are not emitted.
                int resultCode = object.optInt("result");
                httpManager.reportQuality(gameId, "/game/game_ui_config", resultCode, System.currentTimeMillis() - startTime);
                if (resultCode == 1) {
                    response = (String) ((ApiResponse) result.body()).body;
                }
            } else {
                httpManager.reportQuality(gameId, "/game/game_ui_config", -1, System.currentTimeMillis() - startTime);
            }
        } catch (Exception e) {
            // A malformed body is caught here as a JSONException, along with network errors. All
            // of these are reported as -1 and leave response null.
            ZtGameLog.e("FrogHttpManager", "/game/game_ui_config error: " + e.getMessage());
            httpManager.reportQuality(gameId, "/game/game_ui_config", -1, System.currentTimeMillis() - startTime);
        }
        if (response == null) {
            emitter.onError(new Exception());
        } else {
            // The body is parsed a second time. If there is no "data" key, getString throws out of
            // subscribe, and RxJava's create operator routes that throw to onError.
            emitter.onNext(FrogUtils.fromJson((new JSONObject(response)).getString("data"), ZtGameUiConfig.class));
            emitter.onComplete();
        }

    }
}
