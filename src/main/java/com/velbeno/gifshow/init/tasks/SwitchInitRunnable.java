/*
 * Sets up the switch store, registers the default preference-backed source, and then attaches a
 * singleton listener to each known switch key. The store is filled under its own lock: the
 * Application context is found, storage is created with SwitchPreferencesObtainer, and the user id
 * comes either from the value saved under "key_user_id", with UserIdLoader queued in the
 * background, or from AuthManager. The SOURCE_DEFAULT source is then added to storage.sourceMap
 * and to the store's sources. SwitchInitTask.initialized is checked first and set before the
 * listeners are registered, so any later run returns at once.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import loader.UserIdLoader;
import executor.BackgroundExecutor;
import config.SwitchConfigFlags;
import threadpool.ThreadPoolConfig;
import app.auth.AuthManager;
import switchconfig.SwitchPriority;
import switches.SwitchRegistry;
import switchstore.SwitchSource;
import switchstore.SwitchSourcePrefs;
import switchstore.SwitchStorage;
import switchstore.SwitchStore;

public final class SwitchInitRunnable implements Runnable {

    public static final SwitchInitRunnable INSTANCE = new SwitchInitRunnable();

    @Override
    public final void run() {
        // A run that got past the source setup has set this flag, and any later call does nothing.
        if(SwitchInitTask.initialized) return;
        // Only one of the two flags is set here: debug builds ask for the user id to be applied
        // immediately, and other builds select the async load.
        if(DeviceInfo2.debugEnabled) SwitchConfigFlags.applyUserIdImmediately = true;
        else SwitchConfigFlags.loadUserIdAsync = true;
        
        SwitchRegistry registry = SwitchRegistry.Holder.INSTANCE;
        // With strictSources false, a source type already in sourceMap does not throw; its storage
        // maps are left as they are.
        SwitchConfigFlags.strictSources = false;
        
        Context context = DeviceInfo2.getApplication();
        String userId = AuthManager.INSTANCE.getUserId();
        SwitchPreferencesObtainer obtainer = SwitchPreferencesObtainer.INSTANCE;
        SwitchStore store = registry.store;
        // Both the initialized check and the filling happen while holding the store's monitor, so
        // two runs of this block cannot both fill it.
        synchronized(store) {
            if(!store.initialized) {
                // Walks getApplicationContext until it reaches the Application; if context becomes
                // null the loop stops and the cast below stores null.
                while(context != null && !(context instanceof Application)) {
                    context = context.getApplicationContext();
                }
                store.application = (Application) context;
                store.storage = new SwitchStorage(store.application, obtainer);
                if(SwitchConfigFlags.loadUserIdAsync) {
                    BackgroundExecutor.execute(new UserIdLoader(store, 4), "SwitchConfig", 2);
                    // Meanwhile the store starts with the id saved under "key_user_id", or "" when
                    // none is saved.
                    store.userId = store.storage.defaultPrefs.getString("key_user_id", "");
                }
                else {
                    // The id from AuthManager, read before the lock, is used directly and is bound
                    // to storage only when applyUserIdImmediately is set.
                    store.userId = userId;
                    if(SwitchConfigFlags.applyUserIdImmediately) store.storage.bindUser(store.userId);
                }
                // Runs after both branches, so storage gets whichever id the store ended up with.
                store.storage.setUserId(store.userId);
                // Set last, so a failure above leaves the store uninitialized and a later run
                // retries the setup.
                store.initialized = true;
            }
        }
        
        //注意SOURCE_DEFAULT默认从defaultPrefs读取
        String sourceType = "SOURCE_DEFAULT";
        SwitchStore store3 = registry.store;
        if(!TextUtils.isEmpty(sourceType)) {
            SwitchStorage storage = store3.storage;
            // If the source type is already registered, strict mode throws; otherwise nothing is
            // added to sourceMap.
            if(storage.sourceMap.containsKey(sourceType)) {
                if(SwitchConfigFlags.strictSources) {
                    throw new IllegalArgumentException("SOURCE_DEFAULT sourceType already added!!");
                }
            } else if(!TextUtils.equals(sourceType, "SOURCE_DEFAULT")) {
                // A non-default source gets one preferences file per level, named
                // <package>_switches_<source>_ followed by the level value.
                Map<SwitchPriority, SwitchSourcePrefs> prefsMap = storage.sourceMap.get(sourceType);
                if(prefsMap == null) {
                    prefsMap = new HashMap<>(8);
                    storage.sourceMap.put(sourceType, prefsMap);
                }
                ArrayList<SwitchPriority> levels = new ArrayList<>();
                levels.add(SwitchPriority.LOW);
                String baseName = String.format("%s_switches_%s_", storage.context.getPackageName(), sourceType);
                for(SwitchPriority level : levels) {
                    SharedPreferences prefs = storage.obtainer.obtain(storage.context, new StringBuilder(baseName).append(level.getValue()).toString(), 0);
                    prefsMap.put(level, new SwitchSourcePrefs(prefs, level, storage.extra));
                }
            } else {
                // The default source is set up with the LOW level only.
                ArrayList<SwitchPriority> levels = new ArrayList<>();
                SwitchPriority first = SwitchPriority.LOW;
                levels.add(first);
                if(!levels.contains(first)) {
                    levels.add(first);
                }
                HashMap<SwitchPriority, SwitchSourcePrefs> prefsMap = new HashMap<>(8);
                storage.sourceMap.put(sourceType, prefsMap);
                for(SwitchPriority level : levels) {
                    // Levels other than LOW would use a file named <package>_switches_ followed by
                    // "_" and the level value.
                    SharedPreferences prefs = level == SwitchPriority.LOW ? storage.defaultPrefs : storage.obtainer.obtain(storage.context, String.format("%s_switches", storage.context.getPackageName()) + "_" + level.getValue(), 0);
                    prefsMap.put(level, new SwitchSourcePrefs(prefs, level, storage.extra));
                }
            }
            // The SwitchSource is built from the store's user id and storage as they stand after
            // the setup above.
            store3.sources.put(sourceType, new SwitchSource(sourceType, store3.userId, store3.storage));
        }
        
        // Marks setup done before any listener is registered; a later call returns at the first
        // check.
        SwitchInitTask.initialized =true;
        
        SwitchManager manager = SwitchManager.INSTANCE;
        SwitchRegistry switchRegistry = SwitchManager.registry;
        // Only non-release builds read the switch_thread_pool flag and listen for
        // enableElasticThreadPool.
        if(!DeviceInfo2.isReleaseBuild) {
            AbTestConfig.registeredKeys.add("SwitchThreadPool");
            boolean enabled;
            // With the cache on, a cached Boolean is used if present; otherwise prefs is read,
            // false when absent, and the result cached. Without the cache prefs is read directly.
            if(AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("switch_thread_pool");
                if(cached != null) {
                    enabled = (Boolean) cached;
                } else {
                    enabled = AbTestConfig.prefs.getBoolean("switch_thread_pool", false);
                    cache.put("switch_thread_pool", enabled);
                }
            } else {
                enabled = AbTestConfig.prefs.getBoolean("switch_thread_pool", false);
            }
            ThreadPoolConfig.elasticEnabled = enabled;
            switchRegistry.register("enableElasticThreadPool", SwitchThreadPoolListener.INSTANCE);
        }
        // Some listeners store under a different preference key than the switch key, for example
        // forceToHttpsHosts is saved as "forceToHttpsHost" and gpAuditVersion as
        // "gpAuditVersions".
        switchRegistry.register("forceSlowDevice", ForceSlowDeviceListener.INSTANCE);
        switchRegistry.register("httpFilterDataKeys", HttpFilterDataKeysListener.INSTANCE);
        switchRegistry.register("yodaFilterBlackList", YodaFilterBlackListListener.INSTANCE);
        switchRegistry.register("yodaFilterDataKeys", YodaFilterDataKeysListener.INSTANCE);
        switchRegistry.register("rejectLaunchReport", RejectLaunchReportListener.INSTANCE);
        switchRegistry.register("rejectUsingReport", RejectUsingReportListener.INSTANCE);
        switchRegistry.register("rejectUsingWhiteList", RejectUsingWhiteListListener.INSTANCE);
        switchRegistry.register("anrDowngradeConfig", AnrDowngradeConfigListener.INSTANCE);
        switchRegistry.register("forceAllToHttps", ForceAllToHttpsListener.INSTANCE);
        switchRegistry.register("matrix_trace", MatrixTraceListener.INSTANCE);
        switchRegistry.register("forceToHttpsHosts", ForceToHttpsHostsListener.INSTANCE);
        switchRegistry.register("gpAuditVersion", GpAuditVersionListener.INSTANCE);
        switchRegistry.register("native_swap_inline_catcher", NativeSwapInlineCatcherListener.INSTANCE);
        switchRegistry.register("close_obiwan_for_ANR", CloseObiwanForAnrListener.INSTANCE);
        switchRegistry.register("omni_perf_collect", OmniPerfCollectListener.INSTANCE);
        switchRegistry.register("TTISchedulerConfig", TtiSchedulerConfigListener.INSTANCE);
        switchRegistry.register("idle_check_over_draw_duration", IdleCheckOverDrawDurationListener.INSTANCE);
    }
}
