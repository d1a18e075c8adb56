/*
 * Keeps one static, ordered list of init modules, chosen when the class loads, and passes app
 * lifecycle callbacks and event-bus events to the modules in list order. onApplicationCreate
 * registers this instance on the event bus and then runs each module's execute. Home activity
 * creation records first-start preferences, clears the one-shot milestone flags and posts delayed
 * tasks. The later milestones (home displayed, home load finished, three videos played) each set
 * InitScheduler.state and the serial executor's stage label, and each runs its module loop once
 * per home creation. The flags are shared state: onHomeActivityCreate clears them and the
 * milestone handlers set them.
 */
package app.launch2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.config.ColdStartConfigUpdateEvent;
import com.velbeno.gifshow.config.HotStartConfigUpdateEvent;
import com.velbeno.gifshow.events.HomeActivityDisplayedEvent;
import com.velbeno.gifshow.events.HomeActivityFinishedAndMemoryNotAwareEvent;
import com.velbeno.gifshow.events.HomeActivityHasPlay3VideosEvent;
import com.velbeno.gifshow.events.HomeActivityLoadFinishEvent;
import com.velbeno.gifshow.events.LoginEvent;
import com.velbeno.gifshow.events.LogoutEvent;
import com.velbeno.gifshow.init.event.OnBackgroundEvent;
import com.velbeno.gifshow.init.event.OnForegroundEvent;
import com.velbeno.gifshow.init.module.ABTestInitModule;
import com.velbeno.gifshow.init.module.AppDirInitModule;
import com.velbeno.gifshow.init.module.AudioFocusInitModule;
import com.velbeno.gifshow.init.module.CheckDiskInitModule;
import com.velbeno.gifshow.init.module.ClearUnDeletedTempFileModule;
import com.velbeno.gifshow.init.module.CrashReporterInitModule;
import com.velbeno.gifshow.init.module.DensityAdapterInitModule;
import com.velbeno.gifshow.init.module.DeviceInfoInitModule;
import com.velbeno.gifshow.init.module.Dex2OatInitModule;
import com.velbeno.gifshow.init.module.DnsResolverInitModule;
import com.velbeno.gifshow.init.module.GGAppLinkInitModule;
import com.velbeno.gifshow.init.module.ImageManagerInitModule;
import com.velbeno.gifshow.init.module.KNetInitModule;
import com.velbeno.gifshow.init.module.LoggingInitModule;
import com.velbeno.gifshow.init.module.MapPluginInitModule;
import com.velbeno.gifshow.init.module.NetworkInitModule;
import com.velbeno.gifshow.init.module.ObiwanLogInitModule;
import com.velbeno.gifshow.init.module.PreferenceInitModule;
import com.velbeno.gifshow.init.module.RefreshCountryIsoInitModule;
import com.velbeno.gifshow.init.module.SchedulerPoolFactoryHelperInitModule;
import com.velbeno.gifshow.init.module.StartupConfigInitModule;
import com.velbeno.gifshow.init.module.TrackLaunchInitModule;
import com.velbeno.gifshow.init.module.UserDependentConfigInitModule;
import com.velbeno.gifshow.init.module.VerifyKeyInitModule;
import com.velbeno.gifshow.init.module.VolumeControlSystemInitModule;
import com.velbeno.gifshow.init.module.WeaponSdkInitModule;
import com.velbeno.gifshow.log.MethodCostTask;
import com.velbeno.gifshow.webview.yoda.LongPreferenceWriter;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

import aegon.chrome.base.o_2;
import app.device.DeviceInfo2;
import app.util7.PreferencesHolder;
import app.setting.SettingInitModule;
import app.startup6.AppLifecycleListener;
import app.startup6.CostInfo;
import abtest.DefaultPreferenceHelper;
import com.velbeno.utility.Handlers;
import delay.DelayedTask;
import deferred.DeferredTask;
import dispatch.ForegroundDispatch;
import env.RuntimeFlags;
import org.greenrobot.eventbus.Subscribe;
import modules.CommonInitModule;
import threads.ActivityStack;
import startuptasks.LateTask;
import startuptasks.SchedulerTasks;
import startuptasks.TimedTask;
import warmup.WarmupHolder;
import androidx.appcompat.widget.e_2;

