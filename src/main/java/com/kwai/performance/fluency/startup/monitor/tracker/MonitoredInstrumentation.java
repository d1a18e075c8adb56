/*
 * Wraps an existing Instrumentation and forwards each call to it, adding startup-tracking events
 * around activity create, start, resume and destroy. The lifecycle hook's activityCreated flag
 * chooses the path. When the hook is null or the flag is false, callActivityOnCreate detaches the
 * hook from the application's lifecycle callbacks and reports pre, created and post events to the
 * tracker around the base call. In that same state, start and resume get pre and post events
 * around the base call, and destroy gets only a post event after it. Once the flag is true, these
 * methods only delegate, as do all the other overrides. toString, equals and hashCode are taken
 * from base, so the wrapper stands in for the instance it wraps.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.UiAutomation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.TestLooperManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.device.DeviceInfo2;

import java.util.Objects;

/**
 * The class is final, so the tracking-and-delegation behaviour cannot be altered by subclassing;
 * changes must be made here.
 */
public final class MonitoredInstrumentation extends Instrumentation {

    /**
     * Receives the lifecycle events on the tracking path; it is dereferenced without a null check,
     * so it must be non-null whenever the hook is null or its activityCreated flag is false.
     */
    public final FrameworkTracker tracker;

    /**
     * The wrapped instrumentation that does the real work for every override; it must be non-null,
     * since each method dereferences it directly.
     */
    public final Instrumentation base;

    /**
     * May be null: each tracked callback checks for null first, and a null hook sends the call
     * down the tracking path. Its activityCreated flag, read on every tracked callback, is what
     * switches tracking off.
     */
    public final ActivityLifecycleHook monitor;

    /**
     * Only stores the three references; super() builds a fresh Instrumentation whose inherited
     * state is not read by the overrides shown, because they all go to base.
     */
    public MonitoredInstrumentation(Instrumentation base,
                                    FrameworkTracker mTracker,
                                    ActivityLifecycleHook monitor) {
        super();
        this.base = base;
        this.tracker = mTracker;
        this.monitor = monitor;
    }

    @Override
    public void onCreate(Bundle arguments) {
        this.base.onCreate(arguments);
    }

    @Override
    public void start() {
        this.base.start();
    }

    @Override
    public void onStart() {
        this.base.onStart();
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        // The boolean from base is returned as is, so the wrapper does not change how exceptions
        // are reported as handled.
        return this.base.onException(obj, e);
    }

    @Override
    public void sendStatus(int resultCode, Bundle results) {
        this.base.sendStatus(resultCode, results);
    }

    @Override
    public void finish(int resultCode, Bundle results) {
        this.base.finish(resultCode, results);
    }

    @Override
    public void setAutomaticPerformanceSnapshots() {
        this.base.setAutomaticPerformanceSnapshots();
    }

    @Override
    public void startPerformanceSnapshot() {
        this.base.startPerformanceSnapshot();
    }

    @Override
    public void endPerformanceSnapshot() {
        this.base.endPerformanceSnapshot();
    }

    @Override
    public void onDestroy() {
        this.base.onDestroy();
    }

    @Override
    public void addResults(Bundle results) {
        this.base.addResults(results);
    }

    @Override
    public void waitForIdle(Runnable recipient) {
        // The recipient runs on base's schedule; nothing is tracked here.
        this.base.waitForIdle(recipient);
    }

    @Override
    public void waitForIdleSync() {
        this.base.waitForIdleSync();
    }

    @Override
    public void runOnMainSync(Runnable runner) {
        this.base.runOnMainSync(runner);
    }

    @Override
    public Activity startActivitySync(Intent intent) {
        // Starting an activity this way still reaches the tracked callbacks below if the framework
        // routes the launch back through this instrumentation.
        Activity activity = base.startActivitySync(intent);
        return activity;
    }

    @Override
    public Activity startActivitySync(Intent intent, Bundle options) {
        Activity activity = base.startActivitySync(intent, options);
        return activity;
    }

    @Override
    public void addMonitor(ActivityMonitor monitor) {
        this.base.addMonitor(monitor);
    }

    @Override
    public ActivityMonitor addMonitor(IntentFilter filter, ActivityResult result, boolean block) {
        // The ActivityMonitor is created and registered by base, so later checkMonitorHit,
        // waitForMonitor and removeMonitor calls must also go to base, which they do.
        ActivityMonitor activityMonitor = base.addMonitor(filter, result, block);
        return activityMonitor;
    }

