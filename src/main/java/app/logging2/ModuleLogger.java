/*
 * Routes log calls from level-specific wrappers through log(), which drops, buffers or writes each
 * event depending on two flags read from ObiwanLogManager. Events are queued in pendingLogs until
 * a LogSink exists. initSink creates that sink lazily, guarded by the flushing flag, and then
 * replays the queue. The replay runs through ActivityStack when called on the main thread and
 * inline otherwise. Subclasses supply the default module name, and any throwable raised while
 * logging goes to CrashReporter instead of to the caller.
 */
package app.logging2;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.utility.Handlers;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import aegon.chrome.base.LogStringBuilder;
import logmodel.LogEvent;
import logsink.LogSink;
import logsink.LogSinkFactory;

import com.facebook.appevents.n;
import app.splitinstall.SplitInstallLogger;
import threads.ActivityStack;
import log.upload.ObiwanLogManager;
import task.TaskWrapper;

public abstract class ModuleLogger {
    /**
     * Set to true only while LogSinkFactory.create runs, so a concurrent caller skips creation
     * instead of building a second sink; that caller then sees a null sink and buffers its event.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    /**
     * Filled by log() while no sink can be used, and emptied by the replay runnable or by log()
     * once a sink appears; cleared outright when logging is disabled.
     */
    public Queue<LogEvent> pendingLogs = new ConcurrentLinkedQueue<>();
    public final String tag = "app";

    public abstract String getModuleName();

    /**
     * Each wrapper copies its varargs and passes a fixed level number; the *WithTag variants take
     * the module name from the caller instead of getModuleName().
     */
    public final void error(String tag, String message, Object... args) {
        log(getModuleName(), 16, tag, message, Arrays.copyOf(args, args.length));
    }

    public final void warn(String tag, String message, Object... args) {
        log(getModuleName(), 8, tag, message, Arrays.copyOf(args, args.length));
    }

    public final void debug(String tag, String message, Object... args) {
        log(getModuleName(), 2, tag, message, Arrays.copyOf(args, args.length));
    }

    public final void info(String tag, String message, Object... args) {
        log(getModuleName(), 4, tag, message, Arrays.copyOf(args, args.length));
    }

    public final void errorWithTag(String moduleName, String tag, String message, Object... args) {
        log(moduleName, 16, tag, message, Arrays.copyOf(args, args.length));
    }

    public final void infoWithTag(String moduleName, String tag, String message, Object... args) {
        log(moduleName, 4, tag, message, Arrays.copyOf(args, args.length));
    }

    public volatile LogSink sink = (LogSink) null;

    public final void initSink() {
        // Creation is attempted only when no sink exists and this thread wins the compare-and-set;
        // otherwise the call returns without replaying anything.
        if (sink == null && flushing.compareAndSet(false, true)) {
            sink = LogSinkFactory.create(this.tag);
            // Reset whether or not create returned a sink, so a null result lets a later log()
            // call try again.
            flushing.set(false);

            if (sink != null) {
                // Replays the logs queued before the sink was available
                final Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        long time = System.currentTimeMillis();
                        LogSink logSink = sink;
                        if (logSink != null) {
                            StringBuilder e = LogStringBuilder.create("start to flush cache::size = ");
                            e.append(ModuleLogger.this.pendingLogs.size());
                            logSink.write(SplitInstallLogger.createMessageEvent("obiwan", 4, "lifecycle", e.toString()));
                        }
                        if (!n.isEmpty(ModuleLogger.this.pendingLogs)) {
                            LogEvent event;
                            // Draining with poll() rather than iterating also writes events added
                            // by other threads during the replay, and removes each one exactly
                            // once.
                            while ((event = ModuleLogger.this.pendingLogs.poll()) != null) {
                                LogSink logSink2 = sink;
                                if (logSink2 != null) {
                                    logSink2.write(event);
                                }
                            }
                            LogSink sink = ModuleLogger.this.sink;
                            if (sink != null) {
                                sink.write(SplitInstallLogger.createMessageEvent("obiwan", 4, "lifecycle", "finish to flush cache"));
                            }
                        }
                        long time2 = System.currentTimeMillis() - time;
                    }
                };
                // On the main thread the replay is deferred through ActivityStack.post, so it may
                // run after initSink returns; on other threads it finishes before initSink
                // returns.
                if (Handlers.isMainThread()) {
                    ActivityStack.post(new TaskWrapper(runnable));
                } else {
                    runnable.run();
                }
            }
        }
    }

    public void log(String moduleName, int level, String tag, String message, Object... args) {
        try {
            String module = moduleName != null ? moduleName : getModuleName();
            // Example: with enabled false, the queue is emptied and the current message is not
            // recorded at all; with enabled true and initialized false, the message is only
            // queued.
            if (!ObiwanLogManager.enabled) {
                pendingLogs.clear();
            } else if (!ObiwanLogManager.initialized) {
                pendingLogs.add(SplitInstallLogger.createMessageEvent(module, level, tag, message, Arrays.copyOf(args, args.length)));
            } else {
                initSink();
                // The sink can still be null here if another thread holds the flushing flag or the
                // factory returned null, so the event is queued instead of being lost.
                if (sink == null) {
                    pendingLogs.add(SplitInstallLogger.createMessageEvent(module, level, tag, message, Arrays.copyOf(args, args.length)));
                    // The sink is read again because another thread may have finished creating it
                    // since the check above; in that case the queue, including this event, is
                    // drained into it.
                    LogSink lateSink = this.sink;
                    if (lateSink != null) {
                        LogEvent event;
                        while ((event = pendingLogs.poll()) != null) {
                            lateSink.write(event);
                        }
                    }
                } else {
                    LogSink sink = this.sink;
                    if (sink != null) {
                        sink.write(SplitInstallLogger.createMessageEvent(module, level, tag, message, Arrays.copyOf(args, args.length)));
                    }
                }
            }
        } catch (Throwable e) {
            CrashReporter.logException(e);
        }
    }
}