public class StartupManager implements AppLifecycleListener {
    /**
     * Static, so every instance shares the same modules. Insertion order is the order in which
     * every callback below reaches the modules. A module callback must not call addModule, because
     * the for-each loops would then fail with ConcurrentModificationException.
     */
    public static final List<BaseInitModule> initModules = new ArrayList<>();

    /**
     * Maps a string key to a map of CostInfo entries. The only reader is the cost report in
     * onHomeLoadFinished, which copies the outer map before walking it.
     */
    public final Map<String, Map<String, CostInfo>> moduleCallbacks = new ConcurrentHashMap<>();
    /**
     * Each of these flags guards one home milestone handler: set when the handler first runs,
     * cleared again in onHomeActivityCreate.
     */
    public boolean homeCreate10sHandled;
    /**
     * Set before the cost report loop starts, so a NullPointerException partway through does not
     * lead to a second report for the same home creation.
     */
    public boolean oldInitCostReported;
    public boolean homeDisplayedHandled;
    public boolean play3VideosHandled;
    public boolean firstFrameSeen;

    static {
        // Exactly one of three module lists is built. The debugEnabled check comes first, then
        // initialized, then the default list. In all three lists PreferenceInitModule comes first
        // and LoggingInitModule second, so those two receive every callback before any other
        // module.
        if (DeviceInfo2.debugEnabled) {
            PreferenceInitModule preferenceModule = new PreferenceInitModule();
            initModules.add(preferenceModule);
            LoggingInitModule loggingModule = new LoggingInitModule();
            initModules.add(loggingModule);
            TrackLaunchInitModule trackLaunchModule = new TrackLaunchInitModule();
            initModules.add(trackLaunchModule);
            ABTestInitModule abTestModule = new ABTestInitModule();
            initModules.add(abTestModule);
            DeviceInfoInitModule deviceInfoModule = new DeviceInfoInitModule();
            initModules.add(deviceInfoModule);
            AudioFocusInitModule audioFocusModule = new AudioFocusInitModule();
            initModules.add(audioFocusModule);
            WeaponSdkInitModule weaponSdkModule = new WeaponSdkInitModule();
            initModules.add(weaponSdkModule);
            CrashReporterInitModule crashReporterModule = new CrashReporterInitModule();
            initModules.add(crashReporterModule);
            KNetInitModule kNetModule = new KNetInitModule();
            initModules.add(kNetModule);
            NetworkInitModule networkModule = new NetworkInitModule();
            initModules.add(networkModule);
            AppDirInitModule appDirModule = new AppDirInitModule();
            initModules.add(appDirModule);
            MapPluginInitModule mapPluginModule = new MapPluginInitModule();
            initModules.add(mapPluginModule);
            ObiwanLogInitModule obiwanLogModule = new ObiwanLogInitModule();
            initModules.add(obiwanLogModule);
            ImageManagerInitModule imageManagerModule = new ImageManagerInitModule();
            initModules.add(imageManagerModule);
            ClearUnDeletedTempFileModule clearUnDeletedTempFileModule = new ClearUnDeletedTempFileModule();
            initModules.add(clearUnDeletedTempFileModule);
            CheckDiskInitModule checkDiskModule = new CheckDiskInitModule();
            initModules.add(checkDiskModule);
            RefreshCountryIsoInitModule refreshCountryIsoModule = new RefreshCountryIsoInitModule();
            initModules.add(refreshCountryIsoModule);
            DnsResolverInitModule dnsResolverModule = new DnsResolverInitModule();
            initModules.add(dnsResolverModule);
            VolumeControlSystemInitModule volumeControlSystemModule = new VolumeControlSystemInitModule();
            initModules.add(volumeControlSystemModule);
            VerifyKeyInitModule verifyKeyModule = new VerifyKeyInitModule();
            initModules.add(verifyKeyModule);
            UserDependentConfigInitModule userDependentConfigModule = new UserDependentConfigInitModule();
            initModules.add(userDependentConfigModule);
            SchedulerPoolFactoryHelperInitModule schedulerPoolFactoryHelperModule = new SchedulerPoolFactoryHelperInitModule();
            initModules.add(schedulerPoolFactoryHelperModule);
            StartupConfigInitModule startupConfigModule = new StartupConfigInitModule();
            initModules.add(startupConfigModule);
            // SettingInitModule is added as its shared INSTANCE rather than a new object, unlike
            // the other modules.
            SettingInitModule settingModule = SettingInitModule.INSTANCE;
            initModules.add(settingModule);
            Dex2OatInitModule dex2OatModule = new Dex2OatInitModule();
            initModules.add(dex2OatModule);
            GGAppLinkInitModule ggAppLinkModule = new GGAppLinkInitModule();
            initModules.add(ggAppLinkModule);
            CommonInitModule veModule = new CommonInitModule();
            initModules.add(veModule);
            DensityAdapterInitModule densityAdapterModule = new DensityAdapterInitModule();
            initModules.add(densityAdapterModule);
        } else if (DeviceInfo2.initialized) {
            PreferenceInitModule preferenceModule = new PreferenceInitModule();
            initModules.add(preferenceModule);
            LoggingInitModule loggingModule = new LoggingInitModule();
            initModules.add(loggingModule);
            ABTestInitModule abTestModule = new ABTestInitModule();
            initModules.add(abTestModule);
            DeviceInfoInitModule deviceInfoModule = new DeviceInfoInitModule();
            initModules.add(deviceInfoModule);
            AudioFocusInitModule audioFocusModule = new AudioFocusInitModule();
            initModules.add(audioFocusModule);
            CrashReporterInitModule crashReporterModule = new CrashReporterInitModule();
            initModules.add(crashReporterModule);
            NetworkInitModule networkModule = new NetworkInitModule();
            initModules.add(networkModule);
            KNetInitModule kNetModule = new KNetInitModule();
            initModules.add(kNetModule);
            DnsResolverInitModule dnsResolverModule = new DnsResolverInitModule();
            initModules.add(dnsResolverModule);
            CommonInitModule veModule = new CommonInitModule();
            initModules.add(veModule);
            ObiwanLogInitModule obiwanLogModule = new ObiwanLogInitModule();
            initModules.add(obiwanLogModule);
        } else {
            // The default branch adds 15 fixed modules, then at most one of ObiwanLogInitModule or
            // TrackLaunchInitModule, then SettingInitModule last, giving 16 or 17 entries.
            PreferenceInitModule preferenceModule = new PreferenceInitModule();
            initModules.add(preferenceModule);
            LoggingInitModule loggingModule = new LoggingInitModule();
            initModules.add(loggingModule);
            ABTestInitModule abTestModule = new ABTestInitModule();
            initModules.add(abTestModule);
            DeviceInfoInitModule deviceInfoModule = new DeviceInfoInitModule();
            initModules.add(deviceInfoModule);
            AudioFocusInitModule audioFocusModule = new AudioFocusInitModule();
            initModules.add(audioFocusModule);
            CrashReporterInitModule crashReporterModule = new CrashReporterInitModule();
            initModules.add(crashReporterModule);
            NetworkInitModule networkModule = new NetworkInitModule();
            initModules.add(networkModule);
            AppDirInitModule appDirModule = new AppDirInitModule();
            initModules.add(appDirModule);
            ClearUnDeletedTempFileModule clearUnDeletedTempFileModule = new ClearUnDeletedTempFileModule();
            initModules.add(clearUnDeletedTempFileModule);
            DnsResolverInitModule dnsResolverModule = new DnsResolverInitModule();
            initModules.add(dnsResolverModule);
            UserDependentConfigInitModule userDependentConfigModule = new UserDependentConfigInitModule();
            initModules.add(userDependentConfigModule);
            SchedulerPoolFactoryHelperInitModule schedulerPoolFactoryHelperModule = new SchedulerPoolFactoryHelperInitModule();
            initModules.add(schedulerPoolFactoryHelperModule);
            StartupConfigInitModule startupConfigModule = new StartupConfigInitModule();
            initModules.add(startupConfigModule);
            Dex2OatInitModule dex2OatModule = new Dex2OatInitModule();
            initModules.add(dex2OatModule);
            CommonInitModule veModule = new CommonInitModule();
            initModules.add(veModule);
            // ObiwanLogInitModule is added when either runtime flag is on. TrackLaunchInitModule
            // is added only when both flags are off and serviceReady is true. For example, primary
            // false, secondary false and serviceReady true gives TrackLaunchInitModule and a
            // 17-entry list. If serviceReady is also false, neither module is added.
            if (RuntimeFlags.isPrimaryEnabled()) {
                ObiwanLogInitModule obiwanLogModule = new ObiwanLogInitModule();
                initModules.add(obiwanLogModule);
            } else {
                if (RuntimeFlags.isSecondaryEnabled()) {
                    ObiwanLogInitModule obiwanLogModule = new ObiwanLogInitModule();
                    initModules.add(obiwanLogModule);
                } else if (DeviceInfo2.serviceReady) {
                    TrackLaunchInitModule trackLaunchModule = new TrackLaunchInitModule();
                    initModules.add(trackLaunchModule);
                }
            }
            SettingInitModule settingModule = SettingInitModule.INSTANCE;
            initModules.add(settingModule);
        }
    }

