/*
 * Sets up the A/B experiment manager at startup and keeps its entrance log interval in step with
 * remote switches. initialize runs on the single shared instance. It registers that instance on
 * the event bus and builds an ABTestConfig from the current user, a 30-minute request interval and
 * the stored entrance log interval. It installs the config on ABTestManager along with stores
 * backed by preferences, then adds a listener that marks the abtest startup phase. Finally it asks
 * the manager for config; in some debug builds it first checks whether this launch falls on the
 * same shifted day as the previous cold start.
 */
package com.velbeno.gifshow.init.module;

import aegon.chrome.base.o_2;

import abtest.AcuPreferenceHelper;
import abtest.DefaultPreferenceHelper;

import abtestcore.ABTestListener;
import abtestcore.ABTestLogStorage;
import abtestcore.ListenerRegistry;

import abtestprefs.PreferenceLogStore;
import abtestprefs.SequenceIdStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.account.AccountSession;
import bus.EventBusHelper;
import app.device.DeviceInfo2;
import app.network5.LogEndpoints;
import app.flags.FeatureFlags;
import app.network3.NetworkConfig;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import app.startup3.SafeMode;
import app.startup3.StartupState;
import app.util.DateFormats;

import executor.BackgroundExecutor;

import clientinfo.ClientInfoProvider;

import com.dalrario.oversea.game.GameHostConfig;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.experiment.ABTestConfig;
import com.velbeno.experiment.ABTestManager;
import com.velbeno.experiment.ConfigRequestRunnable;
import com.velbeno.experiment.DebugExperimentLoader;
import com.velbeno.experiment.ExperimentCache;
import com.velbeno.experiment.ExperimentGlobals;
import com.velbeno.experiment.ExperimentInfo;
import com.velbeno.experiment.ExperimentPreferences;
import app.cache.experiment.ExperimentStore;
import com.velbeno.gifshow.events.AbConfigLoadedEvent;
import com.velbeno.gifshow.events.SwitchConfigUpdateEvent;
import com.velbeno.gifshow.init.tasks.AbTestInitTask;
import com.velbeno.gifshow.init.utils.ColdStartTimeHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import debugswitch.DebugModeSupplier;

import debugtasks.ContextRunnable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import mainthread.MainThread;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import platform.AppRuntime;
import platform.PlatformServices;

import storage.DefaultStorageProvider;
import storage.StorageProvider;

public class ABTestInitData {

    /**
     * Relative path of the config request, passed into ABTestConfig.
     */
    public static final String REQUEST_CONFIG_URL_PATH;

    /**
     * The nested holder means the JVM creates INSTANCE on the first getInstance call, once, under
     * the class-initialization lock.
     */
    public static final class ClassHolder {

        public static final ABTestInitData INSTANCE = new ABTestInitData();
    }

    static {
        String base = LogEndpoints.banGuideUrl;
        REQUEST_CONFIG_URL_PATH = "rest/osa/system/abtest/config";
    }

    private ABTestInitData() {
    }

    public static ABTestInitData getInstance() {
        return ClassHolder.INSTANCE;
    }

