/*
 * Runs the app-attach startup step: it optionally swaps the memory allocator, wires debug and
 * logging contexts, installs a default uncaught-exception handler and then initialises modules.
 * The optApplicationTask check can end execute early, before any of that wiring. On non-staging
 * builds it also attaches a shared rejection handler to the IO and computation pools, clears the
 * split-install cache and installs the default EventBus. The rejection handler reports the most
 * common queued task classes as a compact list before rethrowing the rejection.
 */
package com.velbeno.gifshow;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import app.device.DeviceInfo2;

import attach.AttachInitializer;

import com.kwai.kmalloc.KMalloc;
import com.kwai.logger.KwaiLog;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.apm.crash.KwaiExcludeUncaughtExceptionHandler;
import com.velbeno.gifshow.app.AppPlugin;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.KMallocConfig;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import debugtools.DebugContextHolder;

import devicelevel.DeviceLevel;

import executors.ExecutorManager;

import initmodule.ModuleInitManager;

import app.runtime.IpcLogSink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import logging.DownloadLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import startup.StartupStage;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

import timing.StartupTimeCache;

public final class AppAttachTask extends DependencyTask {

  public final Context context;
  public final Application application;

  public AppAttachTask(Context context, Application application) {
    this.context = context;
    this.application = application;
  }

  @Override
  public String getTaskName() {
    return "FirstStartupTask";
  }

