/*
 * Tracks the app's activities and its moves between foreground and background, and starts
 * launch-time reporting. Activity callbacks keep weak references to the current activity, the
 * current PageInfo activity and every live activity, and use the first created and first resumed
 * activity for one-time safe-mode and init-stage scheduling. The lifecycle callbacks onStart and
 * onStop flip inBackground, post foreground or background events, report heartbeats and usage, and
 * sample a package-usage check. All state lives on the one instance from InstanceHolder;
 * trackActivity and onActivityDestroyed lock the instance for the activity list, while the other
 * fields are written without a lock.
 */
package com.velbeno.gifshow.core;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.b_2;

import abtest.AbTestConfig;

import lifecycle.ActivityCallbacks;

import com.dalrario.oversea.game.PreferenceHelper;
import com.velbeno.apm.anr.PackageUsageHelper;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.api.log.IAppUsageTrackerPlugin;
import com.velbeno.gifshow.api.router.RouterPlugin;
import com.velbeno.gifshow.app.ActivityCache;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;
import com.velbeno.gifshow.init.event.OnBackgroundEvent;
import com.velbeno.gifshow.init.event.OnForegroundEvent;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;

import org.greenrobot.eventbus.EventBus;

import crash.CrashGuard;

import app.heartbeat.HeartBeatReporter;

import app.util7.DisplayUtils;
import helpers.ElementParams2;

import app.launch3.ReflectionInitTask;

import page.ActivityRecord;

import memory.LowMemoryListener;

import checks.NullChecks;

import com.velbeno.gifshow.log.PageInfo;

import app.reflect.DelayedRemoveTask;
import app.reflect.ReflectCache;
import app.reflect.ReflectionFields;

import reporting.ReportTask;

import app.runtime.IpcLogSink;