    /**
     * Outside debug builds, SchedulerTasks.PRELOAD is queued on the serial executor when the
     * manager is built, which happens before onApplicationCreate runs any module.
     */
    public StartupManager() {
        if (!DeviceInfo2.debugEnabled) {
            InitScheduler.serialExecutor.execute(SchedulerTasks.PRELOAD);
        }
    }

    /**
     * Reached through HomeActivityLoadFinishEvent. It sets state 7 and the stage "homeCreate10s",
     * then calls each module's onHomeLoadFinished. After that it may send the cost report.
     */
    public final void onHomeLoadFinished() {
        if (homeCreate10sHandled) {
            return;
        }
        WarmupHolder holder = WarmupHolder.INSTANCE;
        InitScheduler.state = 7;
        InitScheduler.SerialExecutor executor = InitScheduler.serialExecutor;
        executor.stage = "homeCreate10s";
        executor.reportStage();
        // The flag is set before the module loop, so a load-finish event that arrives while the
        // loop runs returns at the guard instead of running the modules twice.
        homeCreate10sHandled = true;
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onHomeLoadFinished();
            SystemClock.elapsedRealtime();
        }
        // Reports the collected per-module costs once per home creation
        if (SwitchManager.INSTANCE.getBoolean("reportOldInitManagerCost", false) && !oldInitCostReported) {
            oldInitCostReported = true;
            // The outer map is copied into a HashMap first, so entries added concurrently do not
            // change the set being walked. Each key posts one MethodCostTask carrying that key's
            // live inner map. A null CostInfo throws before that key's task is posted.
            for (Map.Entry<String, Map<String, CostInfo>> entry : new HashMap<>(moduleCallbacks).entrySet()) {
                String key = entry.getKey();
                Map<String, CostInfo> value = entry.getValue();
                for (Map.Entry<String, CostInfo> costEntry : value.entrySet()) {
                    Objects.requireNonNull(costEntry.getValue());
                }
                ActivityStack.post(new MethodCostTask(0L, key, value));
            }
        }
    }

    @Override
    public void addModule(BaseInitModule module) {
        initModules.add(module);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeActivityLoadFinishEvent event) {
        // Delegates so that the one-shot guard in onHomeLoadFinished also applies to events.
        onHomeLoadFinished();
    }

    @Override
    public void onApplicationCreate(Context context) {
        // Registration happens before the modules execute. With ThreadMode.MAIN, an event posted
        // on the main thread while a module runs is delivered to these handlers straight away.
        eventhelper.EventBusHelper.register(this);
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.execute();
            SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onHomeActivityDestroy(Activity activity) {
        // Sets state 5 and the stage "homeDestroy". The milestone flags are not touched here; they
        // are reset on the next onHomeActivityCreate.
        InitScheduler.state = 5;
        InitScheduler.SerialExecutor executor = InitScheduler.serialExecutor;
        executor.stage = "homeDestroy";
        executor.reportStage();
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onHomeActivityDestroy(activity);
            SystemClock.elapsedRealtime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ColdStartConfigUpdateEvent event) {
        // Every cold start config update reaches every module, with no one-shot guard.
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onColdStartConfigUpdated();
            SystemClock.elapsedRealtime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HotStartConfigUpdateEvent event) {
        for (BaseInitModule module : initModules) {
            Objects.requireNonNull(module);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeActivityDisplayedEvent event) {
        if (homeDisplayedHandled) {
            return;
        }
        // Sets state 6 and the stage "homeCreate5s", once per home creation. The flag is set
        // before the loop, so a repeated event during the loop is ignored.
        InitScheduler.state = 6;
        InitScheduler.SerialExecutor executor = InitScheduler.serialExecutor;
        executor.stage = "homeCreate5s";
        executor.reportStage();
        homeDisplayedHandled = true;
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onHomeActivityDisplayed();
            SystemClock.elapsedRealtime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeActivityFinishedAndMemoryNotAwareEvent event) {
        for (BaseInitModule module : initModules) {
            Objects.requireNonNull(module);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeActivityHasPlay3VideosEvent event) {
        if (play3VideosHandled) {
            return;
        }
        // Sets state 8, but unlike the other milestones it sets no stage label and calls no
        // reportStage.
        InitScheduler.state = 8;
        play3VideosHandled = true;
        for (BaseInitModule module : initModules) {
            module.onPlayedThreeVideos();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Login and logout have no guard, so each repeated event calls every module again.
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onLogin();
            SystemClock.elapsedRealtime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onLogout();
            SystemClock.elapsedRealtime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnBackgroundEvent event) {
        InitScheduler.SerialExecutor executor = InitScheduler.serialExecutor;
        // The stage is set and reported before the modules run, so the "bg" report comes ahead of
        // any module work.
        executor.stage = "bg";
        executor.reportStage();
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onBackground();
            SystemClock.elapsedRealtime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnForegroundEvent event) {
        InitScheduler.SerialExecutor executor = InitScheduler.serialExecutor;
        executor.stage = "fg";
        executor.reportStage();
        for (BaseInitModule module : initModules) {
            // Each module is wrapped in a ForegroundDispatch built with this manager and the code
            // 3. The wrapper is run inline on the main thread rather than posted.
            new ForegroundDispatch(this, module, 3).run();
        }
        // Back in the foreground, the hot start config is asked for again (mode 1), off this thread.
        schedulers.AppSchedulers.IO.scheduleDirect(() -> app.coldstart.HotStartConfigManager.instance.requestHotStartConfig(true, 1));
    }

    @Override
    public void onHomeActivityCreate(Activity activity, Bundle bundle) {
        // Sets state 3 and the stage "homeCreate" before the preferences are read or any module
        // sees the creation.
        InitScheduler.state = 3;
        InitScheduler.SerialExecutor executor = InitScheduler.serialExecutor;
        executor.stage = "homeCreate";
        executor.reportStage();
        // The key names are added to the shared accessedKeys set before the matching preferences
        // are read.
        Set<String> accessedKeys = PreferencesHolder.accessedKeys;
        accessedKeys.add("AppFirstStartTime");
        SharedPreferences preferences = PreferencesHolder.preferences;
        // First launch: remember the start time and the installed version
        if (preferences.getLong("appFirstStartTime", 0L) == 0L) {
            LongPreferenceWriter.putLong(preferences, "appFirstStartTime", System.currentTimeMillis());
            String versionName = DeviceInfo2.versionName;
            String channel = DeviceInfo2.channel;
            o_2.putString(preferences, "first_install_version", versionName);
        } else {
            accessedKeys.add("FirstInstallVersion");
            if (TextUtils.isEmpty(preferences.getString("first_install_version", ""))) {
                String channel = DeviceInfo2.channel;
                o_2.putString(preferences, "first_install_version", "UNKNOWN_VERSION");
            } else {
                String channel = DeviceInfo2.channel;
            }
        }
        // Clearing these flags lets a recreated home activity run each milestone handler and the
        // cost report again. For example, create, destroy, create again means
        // HomeActivityDisplayedEvent reaches the modules a second time.
        oldInitCostReported = false;
        homeCreate10sHandled = false;
        homeDisplayedHandled = false;
        play3VideosHandled = false;
        // The played-video counter in the default preferences starts again from 0 for each home
        // creation.
        e_2.putInt(DefaultPreferenceHelper.preferences, "has_play_video_num", 0);
        for (BaseInitModule module : initModules) {
            SystemClock.elapsedRealtime();
            module.onHomeActivityCreate(activity, bundle);
            SystemClock.elapsedRealtime();
        }
        // All five tasks are posted on the main handler, relative to this creation: the stage
        // report at 5 s, DeferredTask at 5 s, TimedTask at 10 s, LateTask at 60 s and DelayedTask
        // at 90 s. The stage report and DeferredTask share a 5000 ms delay, and the stage report
        // is posted first, so it runs first.
        DelayedStageReport stageReport = DelayedStageReport.INSTANCE;
        Handler handler = Handlers.MAIN_HANDLER;
        handler.postDelayed(stageReport, 5000L);
        handler.postDelayed(new TimedTask(this, 3), 10000L);
        handler.postDelayed(new DeferredTask(this, 4), 5000L);
        handler.postDelayed(new LateTask(this, 7), 60000L);
        handler.postDelayed(new DelayedTask(this, 6), 90000L);
    }
}
