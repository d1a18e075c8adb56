/*
 * Keeps one UiConfigEntry per game id in a static map and coordinates loading of its UI config.
 * loadUiConfig creates the entry on first use and answers at once if a config is already stored.
 * Otherwise it queues the listener and, when the entry is idle, starts UiConfigFetcher on the IO
 * scheduler. Results arrive on the main scheduler at the success or error consumer, which set
 * loadState and, on success, drain the queue.
 */
package app.minigame.config;

import com.velbeno.gifshow.minigame.tellefen.core.data.ZtGameUiConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import schedulers.AppSchedulers;

public final class UiConfigManager {
    public static final UiConfigManager instance=null;
    public static final HashMap<String, UiConfigEntry> cache=new HashMap<>();
    public static final class UiConfigEntry{

        public final String gameId;
        public final String language;
        public final String region;
        public final String variant;
        public final ArrayList<UiConfigListener> listeners;
        /**
         * 0 idle, 1 loading, 2 loaded; loadUiConfig sets 1, and the consumers set 2 or 0.
         */
        public int loadState;
        public ZtGameUiConfig config;
        public UiConfigEntry(String gameId, String language, String region, String variant) {
            this.gameId = gameId;
            this.language = language;
            this.region = region;
            this.variant = variant;
            this.listeners = new ArrayList();
        }
    }
    public interface UiConfigListener {
        void onUiConfigLoaded(ZtGameUiConfig config);
    }

    // Hands out a cached config right away; otherwise queues the listener and starts one load per game id.
    public static final void loadUiConfig(String gameId, String language, String region, String variant, UiConfigListener listener) {
        // A null or empty game id is ignored.
        if ((gameId != null && gameId.length() != 0 ? 0 : 1) != 0) {
            return;
        }
        HashMap<String, UiConfigEntry> entries = cache;
        if (entries.get(gameId) == null) {
            // The entry keeps the language, region and variant from the first call for this id;
            // later calls with other values reuse it unchanged.
            entries.put(gameId, new UiConfigEntry(gameId, language, region, variant));
        }
        UiConfigEntry entry = entries.get(gameId);
        if (entry != null) {
            if (listener != null) {
                ZtGameUiConfig loadedConfig = entry.config;
                if (loadedConfig != null) {
                    listener.onUiConfigLoaded(loadedConfig);
                    return;
                }

                entry.listeners.add(listener);
            }

            // Also reached with a null listener, so such a call can still start a load for an idle
            // entry.
            if (entry.loadState == 0) {
                entry.loadState = 1;
                Observable.create(new UiConfigFetcher(entry)).subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.MAIN).subscribe(new UiConfigSuccessConsumer(entry), new UiConfigErrorConsumer(entry));
            }
        }
    }

}
