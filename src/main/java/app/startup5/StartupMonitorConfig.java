/*
 * Bundles what a startup monitor reads: activity and throwable predicates, push id and detail
 * providers, a time source, an enable provider, a callback and five feature flags. All fields are
 * final and set once by the single constructor, which stores each function as given after
 * narrowing wildcard generic types to the field types.
 */
package app.startup5;

import android.app.Activity;


import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

import listener.StartupCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import startup.MonitorConfig;

public final class StartupMonitorConfig extends MonitorConfig {
    public final StartupCallback callback;
    public final Function1<Activity, Boolean> isHomeActivity;
    public final Function1<Activity, Boolean> isIgnoredActivity;
    /**
     * Receives the failing thread and its throwable; NoIgnoredThrowable is one implementation and
     * always answers false.
     */
    public final Function2<Thread, Throwable, Boolean> isIgnoredThrowable;
    /**
     * Unlike the boolean flags, this is a function, so its answer comes from invoking it rather
     * than from a value fixed at construction.
     */
    public final Function0<Boolean> isEnabledProvider;
    public final boolean logEnabled;
    public final Function1<Activity, String> pushDetailProvider;
    public final Function1<Activity, String> pushIdProvider;
    public final boolean reportEnabled;
    public final Function0<Long> timeProvider;
    public final boolean foregroundEnabled;
    public final boolean stackTraceEnabled;
    public final boolean hotStartEnabled;

    /**
     * Only the five invokers pass through Intrinsics.checkNotNullParameter. timeInvoker is stored as timeProvider without
     * that check.
     */
    public StartupMonitorConfig(Function1<? super Activity, Boolean> homeActivityInvoker, Function1<? super Activity, Boolean> ignoredActivityInvoker, Function2<? super Thread, ? super Throwable, Boolean> ignoredThrowableInvoker, Function1<? super Activity, String> pushDetailInvoker, Function1<? super Activity, String> pushIdInvoker, Function0<Long> timeInvoker, boolean reportEnabled, boolean foregroundEnabled, boolean stackTraceEnabled, boolean hotStartEnabled, boolean logEnabled, StartupCallback callback, Function0<Boolean> enabledInvoker) {
        // A null among these five throws before any field is assigned, so the constructor never
        // returns a config with one of them missing.
        Intrinsics.checkNotNullParameter(homeActivityInvoker, "homeActivityInvoker");
        Intrinsics.checkNotNullParameter(ignoredActivityInvoker, "ignoredActivityInvoker");
        Intrinsics.checkNotNullParameter(ignoredThrowableInvoker, "ignoredThrowableInvoker");
        Intrinsics.checkNotNullParameter(pushDetailInvoker, "pushDetailInvoker");
        Intrinsics.checkNotNullParameter(pushIdInvoker, "pushIdInvoker");
        // These casts only narrow wildcard generics. They are unchecked and erased, so they add no
        // runtime type check on the function objects.
        this.isHomeActivity = (Function1<Activity, Boolean>) homeActivityInvoker;
        this.isIgnoredActivity = (Function1<Activity, Boolean>) ignoredActivityInvoker;
        this.isIgnoredThrowable = (Function2<Thread, Throwable, Boolean>) ignoredThrowableInvoker;
        this.pushDetailProvider = (Function1<Activity, String>) pushDetailInvoker;
        this.pushIdProvider = (Function1<Activity, String>) pushIdInvoker;
        this.timeProvider = timeInvoker;
        // The five booleans are copied as plain values; nothing here relates one flag to another.
        this.reportEnabled = reportEnabled;
        this.foregroundEnabled = foregroundEnabled;
        this.stackTraceEnabled = stackTraceEnabled;
        this.hotStartEnabled = hotStartEnabled;
        this.logEnabled = logEnabled;
        // callback and enabledInvoker are stored as passed, with no Intrinsics.checkNotNullParameter applied.
        this.callback = callback;
        this.isEnabledProvider = enabledInvoker;
    }
}