    /**
     * Each call builds a new config and new stores on the shared manager and adds listeners to its
     * registry.
     */
    public void initialize() {
        // Registering first means every SwitchConfigUpdateEvent posted from here on reaches
        // onEvent.
        EventBusHelper.registerEventBus(this);
        String userId = AccountSession.currentUser.getId();
        Boolean enabled = Boolean.TRUE;
        long initTimestamp = ExperimentGlobals.initTimestamp;
        ClientInfoProvider clientInfo = new ClientInfoProvider();
        Boolean disabled = Boolean.FALSE;
        long defaultPeriod = ABTestLogStorage.DEFAULT_PERIOD;
        // Throws NullPointerException if the platform provider has no session id, before any
        // manager state is changed.
        Objects.requireNonNull(((NetworkConfig.OverseaInfoProvider) PlatformServices.Holder.INSTANCE.get()).getSessionId(), "Null userId");
        DebugModeSupplier debugModeSupplier = DebugModeSupplier.INSTANCE;
        // Thirty minutes, that is 1,800,000 ms.
        Long requestInterval = TimeUnit.MINUTES.toMillis(30L);
        Objects.requireNonNull(userId, "Null userId");
        ABTestRequestFactory requestFactory = new ABTestRequestFactory(this);
        GameHostConfig hostConfig = GameHostConfig.DEFAULT;
        String configUrlPath = REQUEST_CONFIG_URL_PATH;
        Objects.requireNonNull(configUrlPath, "Null requestConfigUrlPath");
        // Reads the entrance log interval, defaulting to 20000 ms. With the cache on, the first
        // read loads the value from preferences and caches it, and later reads use the cached
        // Integer until onEvent evicts it.
        AcuPreferenceHelper.accessedKeys.add("AbTestEntranceLogInterval");
        int intValue;
        if (AcuPreferenceHelper.cacheEnabled) {
            ConcurrentHashMap cache = AcuPreferenceHelper.cache;
            Object cached = cache.get("ab_test_entrance_log_interval");
            if (cached != null) {
                intValue = (Integer) cached;
            } else {
                intValue = AcuPreferenceHelper.preferences.getInt("ab_test_entrance_log_interval", 20000);
                cache.put("ab_test_entrance_log_interval", intValue);
            }
        } else {
            intValue = AcuPreferenceHelper.preferences.getInt("ab_test_entrance_log_interval", 20000);
        }
        Long entranceLogInterval = (long) intValue;
        // Collects the name of each required property that is null, each with a leading space, and
        // throws IllegalStateException if any name was collected.
        String missing;
        if (requestInterval == null) {
            missing = " requestInterval";
        } else {
            missing = "";
        }
        if (enabled == null) {
            missing = o_2.concat(missing, " isInMultiProcessMode");
        }
        if (enabled == null) {
            missing = o_2.concat(missing, " needSwitchHost");
        }
        if (enabled == null) {
            missing = o_2.concat(missing, " enableEntranceLog");
        }
        if (entranceLogInterval == null) {
            missing = o_2.concat(missing, " entranceLogIntervalMs");
        }
        if (disabled == null) {
            missing = o_2.concat(missing, " entranceLogUsingHighFrequency");
        }
        if (!missing.isEmpty()) {
            String message = o_2.concat("Missing required properties:", missing);
            throw new IllegalStateException(message);
        }
        long requestIntervalMs = requestInterval;
        long entranceLogIntervalMs;
        long checkedInterval = entranceLogIntervalMs = entranceLogInterval;
        // Built only after the property checks pass, so a missing property leaves the manager
        // untouched.
        ABTestConfig config = new ABTestConfig(userId, requestIntervalMs, true, debugModeSupplier, clientInfo, null, true, hostConfig,
                requestFactory, configUrlPath, true, entranceLogIntervalMs, false, null);
        AppRuntime runtime = AppRuntime.INSTANCE;
        boolean strictChecks = AppRuntime.strictChecks;
        int useColdStartTime = 1;
        // The entrance log interval must be at least one second when strict checks are on.
        if (strictChecks) {
            // An interval of 20000 passes; 500 would throw IllegalArgumentException here, before
            // the manager is touched.
            boolean[] conditions = {checkedInterval >= 1000L};
            Handler mainHandler = MainThread.HANDLER;
            for (int index = 0; index < 1; index++) {
                if (!conditions[index]) {
                    throw new IllegalArgumentException("");
                }
            }
        }
        Handler mainHandler = MainThread.HANDLER;
        // Globals are set from the config before the manager's own fields, and debugMode is read
        // from the supplier only once, here.
        ExperimentGlobals.multiProcessMode = config.multiProcessMode;
        ExperimentGlobals.debugMode = config.debugModeSupplier.get().booleanValue();
        ABTestManager manager = ABTestManager.Holder.INSTANCE;
        Objects.requireNonNull(manager);
        // The manager keeps the config and user id, and its registry receives a default listener
        // before configured is set.
        manager.config = config;
        manager.userId = config.userId;
        ListenerRegistry registry = manager.listenerRegistry;
        ABTestListener defaultListener = new ABTestListener();
        Objects.requireNonNull(registry);
        registry.listeners.add(defaultListener);
        manager.configured = true;
        AppRuntime appRuntime = AppRuntime.INSTANCE;
        Context context = appRuntime.getContext();
        ExperimentPreferences experimentPreferences = new ExperimentPreferences(context);
        manager.preferences = experimentPreferences;
        String managerUserId = manager.userId;
        // Store and cache share one ExperimentPreferences and are keyed by the same user id.
        manager.store = new ExperimentStore(experimentPreferences, managerUserId);
        manager.cache = new ExperimentCache(experimentPreferences, managerUserId);
        SharedPreferences logEventPreferences;
        // Each of the three preference files is opened lazily and kept on ExperimentPreferences.
        // Locking that object means concurrent callers all get the same stored instance. Each name
        // is the package name plus a suffix, so package p yields p_logevent_abtest.
        synchronized (experimentPreferences) {
            logEventPreferences = experimentPreferences.logEventPreferences;
            if (logEventPreferences == null) {
                StorageProvider provider = PlatformServices.Holder.INSTANCE.get();
                String name = String.format("%s_logevent_abtest", experimentPreferences.context.getPackageName());
                logEventPreferences = ((DefaultStorageProvider) provider).getSharedPreferences(name, Context.MODE_PRIVATE);
                experimentPreferences.logEventPreferences = logEventPreferences;
            }
        }
        PreferenceLogStore logEventStore = new PreferenceLogStore(logEventPreferences);
        ExperimentPreferences manualPreferencesOwner = manager.preferences;
        SharedPreferences manualLogEventPreferences;
        synchronized (manualPreferencesOwner) {
            manualLogEventPreferences = manualPreferencesOwner.manualLogEventPreferences;
            if (manualLogEventPreferences == null) {
                StorageProvider provider = PlatformServices.Holder.INSTANCE.get();
                String name = String.format("%s_manual_logevent_abtest", manualPreferencesOwner.context.getPackageName());
                manualLogEventPreferences = ((DefaultStorageProvider) provider).getSharedPreferences(name, Context.MODE_PRIVATE);
                manualPreferencesOwner.manualLogEventPreferences = manualLogEventPreferences;
            }
        }
        PreferenceLogStore manualLogEventStore = new PreferenceLogStore(manualLogEventPreferences);
        ExperimentPreferences seqPreferencesOwner = manager.preferences;
        SharedPreferences uniqueSeqIdPreferences;
        synchronized (seqPreferencesOwner) {
            uniqueSeqIdPreferences = seqPreferencesOwner.uniqueSeqIdPreferences;
            if (uniqueSeqIdPreferences == null) {
                StorageProvider provider = PlatformServices.Holder.INSTANCE.get();
                String name = String.format("%s_unique_seq_id_abtest", seqPreferencesOwner.context.getPackageName());
                uniqueSeqIdPreferences = ((DefaultStorageProvider) provider).getSharedPreferences(name, Context.MODE_PRIVATE);
                seqPreferencesOwner.uniqueSeqIdPreferences = uniqueSeqIdPreferences;
            }
        }
        SequenceIdStore sequenceIdStore = new SequenceIdStore(uniqueSeqIdPreferences);
        // Log storage combines the automatic log store, the manual log store and the unique
        // sequence id store built above.
        manager.logStorage = new ABTestLogStorage(logEventStore, manualLogEventStore, sequenceIdStore);
        // The debug loader runs on a background executor, and only when debug mode is on.
        if (ExperimentGlobals.isDebugMode()) {
            DebugExperimentLoader debugLoader = new DebugExperimentLoader();
            Context loaderContext = appRuntime.getContext();
            if (ExperimentGlobals.isDebugMode()) {
                BackgroundExecutor.execute(new ContextRunnable(loaderContext, debugLoader, 2));
            }
        }
        // A user change, a failure and an update all mark the abtest startup phase finished.
        ABTestListener launchListener = new ABTestListener() {
            @Override
            public void onUserChanged(String currentUserId) {
                super.onUserChanged(currentUserId);
                StartupState startupState = StartupState.INSTANCE;
                StartupState.markPhaseReached("abtest");
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                StartupState startupState = StartupState.INSTANCE;
                StartupState.markPhaseReached("abtest");
            }

            @Override
            public void onExperimentsUpdated(Map<String, ExperimentInfo> originalExperiments, String currentUserId,
                    Map<String, ExperimentInfo> newExperiments) {
                // AbConfigLoadedEvent is posted only when DeviceInfo2.debugEnabled is true.
                if (DeviceInfo2.debugEnabled) {
                    EventBus.getDefault().post(new AbConfigLoadedEvent());
                    StartupState startupState = StartupState.INSTANCE;
                    SafeMode safeMode = SafeMode.INSTANCE;
                }
                // Runs whether or not the event was posted.
                StartupState.markPhaseReached("abtest");
            }
        };
        ListenerRegistry launchRegistry = manager.listenerRegistry;
        Objects.requireNonNull(launchRegistry);
        // Added after the default listener, so it is the second listener this method registers.
        launchRegistry.listeners.add(launchListener);
        // Without debugEnabled, the manager is asked for config right away with FALSE.
        if (DeviceInfo2.debugEnabled) {
            FeatureFlags featureFlags = FeatureFlags.INSTANCE;
            // If either abtest feature flag is on, the phase is enabled and config is requested
            // with FALSE, skipping the same-day check.
            if (FeatureFlags.isPrimaryEnabled("abtest") || FeatureFlags.isSecondaryEnabled("abtest")) {
                StartupState.setPhaseEnabled("abtest", true);
                manager.requestConfig(Boolean.FALSE);
            } else {
                // A non-main process with a known process name uses 0 as its last cold start time
                // instead of the stored value.
                if (!ProcessStats.isMainProcess(AppContextHolder.appContext)) {
                    Context appContext = AppContextHolder.appContext;
                    if (!TextUtils.isEmpty(ProcessStats.getProcessName())) {
                        useColdStartTime = 0;
                    }
                }
                long deviceOffset = 0L;
                long lastColdStartTime;
                if (useColdStartTime == 0) {
                    lastColdStartTime = 0L;
                } else {
                    // Double-checked under the class lock. The first call in a process reads the
                    // stored time (0 if none) and writes the current time, so later calls in this
                    // process keep seeing the earlier value.
                    if (ColdStartTimeHolder.lastColdStartTime == null) {
                        synchronized (ColdStartTimeHolder.class) {
                            if (ColdStartTimeHolder.lastColdStartTime == null) {
                                DefaultPreferenceHelper.accessedKeys.add("LastColdStartTime");
                                SharedPreferences defaultPreferences = DefaultPreferenceHelper.preferences;
                                ColdStartTimeHolder.lastColdStartTime = defaultPreferences.getLong("last_cold_start_time", 0L);
                                long currentTimeMillis = System.currentTimeMillis();
                                SharedPreferences.Editor editor = defaultPreferences.edit();
                                editor.putLong("last_cold_start_time", currentTimeMillis);
                                editor.apply();
                            }
                        }
                    }
                    lastColdStartTime = ColdStartTimeHolder.lastColdStartTime;
                }
                // Day boundaries are shifted by a per-device offset taken from the device id.
                if (!DeviceInfo2.osName.equals("ANDROID_UNKNOWN")) {
                    try {
                        String deviceId = DeviceInfo2.osName;
                        // Only values longer than eight characters give an offset. Their last
                        // eight characters are parsed as hexadecimal and reduced modulo one day,
                        // so a tail of 0000ffff gives 65535 ms. Text that is not hex is caught and
                        // leaves the offset at 0.
                        if (deviceId.length() > 8) {
                            deviceOffset = Long.parseLong(deviceId.substring(deviceId.length() - 8), 16) % 86400000L;
                        }
                    } catch (Throwable ignored) {}
                }
                // Both times move back by the same offset, which shifts the day boundary. With an
                // offset of 65535 ms, a start 30 seconds after a DAY_FORMAT boundary counts as the
                // previous day.
                long shiftedLastStart = lastColdStartTime - deviceOffset;
                long shiftedNow = System.currentTimeMillis() - deviceOffset;
                SimpleDateFormat dayFormat = DateFormats.DAY_FORMAT;
                boolean sameDay = false;
                try {
                    SimpleDateFormat format = DateFormats.DAY_FORMAT;
                    // Any formatting error leaves sameDay false.
                    sameDay = format.format(new Date(shiftedLastStart)).equals(format.format(new Date(shiftedNow)));
                } catch (Throwable ignored) {}
                Boolean sameDayValue = sameDay;
                // Config is requested with sameDay. When sameDay is true, a ConfigRequestRunnable
                // is also posted as a UI task in the FOUNDATION group, with a trace name built
                // from ABTestInitTask and onLaunchFinishRequestABConfig.
                ABTestManager.Holder.INSTANCE.requestConfig(sameDayValue);
                if (sameDay) {
                    TaskScheduler taskScheduler = Singleton.get(TaskScheduler.class);
                    ConfigRequestRunnable requestTask = ConfigRequestRunnable.INSTANCE;
                    ScheduledTask.TaskGroup taskGroup = ScheduledTask.TaskGroup.FOUNDATION;
                    Objects.requireNonNull(AbTestInitTask.INSTANCE);
                    taskScheduler.postUiTask(requestTask, ScheduledTask.buildTraceName(taskGroup, "ABTestInitTask", "onLaunchFinishRequestABConfig"));
                }
            }
        } else {
            manager.requestConfig(Boolean.FALSE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SwitchConfigUpdateEvent event) {
        // Reads the remote interval, defaulting to 300000 ms, and writes it to the same preference
        // key that initialize reads.
        int interval = SwitchManager.instance.getInt("abTestEntranceLogInterval", 300000);
        if (AcuPreferenceHelper.cacheEnabled) {
            androidx.appcompat.widget.e_2.putInt(AcuPreferenceHelper.preferences, "ab_test_entrance_log_interval", interval);
            ConcurrentHashMap cache = AcuPreferenceHelper.cache;
            // Evicting the cached value makes the next cached read in initialize load the new
            // number from preferences rather than the old one.
            if (cache.get("ab_test_entrance_log_interval") != null) {
                cache.remove("ab_test_entrance_log_interval");
            }
        } else {
            androidx.appcompat.widget.e_2.putInt(AcuPreferenceHelper.preferences, "ab_test_entrance_log_interval", interval);
        }
    }
}
