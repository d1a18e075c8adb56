package com.velbeno.experiment;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbeno.experiment.exception.ParseABConfigException;
import com.velbeno.experiment.network.ABRetrofitService;

import abtestcore.ABTestLogStorage;
import abtestcore.ListenerRegistry;

import app.cache.experiment.ExperimentStore;
import app.network2.ApiClient;

import io.reactivex.schedulers.Schedulers;

import json.JsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the A/B experiments of the current user: the config the server sends (a JSON object of
 * key to value) is parsed, stored in preferences and read back on the next start.
 */
public class ABTestManager {

    public static final String PREFERENCES_NAME = "ABTestManager";
    public static final String KEY_CONFIG = "ab_config_json";

    /**
     * Told of an experiment that could not be read.
     */
    public interface ErrorListener {
        void onError(String key, Type type, Throwable error);
    }

    public static final class Holder {
        public static final ABTestManager INSTANCE = new ABTestManager();
    }

    /**
     * When false, a read error is rethrown instead of reported.
     */
    public boolean tolerateErrors = true;
    public ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(String key, Type type, Throwable error) {
        }
    };

    /** Set by the start-up's A/B init; the requests and the entrance logs follow it. */
    public volatile ABTestConfig config;
    public volatile String userId;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public volatile boolean configured;
    public volatile ExperimentPreferences preferences;
    public volatile ExperimentStore store;
    public volatile ExperimentCache cache;
    public volatile ABTestLogStorage logStorage;
    private volatile long mLastRequestTime;

    public SharedPreferences mPreferences;
    public volatile Map<String, ExperimentInfo> mExperiments = Collections.emptyMap();
    /** Keys of the experiments read so far in this process. */
    public final Set<String> usedKeys = ConcurrentHashMap.newKeySet();

    /**
     * Opens the stored config and loads the experiments it holds.
     */
    public void init(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String stored = mPreferences.getString(KEY_CONFIG, null);
        if (stored == null) {
            mExperiments = Collections.emptyMap();
            return;
        }
        try {
            mExperiments = parse(stored);
        } catch (ParseABConfigException e) {
            errorListener.onError(KEY_CONFIG, Map.class, e);
            mExperiments = Collections.emptyMap();
        }
    }

    /**
     * Asks the config's host for the A/B config (at the config's path) off the main thread. A
     * sameDay request is skipped while the last one is younger than the config's request interval;
     * the answer replaces the experiments and is kept for the user, a failure is told to the
     * listeners. Nothing is asked before the manager is configured.
     */
    public void requestConfig(Boolean sameDay) {
        ABTestConfig current = config;
        if (!configured || current == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (Boolean.TRUE.equals(sameDay) && now - mLastRequestTime < current.requestIntervalMs) {
            return;
        }
        mLastRequestTime = now;
        String requestUser = userId;
        ApiClient client = new ApiClient(current.hostConfig.hostType, null);
        ABRetrofitService service = new Retrofit.Builder()
                // the config's path starts at the host's root ("rest/..."), not at the API base
                .baseUrl(engine.EngineTypeChecker.getHostUrl(current.hostConfig.hostType) + "/")
                .client(client.getHttpClient())
                .addConverterFactory(new JsonConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ABRetrofitService.class);
        service.requestConfig(current.requestConfigUrlPath, null).subscribe(response -> {
            Map<String, ExperimentInfo> before = mExperiments;
            if (response.body != null && onConfigReceived(response.body)) {
                if (cache != null) {
                    cache.save(response.body);
                }
                listenerRegistry.notifyUpdated(before, requestUser, mExperiments);
            }
        }, listenerRegistry::notifyFailure);
    }

    public ExperimentInfo getExperiment(String key) {
        usedKeys.add(key);
        return mExperiments.get(key);
    }

    /**
     * Takes a new config from the server. A config that does not parse is reported and the
     * experiments held so far stay in force; a good one replaces them and is stored.
     */
    public boolean onConfigReceived(String configJson) {
        Map<String, ExperimentInfo> experiments;
        try {
            experiments = parse(configJson);
        } catch (ParseABConfigException e) {
            errorListener.onError(KEY_CONFIG, Map.class, e);
            return false;
        }
        mExperiments = experiments;
        if (mPreferences != null) {
            mPreferences.edit().putString(KEY_CONFIG, configJson).apply();
        }
        return true;
    }

    static Map<String, ExperimentInfo> parse(String configJson) throws ParseABConfigException {
        try {
            JsonObject root = JsonParser.parseString(configJson).getAsJsonObject();
            Map<String, ExperimentInfo> experiments = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                experiments.put(entry.getKey(), new ExperimentInfo(entry.getKey(), entry.getValue()));
            }
            return Collections.unmodifiableMap(experiments);
        } catch (RuntimeException e) {
            throw new ParseABConfigException(KEY_CONFIG, configJson, e);
        }
    }
}