    @Override
    public ActivityMonitor addMonitor(String cls, ActivityResult result, boolean block) {
        ActivityMonitor activityMonitor = base.addMonitor(cls, result, block);
        return activityMonitor;
    }

    @Override
    public boolean checkMonitorHit(ActivityMonitor monitor, int minHits) {
        return base.checkMonitorHit(monitor, minHits);
    }

    @Override
    public Activity waitForMonitor(ActivityMonitor monitor) {
        Activity activity = base.waitForMonitor(monitor);
        return activity;
    }

    @Override
    public Activity waitForMonitorWithTimeout(ActivityMonitor monitor, long timeOut) {
        Activity activity = base.waitForMonitorWithTimeout(monitor, timeOut);
        return activity;
    }

    @Override
    public void removeMonitor(ActivityMonitor monitor) {
        this.base.removeMonitor(monitor);
    }

    @Override
    public boolean invokeMenuActionSync(Activity targetActivity, int id, int flag) {
        return base.invokeMenuActionSync(targetActivity, id, flag);
    }

    @Override
    public boolean invokeContextMenuAction(Activity targetActivity, int id, int flag) {
        return base.invokeContextMenuAction(targetActivity, id, flag);
    }

    @Override
    public void sendStringSync(String text) {
        this.base.sendStringSync(text);
    }

    @Override
    public void sendKeySync(KeyEvent event) {
        this.base.sendKeySync(event);
    }

    @Override
    public void sendKeyDownUpSync(int key) {
        this.base.sendKeyDownUpSync(key);
    }

    @Override
    public void sendCharacterSync(int keyCode) {
        this.base.sendCharacterSync(keyCode);
    }

    @Override
    public void sendPointerSync(MotionEvent event) {
        this.base.sendPointerSync(event);
    }

    @Override
    public void sendTrackballEventSync(MotionEvent event) {
        this.base.sendTrackballEventSync(event);
    }

