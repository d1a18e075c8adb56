/*
 * Sets up remote config through the RemoteConfigProvider obtained from the FirebaseApp. It commits
 * fetch settings with a 15-minute minimum interval, then writes in-code defaults for two hot-start
 * keys into the context's tertiaryStore. Both steps are submitted as Play services Tasks, and the
 * method returns without waiting for either. fetchFlag starts false and is read by
 * IgnoreErrorConsumer.
 */
package push;

import app.remoteconfig.FetchSettings;
import app.remoteconfig.RemoteConfigContext;
import app.remoteconfig.RemoteConfigProvider;
import app.remoteconfig.SettingsCommitTask;

import app.storage.CacheUpdateContinuation;
import app.storage.ConfigData;
import app.storage.ConfigStore;
import app.storage.ConfigWriter;

import app.bundle.SourceCreator;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigFetcher {
    public static final AtomicBoolean fetchFlag = new AtomicBoolean(false);

	public static void fetchRemoteConfig() {

        FirebaseApp firebaseApp = FirebaseApp.b();
        firebaseApp.a();
        RemoteConfigProvider instance = (RemoteConfigProvider) firebaseApp.d_3.a(RemoteConfigProvider.class);
        
		RemoteConfigContext context = instance.getContext();
        
		FetchSettings.Builder builder = new FetchSettings.Builder();
        // TimeUnit gives 15 * 60 * 1000 = 900000 ms, so the negative check below cannot trigger
        // for this constant.
        long minimumFetchInterval = TimeUnit.MINUTES.toMillis(15);
        if (minimumFetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
        }
        builder.minimumFetchInterval = minimumFetchInterval;
		
		FetchSettings fetchSettings = new FetchSettings(builder, null);
        Tasks.call(context.executor, new SettingsCommitTask(context, fetchSettings));

		HashMap<String, Object> defaultHotStartConfig = new HashMap<>();
		defaultHotStartConfig.put("pro_android_hot_start_host", "{}");
		defaultHotStartConfig.put("pro_android_hot_start_host_all", "{}");

		Map<String, String> defaultConfigsWithStringValues = new HashMap<>();
		// Byte arrays are decoded with the platform default charset and other values use toString,
		// so "{}" stays "{}".
		for (Map.Entry<String, Object> defaultConfigEntry : defaultHotStartConfig.entrySet()) {
			Object value = defaultConfigEntry.getValue();
			if (value instanceof byte[]) {
				defaultConfigsWithStringValues.put(defaultConfigEntry.getKey(), new String((byte[]) value));
			} else {
				defaultConfigsWithStringValues.put(defaultConfigEntry.getKey(), value.toString());
			}
		}

		ConfigData defaultConfiguration;
		try {
			defaultConfiguration = new ConfigData(new JSONObject(defaultConfigsWithStringValues), ConfigData.defaultTime, new JSONArray(), new JSONObject());
		} catch (JSONException e) {

			// On a JSON error nothing is written and the method returns early.
			Tasks.forResult(null);
			return;
		}
		ConfigStore configStore = context.tertiaryStore;
		// ConfigWriter stores the defaults on the store's executor. CacheUpdateContinuation runs
		// with true only if that write succeeds, and FOUR_CREATOR runs after it; any failure skips
		// the later steps.
		Tasks.call(configStore.executor, new ConfigWriter(configStore, defaultConfiguration)).onSuccessTask(configStore.executor, new CacheUpdateContinuation(configStore, true, defaultConfiguration)).onSuccessTask(SourceCreator.FOUR_CREATOR);
    }
}