import app.safemode.SafeModeExit;
import app.scheduler.InitStage;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class KwaiActivityContext extends ActivityCallbacks implements ComponentCallbacks2, DefaultLifecycleObserver {
    /**
     * Set on create and resume but not cleared on destroy, so it can point at a finished activity
     * until it is collected.
     */
    public WeakReference<Activity> currentActivity;
    /**
     * Holds at most one reference per activity, compared by identity; entries are removed on
     * destroy together with cleared ones.
     */
    public final List<WeakReference<? extends Activity>> activities;
    public boolean firstActivityCreated;
    public boolean hasActiveActivity;
    /**
     * Starts true so that the first onStart counts as entering the foreground.
     */
    public boolean inBackground;
    /**
     * Becomes true when an activity is created while in background, and false in onActivityStarted
     * when in background with no active activity.
     */
    public volatile boolean isNewLaunch;
    public WeakReference<Activity> currentClientActivity;
    /**
     * Makes the launch-finish scheduling in onActivityResumed happen once per instance.
     */
    public boolean ttiReported;

    /**
     * Private; the only instance is the one in InstanceHolder.
     */
    private KwaiActivityContext() {
        this.inBackground = true;
        this.activities = new ArrayList<>();
    }

    /**
     * Null when nothing was tracked yet or the activity was collected.
     */
    public Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = this.currentActivity;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override // android.content.ComponentCallbacks2
    public void onLowMemory() {
        try {
            // Reading the holder's INSTANCE loads LowMemoryListener.InstanceHolder on the first
            // call; any throwable is swallowed.
            Objects.requireNonNull(LowMemoryListener.InstanceHolder.INSTANCE);
        } catch (Throwable unused) {
        }
    }

    @Override // androidx.lifecycle.c_2
    public void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.c_2
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override // android.content.ComponentCallbacks2
    public void onTrimMemory(int i) {
    }

    @Override // androidx.lifecycle.c_2
    public void onPause(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.c_2
    public void onResume(LifecycleOwner owner) {
    }

    @Override // android.content.ComponentCallbacks2
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override // androidx.lifecycle.c_2
    public void onStop(LifecycleOwner owner) {
        // Only the first onStop after a foreground phase does the work; repeated calls are ignored
        // until onStart resets the flag.
        if (!this.inBackground) {
            this.inBackground = true;
            System.currentTimeMillis();
            b_2.inForeground = false;
            if (ABTestMemorizeHelper.isEnabled()) {
                PluginManager.get(IAppUsageTrackerPlugin.class).onBackground();
                Activity topActivity = DeviceInfo2.getHostInterface().getTopActivity();
                if (topActivity != null) {
                    PluginManager.get(IAppUsageTrackerPlugin.class).sendLog(topActivity, "switch_to_background");
                }
            }
            EventBus.getDefault().post(new OnBackgroundEvent());
            this.hasActiveActivity = false;
            IpcLogSink.putConfig("ground_flag", "onBackground");
            if (PackageUsageHelper.currentConfig != null) {
                // -1 means the check has never been recorded.
                long j = ((SharedPreferences) PreferenceHelper.getPreferences("gifshow-video", "PreferenceContext.get(name)")).getLong("PMHook_LAST_TIME", -1);
                long currentTimeMillis = System.currentTimeMillis();
                boolean z = false;
                // The check is skipped when the last one is within intervalDays or the draw is not
                // below prob; e.g. intervalDays 7 and a record 3 days old skip it, and prob 0.1
                // lets about one eligible background in ten through.
                if ((j != -1 && currentTimeMillis - j < TimeUnit.DAYS.toMillis(PackageUsageHelper.currentConfig.intervalDays)) || !(new Random(currentTimeMillis).nextDouble() < PackageUsageHelper.currentConfig.prob)) {
                    z = true;
                }
                // The timestamp is saved only on runs that pass the sampling, which restarts the
                // interval.
                if (!z) {
                    Objects.requireNonNull(PackageUsageHelper.currentConfig);
                    CrashGuard.flush();
                    Object preferences = aegon.chrome.base.i_2.preferences("gifshow-video");
                    NullChecks.checkNotNull(preferences, "PreferenceContext.get(name)");
                    ((SharedPreferences) preferences).edit().putLong("PMHook_LAST_TIME", System.currentTimeMillis()).apply();
                }
            }
        }
    }

    @Override // androidx.lifecycle.c_2
    public void onStart(LifecycleOwner owner) {
        // Mirrors onStop: only the first onStart after a background phase does the work.
        if (this.inBackground) {
            this.inBackground = false;
            b_2.inForeground = true;
            if (DeviceInfo2.debugEnabled) {
                HashMap<String, String> hashMap = HeartBeatReporter.DEFAULT_MAP;
                if (LogManager.isEnabled()) {
                    // The report is sent only when the flag is already set; it is set after the
                    // check, so once one pass has run with logging enabled, later foreground
                    // entries report.
                    if (HeartBeatReporter.reportOnHotLaunch) {
                        LogManager2 logManager = LogManagerHolder.logManager;
                        ActivityRecord logConfig = (ActivityRecord) logManager.getLogConfig();
                        String params;
                        // Without a record or component name the status is reported with an empty
                        // string.
                        if (logConfig != null && logConfig.componentName != null) {
                            ElementParams2 elementParams = new ElementParams2();
                            String packageName = TextUtils.emptyIfNull(logConfig.componentName.getPackageName());
                            elementParams.params.put("package", TextUtils.emptyIfNull(packageName));
                            String className = TextUtils.emptyIfNull(logConfig.componentName.getClassName());
                            elementParams.params.put("class", TextUtils.emptyIfNull(className));
                            params = elementParams.build();
                        } else {
                            params = "";
                        }
                        logManager.reportStatus(27, params);
                        LogManager.logger().info("HeartBeatManager", "hot launch report heart beat", new Object[0]);
                    }
                    HeartBeatReporter.reportOnHotLaunch = true;
                } else {
                    LogManager.logger().info("HeartBeatManager", "hotLaunchReportHeartBeat disabled", new Object[0]);
                }
            }
            if (ABTestMemorizeHelper.isEnabled()) {
                PluginManager.get(IAppUsageTrackerPlugin.class).onForeground();
            }
            EventBus.getDefault().post(new OnForegroundEvent());
            IpcLogSink.putConfig("ground_flag", "onForeground");
        }
    }

    /**
     * Locks the instance; a null activity changes nothing.
     */
    public final synchronized void trackActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (this.currentActivity == null || this.currentActivity.get() != activity) {
            this.currentActivity = new WeakReference<>(activity);
        }
        // Only PageInfo activities replace the client reference; other activities leave it as it
        // was.
        if (this.currentClientActivity == null || this.currentClientActivity.get() != activity) {
            if (activity instanceof PageInfo) {
                this.currentClientActivity = new WeakReference<>(activity);
            }
        }
        // Already listed activities are not added again.
        for (WeakReference<? extends Activity> weakReference : this.activities) {
            if (weakReference.get() == activity) {
                return;
            }
        }
        this.activities.add(new WeakReference<>(activity));
    }

    @Override // callbacks.ActivityCallbacks
    public void onActivityStarted(Activity activity) {
        // hasActiveActivity is set in onActivityCreated and cleared in onStop.
        if (this.inBackground && !this.hasActiveActivity) {
            this.isNewLaunch = false;
        }
    }

    @Override // callbacks.ActivityCallbacks
    public void onActivityStopped(Activity activity) {
    }

    @Override // callbacks.ActivityCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // callbacks.ActivityCallbacks
    public void onActivityResumed(Activity activity) {
        // GifshowActivity instances skip the multi-window update.
        if (!(activity instanceof GifshowActivity)) {
            DisplayUtils.updateMultiWindowState();
        }
        // Resumed activities are tracked too, so the current reference follows the visible
        // activity and not only the last created one.
        trackActivity(activity);
        // The launch's end and TTI are handled once per process, on the first resumed activity
        // that is not a router activity, and only in the launcher's process (debugEnabled).
        if (DeviceInfo2.debugEnabled && !PluginManager.get(RouterPlugin.class).isRouterActivity(activity) && !this.ttiReported) {
            this.ttiReported = true;
            PluginManager.get(IAppUsageTrackerPlugin.class).scheduleLaunchFinish();
            SafeModeExit.scheduleExit(2, "KwaiActivityContext");
            SafeModeExit.scheduleExit(4, "KwaiActivityContext");
            // The launch ends with this first page: the work waiting for LAUNCH_FINISH follows it.
            Handlers.mainHandler.post(new androidx.core.widget.e_2(InitStage.LAUNCH_FINISH, 4));
            InitStage initStage = InitStage.TTI_FINISHED;
            // Posted 3000 ms after LAUNCH_FINISH on the same main handler, so TTI_FINISHED runs
            // after it.
            Handlers.mainHandler.postDelayed(new androidx.core.widget.e_2(initStage, 4), 3000);
        }
    }

    @Override // callbacks.ActivityCallbacks
    public void onActivityDestroyed(Activity activity) {
        synchronized (this) {
            if (activity != null) {
                // Removes the destroyed activity and any reference already cleared, so the list is
                // pruned here and nowhere else.
                Iterator<WeakReference<? extends Activity>> it = this.activities.iterator();
                while (it.hasNext()) {
                    WeakReference<? extends Activity> next = it.next();
                    if (next != null) {
                        Activity activity2 = next.get();
                        if (activity2 != activity && activity2 != null) {
                            continue;
                        }
                        it.remove();
                    }
                }
            }
        }
        // Uses the same hashCode key as the put in onActivityCreated.
        ActivityCache.InstanceHolder.INSTANCE.activityRefs.remove(activity.hashCode());
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            // The reflection step runs only when ReflectionFields resolved the method.
            Method method = ReflectionFields.threadedRendererMethod;
            if (method != null) {
                String str = "";
                try {
                    Object obj = method.invoke(decorView);
                    if (obj != null) {
                        str = obj.toString();
                    }
                    long nativeProxy = (Long) ReflectionFields.nativeProxyField.get(obj);
                    // A delay of 0 runs the task on a later turn of the main loop, after this
                    // callback returns.
                    Handlers.mainHandler.postDelayed(new DelayedRemoveTask(str, nativeProxy), 0);
                } catch (Exception e) {
                    // On failure the entry under str is removed from ReflectCache.loggedClasses;
                    // str is still empty when invoke itself threw.
                    e.printStackTrace();
                    ((ConcurrentHashMap) ReflectCache.loggedClasses).remove(str);
                }
            }
        }
    }

    @Override // callbacks.ActivityCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only the first created activity of this instance triggers the block below.
        if (!this.firstActivityCreated) {
            this.firstActivityCreated = true;
            // Safe mode's exit opportunities: 1 at the first activity, 2 at the first page, and
            // at the first page 4 for the stages that follow it (3 LAUNCH_FINISH, 4 TTI_FINISHED).
            SafeModeExit.scheduleExit(1, "KwaiActivityContext");
            if (DeviceInfo2.debugEnabled && !AbTestConfig.isEnableTtiOptimizationDelayDevicesState()) {
                LogManager2 logManager = LogManagerHolder.logManager;
                // The report task runs 5000 ms later, only when debugEnabled is true and the TTI
                // delay optimization is off.
                Handlers.mainHandler.postDelayed(new ReportTask(logManager, 4), 5000);
            }
        }
        trackActivity(activity);
        // Keyed by hashCode so onActivityDestroyed can remove the same entry.
        ActivityCache.InstanceHolder.INSTANCE.activityRefs.put(activity.hashCode(), new WeakReference<>(activity));
        this.hasActiveActivity = true;
        // An activity created while in background marks the start as a new launch.
        if (this.inBackground) {
            this.isNewLaunch = true;
        }
        // The reflection setup is posted, so it runs after this callback returns.
        Handlers.post(new ReflectionInitTask(this, activity));
    }

    /**
     * The instance is created on first access to INSTANCE, and class initialization makes that
     * creation thread-safe.
     */
    public static final class InstanceHolder {
        public static final KwaiActivityContext INSTANCE = new KwaiActivityContext();
    }
}