    @Override
    public Application newApplication(ClassLoader cl, String className, Context context) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // Any ClassNotFoundException, IllegalAccessException or InstantiationException from base
        // propagates unchanged to the caller.
        Application application = base.newApplication(cl, className, context);
        return application;
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        this.base.callActivityOnRestoreInstanceState(activity, savedInstanceState);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle icicle) {
        this.base.callActivityOnPostCreate(activity, icicle);
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        this.base.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        this.base.callActivityOnRestart(activity);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        this.base.callActivityOnStop(activity);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
        this.base.callActivityOnSaveInstanceState(activity, outState);
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        this.base.callActivityOnUserLeaving(activity);
    }

    @Override
    public void callActivityOnPictureInPictureRequested(final Activity activity) {
        this.base.callActivityOnPictureInPictureRequested(activity);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        // Example: with the hook null, the condition is false, so onStart is bracketed by pre and
        // post events. With a hook whose activityCreated is true, only base is called.
        if (monitor != null && monitor.activityCreated) {
            this.base.callActivityOnStart(activity);
        } else {
            // The pre event comes before base and the post event after, so the tracker can bracket
            // the time spent in the activity's onStart; reordering them would break that
            // bracketing.
            this.tracker.onActivityPreStarted$com_kwai_performance_fluency_startup_monitor(activity);
            this.base.callActivityOnStart(activity);
            this.tracker.onActivityPostStarted$com_kwai_performance_fluency_startup_monitor(activity);
        }
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        // Same gate as start: tracking happens only while the hook is absent or has not flagged
        // activityCreated.
        if (monitor != null && monitor.activityCreated) {
            this.base.callActivityOnResume(activity);
        } else {
            this.tracker.onActivityPreResumed$com_kwai_performance_fluency_startup_monitor(activity);
            this.base.callActivityOnResume(activity);
            this.tracker.onActivityPostResumed$com_kwai_performance_fluency_startup_monitor(activity);
        }
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        // This is the point where the tracking path begins: the hook is unregistered here, and the
        // tracker is then fed directly by these overrides.
        if (monitor != null && monitor.activityCreated) {
            this.base.callActivityOnCreate(activity, icicle);
        } else {
            // From here on the activity callbacks are tracked through this instrumentation instead of the hook
            DeviceInfo2.getApplication().unregisterActivityLifecycleCallbacks(this.monitor);
            // Both the pre-created and created events are sent before base runs onCreate, and
            // post-created after it, so the tracker sees the created event before any work inside
            // the activity's onCreate.
            this.tracker.onActivityPreCreated$com_kwai_performance_fluency_startup_monitor(activity, icicle);
            this.tracker.onActivityCreated$com_kwai_performance_fluency_startup_monitor(activity, icicle);
            this.base.callActivityOnCreate(activity, icicle);
            this.tracker.onActivityPostCreated$com_kwai_performance_fluency_startup_monitor(activity, icicle);
        }
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
        // This overload, used when a persistent state is supplied, only delegates; no tracker
        // events are produced for it.
        this.base.callActivityOnCreate(activity, icicle, persistentState);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        if (monitor != null && monitor.activityCreated) {
            this.base.callActivityOnDestroy(activity);
        } else {
            // Only a post event is sent for destroy, after base has finished running onDestroy.
            this.base.callActivityOnDestroy(activity);
            this.tracker.onActivityPostDestroyed$com_kwai_performance_fluency_startup_monitor(activity);
        }
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        // Pause is not tracked on either path; it always goes straight to base.
        this.base.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        // The PersistableBundle overloads of restore, post-create and save, like their plain
        // counterparts, only delegate.
        this.base.callActivityOnRestoreInstanceState(activity, savedInstanceState, persistentState);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
        this.base.callActivityOnPostCreate(activity, icicle, persistentState);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState, PersistableBundle outPersistentState) {
        this.base.callActivityOnSaveInstanceState(activity, outState, outPersistentState);
    }


    @Override
    public void callApplicationOnCreate(Application app) {
        // Application creation is not tracked here; only activity callbacks feed the tracker.
        this.base.callApplicationOnCreate(app);
    }

    @Override
    public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance) throws IllegalAccessException, InstantiationException {
        // The activity instance comes from base, so any instantiation policy base applies is kept;
        // exceptions from base pass through.
        Activity activity = base.newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
        return activity;
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Activity activity = base.newActivity(cl, className, intent);
        return activity;
    }

    @Override
    public void setInTouchMode(boolean inTouch) {
        this.base.setInTouchMode(inTouch);
    }

    @Override
    public ComponentName getComponentName() {
        // Identity and context queries all answer for base, so callers see the wrapped
        // instrumentation's component, contexts and process name.
        ComponentName componentName = base.getComponentName();
        return componentName;
    }

    @Override
    public Bundle getBinderCounts() {
        Bundle binderCounts = base.getBinderCounts();
        return binderCounts;
    }

    @Override
    public Context getContext() {
        Context context = base.getContext();
        return context;
    }

    @Override
    public Bundle getAllocCounts() {
        Bundle allocCounts = base.getAllocCounts();
        return allocCounts;
    }

    @Override
    public boolean isProfiling() {
        // Profiling and allocation counting are started, stopped and queried on base, so their
        // state lives there and stays consistent across these calls.
        return base.isProfiling();
    }

    @Override
    public String getProcessName() {
        String processName = base.getProcessName();
        return processName;
    }

    @Override
    public void startProfiling() {
        base.startProfiling();
    }

    @Override
    public void stopProfiling() {
        base.stopProfiling();
    }

    @Override
    public UiAutomation getUiAutomation() {
        UiAutomation uiAutomation = base.getUiAutomation();
        return uiAutomation;
    }

    @Override
    public void startAllocCounting() {
        base.startAllocCounting();
    }

    @Override
    public void stopAllocCounting() {
        base.stopAllocCounting();
    }

    @Override
    public UiAutomation getUiAutomation(int flags) {
        // UiAutomation instances come from base, with the flags passed unchanged.
        UiAutomation uiAutomation = base.getUiAutomation(flags);
        return uiAutomation;
    }

    @Override
    public TestLooperManager acquireLooperManager(Looper looper) {
        // The looper manager is acquired through base; this wrapper keeps no reference to it.
        TestLooperManager testLooperManager = base.acquireLooperManager(looper);
        return testLooperManager;
    }

    @Override
    public Context getTargetContext() {
        Context targetContext = base.getTargetContext();
        return targetContext;
    }

    @Override
    public String toString() {
        // Returns base's text, so logs show the wrapped instrumentation rather than this wrapper.
        return base.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash code are both taken from base, so wrappers of the same instance are
        // equal and have the same hash code.
        if (obj == this) {
            // A wrapper is always equal to itself, even before base is compared.
            return true;
        }
        // Objects.equals accepts null on either side, so this comparison itself does not throw if
        // a base is null. Two wrappers around the same base are equal whatever their tracker and
        // hook.
        return obj instanceof MonitoredInstrumentation
                && Objects.equals(base, ((MonitoredInstrumentation) obj).base);
    }

    @Override
    public int hashCode() {
        // Matches equals by using only base. Unlike equals, this dereferences base, so it requires
        // a non-null base.
        return base.hashCode();
    }
}
