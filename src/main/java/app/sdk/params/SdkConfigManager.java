/*
 * Serves per-SDK configuration strings from AppEnvInfo, can parse them into typed objects, and
 * hands each lookup's outcome to a background task. Listeners register per SDK name in a map
 * guarded by the instance lock. Once subscribeToConfigUpdates has been called, each
 * UpdateSDKConfigEvent on the RxBus makes every listener registered at that moment receive its
 * SDK's current config. Listeners only fire after that subscription; repeat calls to subscribe do
 * nothing.
 */
package app.sdk.params;

import com.kwai.middleware.azeroth.configs.OnConfigChangedListener;
import com.kwai.middleware.azeroth.event.UpdateSDKConfigEvent;
import com.kwai.middleware.azeroth.utils.CommonUtils;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import executor.BackgroundExecutor;

import bus.RxBus;

import commonparams.SdkConfigProvider;

import env.AppEnvInfo;

import refs.MutableRef;

public final class SdkConfigManager implements SdkConfigProvider {
    /**
     * Insertion-ordered map from SDK name to its listeners; read and written only while holding
     * this instance's lock.
     */
    public final Map<String, List<OnConfigChangedListener>> listeners = new LinkedHashMap<>();
    /**
     * Flipped once by compareAndSet, so the bus subscription is made at most once per instance.
     */
    public AtomicBoolean subscribed = new AtomicBoolean(false);

    @Override
    public String getConfig(String sdkName) {
        String config;
        // A null or empty name yields "" without asking AppEnvInfo, and the background task still
        // runs with that empty result.
        if (sdkName == null || sdkName.length() == 0) {
            config = "";
        } else {
            config = AppEnvInfo.INSTANCE.getConfig(sdkName);
        }
        BackgroundExecutor.execute(new ConfigSuccessRunnable(config, sdkName));
        return config;
    }

    @Override
    public synchronized void addConfigListener(String sdkName, OnConfigChangedListener listener) {
        // Empty names are skipped, and a listener already in the list is not added again, so each
        // appears at most once per name.
        if (!(sdkName.length() == 0)) {
            List<OnConfigChangedListener> list = this.listeners.get(sdkName);
            if (list == null) {
                list = new ArrayList<>();
            } else if (list.contains(listener)) {
                return;
            }
            list.add(listener);
            this.listeners.put(sdkName, list);
        }
    }

    @Override
    public <T> T getConfigOfType(String sdkName, Type type) {
        String config = getConfig(sdkName);
        Object result = null;
        // An empty config returns null at once and schedules no background task.
        if (config == null || config.length() == 0) {
            return null;
        }
        MutableRef errorHolder = new MutableRef<>();
        errorHolder.element = null;
        // Parse failures are rethrown in debug builds; otherwise the exception is kept in
        // errorHolder and handed, with a null result, to the background task.
        try {
            result = CommonUtils.INSTANCE.fromJson(config, type);
        } catch (Exception e) {
            AppEnvInfo appEnvInfo = AppEnvInfo.INSTANCE;
            if (AppEnvInfo.isDebug) {
                throw new RuntimeException(e);
            }
            errorHolder.element = e;
        }
        BackgroundExecutor.execute(new ConfigTypeRunnable(result, sdkName, config, errorHolder, type));
        return (T) result;
    }

    public final void subscribeToConfigUpdates() {
        if (this.subscribed.compareAndSet(false, true)) {
            RxBus bus = RxBus.INSTANCE;
            RxBus.toObservable(UpdateSDKConfigEvent.class).subscribe(new Consumer<UpdateSDKConfigEvent>() {
                @Override
                public void accept(UpdateSDKConfigEvent event) {
                    // Copying under the lock lets callbacks run without holding it, and listeners
                    // added during a callback do not change the lists being iterated.
                    Map<String, List<OnConfigChangedListener>> snapshot = new LinkedHashMap<>();
                    synchronized (SdkConfigManager.this) {
                        for (Map.Entry<String, List<OnConfigChangedListener>> e : SdkConfigManager.this.listeners.entrySet()) {
                            snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
                        }
                    }
                    for (Map.Entry<String, List<OnConfigChangedListener>> entry : snapshot.entrySet()) {
                        String key = entry.getKey();
                        Iterator<OnConfigChangedListener> iterator = entry.getValue().iterator();
                        while (iterator.hasNext()) {
                            // The config is read again for each listener, so each gets
                            // AppEnvInfo's value at the moment it is called.
                            iterator.next().onConfigChanged(AppEnvInfo.INSTANCE.getConfig(key));
                        }
                    }
                }
            }, ConfigErrorConsumer.INSTANCE);
        }
    }
}