  @Override
  public void execute() {
    // The allocator swap is attempted only when enabled, and any Throwable is swallowed so a
    // failed swap never aborts startup.
    try {
      if (KMallocConfig.isEnabled()) {
        KMalloc.doReplace();
      }
    } catch (Throwable th) {
    }

    StartupStage appPreAttachStage = StartupStage.APP_PRE_ATTACH;
    StartupMonitor startupMonitor = StartupMonitor.INSTANCE;

    // When the plugin answers true, execute stops here: no exception handler, executor hook,
    // module init or EventBus setup happens.
    if (PluginManager.get(AppPlugin.class).optApplicationTask()) {
      return;
    }

    DeviceLevel deviceLevel = DeviceLevel.INSTANCE;
    int level = DeviceLevel.level;
    int score = DeviceLevel.score;
    int levelAgain = DeviceLevel.level;
    // The logger only receives the app context in dev, staging or pre environments.
    if (DeviceInfo2.isDevEnv || DeviceInfo2.isStagingEnv || DeviceInfo2.isPreEnv) {
      KwaiLog.appContext = this.context;
    }

    if (DeviceInfo2.isDevEnv) {
      DebugContextHolder holder = DebugContextHolder.INSTANCE;
      Context appCtx = this.context;
      Objects.requireNonNull(holder);
      DebugContextHolder.context = appCtx;
    }

    // The flag is recorded just before the handler is installed, and both use the same "appAttach"
    // tag.
    IpcLogSink.putConfig("ExCatcher-flag", "appAttach");
    // Replaces the process-wide default handler that was in place before this point.
    Thread.setDefaultUncaughtExceptionHandler(
            new KwaiExcludeUncaughtExceptionHandler("appAttach"));

    AttachInitializer.onAttach(this.context);
    SystemClock.elapsedRealtime();
    SystemClock.elapsedRealtime();

    String osName = DeviceInfo2.osName;

    // Staging builds only run module init; all other environments also get executor reject
    // reporting, cache clearing and the default EventBus.
    if (!DeviceInfo2.isStagingEnv) {
      // reports the queued task types before rejecting the new task
      RejectedExecutionHandler rejectHandler =
              new RejectedExecutionHandler() {

                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                  // In these two cases the method returns without throwing, so the rejected task
                  // is dropped silently.
                  if (ExecutorManager.rejectReportDisabled || executor.isShutdown()) {
                    return;
                  }

                  BlockingQueue<Runnable> queue = executor.getQueue();
                  Map<String, Integer> counter = new HashMap<>();
                  // Counting works on an array snapshot, so queue changes made by other threads
                  // during the loop don't affect it.
                  Runnable[] runnables = queue.toArray(new Runnable[0]);
                  for (int i = 0, size = runnables.length; i < size; i++) {
                    Runnable command = runnables[i];
                    DownloadLogger.INSTANCE.debug("ASYNC_REJECT", "task " + i + ":" + command);
                    String commandName = command.toString();
                    // Drops the "@hash" suffix of a default toString, so "Foo@1a" and "Foo@2b"
                    // both count under "Foo".
                    if (commandName.indexOf("@") >= 0) {
                      commandName = commandName.substring(0, commandName.indexOf("@"));
                    }
                    counter.put(commandName, (counter.containsKey(commandName) ? counter.get(commandName) : 0) + 1);
                  }
                  DownloadLogger.INSTANCE.debug("ASYNC_REJECT", "log queue finish");
                  int maxCount = 10;
                  StringBuilder json = new StringBuilder();
                  json.append("[");
                  List<Map.Entry<String, Integer>> list = new ArrayList<>(counter.entrySet());
                  Collections.sort(list, EntryValueComparator.descendingComparator);

                  // The LinkedHashMap keeps the order produced by the sort above, so the report
                  // lists entries in sorted order.
                  Map<String, Integer> sortedMap = new LinkedHashMap<>();
                  for (Map.Entry<String, Integer> entry : list) {
                    sortedMap.put(entry.getKey(), entry.getValue());
                  }
                  int index = 0;
                  for (Map.Entry<String, Integer> entry : sortedMap.entrySet()) {
                    String key = entry.getKey();
                    json.append("\"");
                    json.append(key);
                    json.append("\":");
                    json.append(entry.getValue());
                    json.append(",");
                    index++;
                    // The increment comes before the check, so up to 11 entries are written: the
                    // 11th sets index to 11 and breaks.
                    if (index > maxCount) {
                      break;
                    }
                  }
                  // The trailing comma becomes the closing bracket; an empty queue yields "[]".
                  // For example, Foo counted twice and Bar once gives ["Foo":2,"Bar":1] when Foo
                  // sorts first.
                  if (index > 0) {
                    json.replace(json.length() - 1, json.length(), "]");
                  } else {
                    json.append("]");
                  }

                  LogManagerHolder.logManager.logEvent("reject_exception_tasks", json.toString());
                  DownloadLogger.INSTANCE.info("ASYNC_REJECT", "report:" + json);
                  throw new RejectedExecutionException(
                          "Task " + r + " rejected from " + executor);
                }
              };

      boolean rejectReportDisabled = ExecutorManager.rejectReportDisabled;
      ExecutorManager executorManager = ExecutorManager.Holder.INSTANCE;
      // The same handler instance serves both pools, since it keeps no state of its own.
      executorManager.ioExecutor.setRejectedExecutionHandler(rejectHandler);
      executorManager.computationExecutor.setRejectedExecutionHandler(rejectHandler);

      CacheCleaner.clearCaches();

      // Module init runs in both branches; only its position relative to the executor setup
      // differs.
      Singleton.get(ModuleInitManager.class).init();
      try {
        // no subscriber indexes are registered
        HashSet<SubscriberInfoIndex> esi = new HashSet<>();
        EventBus defaultEventBus = null;
        EventBusBuilder builder = EventBus.builder();

        for (SubscriberInfoIndex index : esi) {
          builder.addIndex(index);
        }
        // installDefaultEventBus throws EventBusException if a default bus already exists; the
        // catch keeps that from failing startup.
        defaultEventBus = builder.installDefaultEventBus();

      } catch (EventBusException e) {
      }

      ConcurrentHashMap<String, Long> timeCache = StartupTimeCache.timestamps;
      System.currentTimeMillis();
    } else {
      Singleton.get(ModuleInitManager.class).init();
    }
  }
}
