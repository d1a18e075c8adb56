/*
 * Runs as an async launch task that, only when DeviceInfo2.debugEnabled is set, reads an async
 * schedule config as JSON from preferences and uses it to set up the process-wide
 * AsyncScheduleManager singleton once. Setup fills the static filter sets in MessageUtils. It also
 * swaps the main-thread Handler's private callback for a scheduler wrapper and can install a
 * Looper observer proxy, both by reflection. It then creates the async handler and posts the
 * startup work to it. After that it can chain a process launch tracker onto the same main-thread
 * callback. Last, it installs AsyncAlarmListener so alarm work items reach the scheduler's async
 * handler.
 */
package com.velbeno.gifshow.init.tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import abtest.FoundationPreferenceHelper;
import asyncschedule.AnrCheckThread;
import asyncschedule.AsyncScheduleManager;
import asyncschedule.LooperObserverHandler;
import asyncschedule.MessageUtils;
import asyncscheduleconfig.AsyncScheduleConfig;
import collections.CollectionUtils;
import app.launch2.DefaultLaunchTask;
import app.device.DeviceInfo2;
import app.audio.DispatchTaskFour;
import launch.BaseLaunchTask;
import launchtasks.LaunchTasks;
import app.startup4.ProcessLaunchTracker;
import logging.DownloadLogger;
import result.KotlinResult;
import kotlin.Unit;
import app.runtime.ActivityHooker;
import app.runtime.ProcessNameHolder;
import reflect.RequestUtils;
import app.game.ui.DelayedTaskRunnable;
import channel.CrashTrackerInitTask;
import initcore.PrerequisiteTask;
import app.storage2.CacheDirSupplier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class AsyncSchedulerInitTask extends BaseInitTask {
    /**
     * Single shared instance; the task keeps no state of its own, so everything it changes lives
     * on AsyncScheduleManager and static MessageUtils fields.
     */
    public static final AsyncSchedulerInitTask INSTANCE = new AsyncSchedulerInitTask();

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public List<BaseLaunchTask> provideConfigs() {
        return CollectionUtils.arrayListOf(new BaseLaunchTask[]{LaunchTasks.BASE_TASK});
    }

    @Override
    public List<DependencyTask> provideDependencies() {
        // Prerequisite tasks handed to the launch framework for ordering this task.
        return CollectionUtils.arrayListOf(new DependencyTask[]{PrerequisiteTask.INSTANCE, PerformanceMonitorInitTask.INSTANCE, CrashTrackerInitTask.InstanceHolder.INSTANCE, DefaultLaunchTask.instance});
    }

    @Override
    public String getName() {
        return "AsyncSchedulerInitTask";
    }

    @Override
    public void execute() {
        // Every step below, including the tracker and alarm-listener installs at the end, happens
        // only when this flag is set.
        if (DeviceInfo2.debugEnabled) {
            FoundationPreferenceHelper.accessedKeys.add("ServiceAsyncScheduleConfig");
            // A missing key yields the empty default, which the next check treats like null, so
            // config2 stays null and the task returns early.
            String configJson = FoundationPreferenceHelper.preferences.getString("service_async_schedule_config", "");
            AsyncScheduleConfig config2;
            if (configJson == null || configJson.length() == 0) {
                config2 = null;
            } else {
                config2 = (AsyncScheduleConfig) com.airbnb.lottie.d.fromJsonOrNull(configJson, AsyncScheduleConfig.class);
            }
            // A null parse result ends the task here, before the tracker and alarm listener are
            // touched.
            if (config2 == null) {
                return;
            }
            // With neither receiver nor service scheduling enabled, nothing at all is set up, not
            // even the tracker or alarm listener.
            if (!config2.enableReceiverSchedule && !config2.enableServiceSchedule) {
                return;
            }
            AsyncScheduleManager scheduler = AsyncScheduleManager.Holder.INSTANCE;
            ForegroundChecker provider = ForegroundChecker.INSTANCE;
            // If another caller already gave the singleton a config, all scheduler setup is
            // skipped; only the process tracker and alarm listener steps below still run.
            if (scheduler.config != null) {
                android.util.Log.w("AsyncSchedule", "AsyncScheduleMgr already init by " + scheduler.config);
            } else {
                scheduler.config = config2;
                if (!config2.enableServiceSchedule && !config2.enableReceiverSchedule) {
                    android.util.Log.d("AsyncSchedule", "AsyncScheduleMgr disabled by config");
                } else {
                    if (config2.enableDoubleQueue) {
                        // Double-queue mode starts a separate check thread, and in that mode the
                        // scheduler runnable is not posted at the end of setup.
                        new AnrCheckThread(scheduler, "AnrAsyncCheck", scheduler).start();
                    }
                    // MessageUtils keeps this config and its filter sets in static fields shared
                    // by all its callers.
                    MessageUtils.config = config2;
                    // Each of the three receiver lists replaces the existing set with a copy, and
                    // only when the config supplies a non-empty list; otherwise the current set is
                    // kept.
                    if (config2.receiverBlackList != null && config2.receiverBlackList.size() != 0) {
                        MessageUtils.receiverBlackList = new HashSet(config2.receiverBlackList);
                    }
                    if (config2.receiverClassBlackList != null && config2.receiverClassBlackList.size() != 0) {
                        MessageUtils.receiverClassBlackList = new HashSet(config2.receiverClassBlackList);
                    }
                    if (config2.receiverWhiteList != null && config2.receiverWhiteList.size() != 0) {
                        MessageUtils.receiverWhiteList = new HashSet(config2.receiverWhiteList);
                    }
                    // Without a configured list, fall back to the built-in message codes
                    if (config2.serviceWhatList == null || config2.serviceWhatList.size() == 0) {
                        // The fixed codes or the configured ones are added to whatever
                        // serviceWhatList already holds; nothing clears it first.
                        MessageUtils.serviceWhatList.add(114);
                        MessageUtils.serviceWhatList.add(115);
                        MessageUtils.serviceWhatList.add(116);
                        MessageUtils.serviceWhatList.add(121);
                        MessageUtils.serviceWhatList.add(122);
                        MessageUtils.serviceWhatList.add(123);
                    } else {
                        MessageUtils.serviceWhatList.addAll(config2.serviceWhatList);
                    }
                    // These two codes are copied as given, with no empty or default check.
                    MessageUtils.whatCreateService = config2.whatCreateService;
                    MessageUtils.whatServiceArgs = config2.whatServiceArgs;
                    if (config2.forceSchedReceiverCmp != null && config2.forceSchedReceiverCmp.size() != 0) {
                        // Forced receiver components and actions are appended to the existing
                        // collections, not replaced.
                        MessageUtils.forceSchedReceiverCmp.addAll(config2.forceSchedReceiverCmp);
                    }
                    if (config2.forceSchedReceiverAction != null && config2.forceSchedReceiverAction.size() != 0) {
                        MessageUtils.forceSchedReceiverAction.addAll(config2.forceSchedReceiverAction);
                    }
                    scheduler.provider = provider;
                    android.util.Log.d("AsyncSchedule", "setProvider() | provider = " + provider);
                    scheduler.cacheDirSupplier = new CacheDirSupplier(scheduler);
                    // The main handler is created once and reused; it later gets a front-of-queue
                    // post when asyncHandlerInitWaitMain is set.
                    if (scheduler.mainHandler == null) {
                        scheduler.mainHandler = new Handler(Looper.getMainLooper());
                    }
                    if (scheduler.config.enableServiceSchedule) {
                        Handler handler = MessageUtils.getMainThreadHandler();
                        // Replace the handler's callback with the scheduler's wrapper
                        try {
                            // mCallback is a private field of android.os.Handler. The wrapper is
                            // built from the current callback, which may be null. If any
                            // reflective step throws, callbackWrapper is reset to null. Because
                            // set is the last call, a failure leaves the handler's own callback
                            // unchanged.
                            Field callbackField = Handler.class.getDeclaredField("mCallback");
                            callbackField.setAccessible(true);
                            Handler.Callback callback = (Handler.Callback) callbackField.get(handler);
                            AsyncScheduleManager.CallbackWrapper callbackWrapper = scheduler.new CallbackWrapper(callback);
                            scheduler.callbackWrapper = callbackWrapper;
                            callbackField.set(handler, callbackWrapper);
                        } catch (Throwable e) {
                            scheduler.callbackWrapper = null;
                        }
                    }
                    if (scheduler.config.tempEnableLooperHook) {
                        Object messageUtils = MessageUtils.INSTANCE;
                        android.util.Log.d("MessageUtils", "initLooperHook(before)");
                        try {
                            // Observer is a nested interface of Looper loaded by name. The loop
                            // keeps the first declared method named setObserver. If there is none,
                            // nothing is installed, yet "Success null" is still logged.
                            Class<?> observerClass = Class.forName(Looper.class.getName() + "$Observer");
                            Method m = null;
                            Method[] methods = Looper.class.getDeclaredMethods();
                            int length = methods.length;
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    break;
                                }
                                Method it = methods[i];
                                if (it.getName().equals("setObserver")) {
                                    m = it;
                                    break;
                                }
                                i++;
                            }
                            if (m != null) {
                                m.setAccessible(true);
                                // setObserver is called statically with a null receiver. The
                                // argument is a dynamic proxy that forwards every Observer method
                                // call to LooperObserverHandler.INSTANCE.
                                m.invoke(null, Proxy.newProxyInstance(observerClass.getClassLoader(), new Class[]{observerClass}, LooperObserverHandler.INSTANCE));
                            }
                            android.util.Log.d("MessageUtils", "initLooperHook() | Success " + m);
                        } catch (Throwable e) {
                            android.util.Log.w("MessageUtils", "initLooperHook() | " + Log.getStackTraceString(e));
                        }
                        android.util.Log.d("MessageUtils", "initLooperHook(after)");
                    }
                    if (scheduler.asyncHandler == null) {
                        // The async handler runs on the scheduler's handlerThread looper and is
                        // created only if none exists yet.
                        scheduler.asyncHandler = scheduler.new AsyncHandler(scheduler.handlerThread.getLooper());
                    }
                    // A latch with count one is given to the task posted on the async handler and,
                    // when asyncHandlerInitWaitMain is true, also to a runnable placed at the
                    // front of the main queue.
                    CountDownLatch latch = new CountDownLatch(1);
                    scheduler.asyncHandler.post(new DispatchTaskFour(scheduler, latch, 1));
                    if (scheduler.config.asyncHandlerInitWaitMain) {
                        scheduler.mainHandler.postAtFrontOfQueue(new DelayedTaskRunnable(latch, 3));
                    }
                    // Without double queue, the scheduler itself is posted as a Runnable. If
                    // tempCheckDelayTime is anything but -1 it runs at once; if it equals -1 it
                    // runs after 2000 ms.
                    if (!scheduler.config.enableDoubleQueue) {
                        if (scheduler.config.tempCheckDelayTime != -1) {
                            scheduler.asyncHandler.post(scheduler);
                        } else {
                            scheduler.asyncHandler.postDelayed(scheduler, 2000L);
                        }
                    }
                }
            }
            // The tracker is gated by a remote switch that defaults to false, and it is checked
            // even when scheduler setup was skipped above.
            boolean enabled = SwitchManager.instance.getBoolean("enable_process_track", false);
            DownloadLogger.INSTANCE.log("ProcessLaunchTracker", "enable process track : " + enabled);
            if (enabled) {
                final ProcessLaunchTracker tracker = new ProcessLaunchTracker();
                Object outcome;
                try {
                    ProcessNameHolder processNameHolder = ProcessNameHolder.INSTANCE;
                    ProcessNameHolder.getProcessName();
                    Handler mainThreadHandler = MessageUtils.getMainThreadHandler();
                    // Wrap the main thread handler's callback so the tracker sees its messages
                    Handler.Callback originalCallback = (Handler.Callback) RequestUtils.getField(mainThreadHandler, "mCallback");
                    RequestUtils.writeField(mainThreadHandler, "mCallback", new ActivityHooker.ChainedHandlerCallback(originalCallback, tracker));
                    // The outcome is held as a Kotlin Result: Unit on success or the caught
                    // throwable on failure, so a reflection error here never leaves execute.
                    outcome = KotlinResult.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    outcome = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(e));
                }
                Throwable failure = KotlinResult.exceptionOrNull_impl(outcome);
                if (failure != null) {
                    failure.toString();
                    ProcessNameHolder processNameHolder = ProcessNameHolder.INSTANCE;
                    ProcessNameHolder.getProcessName();
                }
                if (KotlinResult.isSuccess_impl(outcome)) {
                    Unit unit = (Unit) outcome;
                    ProcessNameHolder processNameHolder = ProcessNameHolder.INSTANCE;
                    ProcessNameHolder.getProcessName();
                }
            }
            // Installed last, using the same singleton from above, so alarm work items are
            // forwarded to its async handler.
            androidx.work.impl.background.systemalarm.AlarmListenerHolder.listener = new AsyncAlarmListener(scheduler);
        }
    }
}
