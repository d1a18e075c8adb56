package app.startup5;

import android.app.Activity;

import bp.p_2;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

import listener.StartupCallback;

import app.connection.y_2;

import x90.a_2;
import x90.l_2;

/**
 * Settings for StartupMonitor: activity and throwable predicates, push lookups, feature switches,
 * a callback and an enabled provider.
 */
public final class StartupMonitorConfig extends p_2<StartupMonitor> {
    public final StartupCallback callback;
    public final l_2<Activity, Boolean> isHomeActivity;
    public final l_2<Activity, Boolean> isIgnoredActivity;
    public final x90.p_2<Thread, Throwable, Boolean> isIgnoredThrowable;
    public final a_2<Boolean> isEnabledProvider;
    public final boolean logEnabled;
    public final l_2<Activity, String> pushDetailProvider;
    public final l_2<Activity, String> pushIdProvider;
    public final boolean reportEnabled;
    public final a_2<Long> timeProvider;
    public final boolean foregroundEnabled;
    public final boolean stackTraceEnabled;
    public final boolean hotStartEnabled;

    /**
     * Only the five invokers pass through y_2.l. timeInvoker is accepted, but timeProvider is
     * always left null.
     */
    public StartupMonitorConfig(l_2<? super Activity, Boolean> homeActivityInvoker, l_2<? super Activity, Boolean> ignoredActivityInvoker, x90.p_2<? super Thread, ? super Throwable, Boolean> ignoredThrowableInvoker, l_2<? super Activity, String> pushDetailInvoker, l_2<? super Activity, String> pushIdInvoker, a_2<Long> timeInvoker, boolean reportEnabled, boolean foregroundEnabled, boolean stackTraceEnabled, boolean hotStartEnabled, boolean logEnabled, StartupCallback callback, a_2<Boolean> enabledInvoker) {
        y_2.l(homeActivityInvoker, "homeActivityInvoker");
        y_2.l(ignoredActivityInvoker, "ignoredActivityInvoker");
        y_2.l(ignoredThrowableInvoker, "ignoredThrowableInvoker");
        y_2.l(pushDetailInvoker, "pushDetailInvoker");
        y_2.l(pushIdInvoker, "pushIdInvoker");
        // The casts only narrow the wildcard types; the caller's functions are stored as given.
        this.isHomeActivity = (l_2<Activity, Boolean>) homeActivityInvoker;
        this.isIgnoredActivity = (l_2<Activity, Boolean>) ignoredActivityInvoker;
        this.isIgnoredThrowable = (x90.p_2<Thread, Throwable, Boolean>) ignoredThrowableInvoker;
        this.pushDetailProvider = (l_2<Activity, String>) pushDetailInvoker;
        this.pushIdProvider = (l_2<Activity, String>) pushIdInvoker;
        this.timeProvider = null;
        this.reportEnabled = reportEnabled;
        this.foregroundEnabled = foregroundEnabled;
        this.stackTraceEnabled = stackTraceEnabled;
        this.hotStartEnabled = hotStartEnabled;
        this.logEnabled = logEnabled;
        // callback and enabledInvoker are stored as passed, with no y_2.l applied.
        this.callback = callback;
        this.isEnabledProvider = enabledInvoker;
    }
}
