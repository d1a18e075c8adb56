/*
 * Startup task that prepares WebView data storage on Android P and later, then keeps the H5
 * JS-injection flag in step with switch config updates. execute registers this object on the event
 * bus and builds an ordered set of WebView lock-file paths. Outside debug it also sets the WebView
 * data-directory suffix. checkDataLocks then probes the first of those lock files that exists, and
 * recreateLockFile restores a lock file deleted after a failed probe. Every failure is reported to
 * CrashReporter rather than thrown.
 */
package com.velbeno.gifshow.webview.yoda;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import bus.EventBusHelper;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.events.SwitchConfigUpdateEvent;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.DefaultWebInitTask;
import com.velbeno.gifshow.init.tasks.PerformanceMonitorInitTask;
import com.velbeno.utility.RomUtils;
import app.device.DeviceInfo2;
import org.greenrobot.eventbus.Subscribe;
import dex.code.H5Config;
import org.greenrobot.eventbus.ThreadMode;
import result.KotlinResult;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class WebViewDataInitTask extends BaseInitTask {
    public static final WebViewDataInitTask INSTANCE = new WebViewDataInitTask();

    @Override
    public List<DependencyTask> provideDependencies() {
        // The task must run after PerformanceMonitorInitTask in debug builds and after
        // DefaultWebInitTask otherwise.
        return DeviceInfo2.debugEnabled
                ? CollectionsKt.mutableListOf(new DependencyTask[]{PerformanceMonitorInitTask.INSTANCE})
                : CollectionsKt.mutableListOf(new DependencyTask[]{DefaultWebInitTask.INSTANCE});
    }

    @Override
    public void execute() {
        // Registering first means onEvent receives switch config updates even on pre-P devices,
        // where the rest of execute does nothing.
        EventBusHelper.registerEventBus(this);
        final Application context = DeviceInfo2.application;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Object result;
            try {
                // A LinkedHashSet keeps insertion order, so the unsuffixed debug path is probed
                // before the version-suffixed ones.
                Set<String> set = new LinkedHashSet();
                // Debug builds never set a suffix, so both the plain and the "_" + appVersion
                // directories are candidates.
                if (DeviceInfo2.debugEnabled) {
                    String str = "_" + DeviceInfo2.appVersion;
                    set.add(context.getDataDir().getAbsolutePath() + "/app_webview/webview_data.lock");
                    set.add(context.getDataDir().getAbsolutePath() + "/app_webview" + str + "/webview_data.lock");
                    if (RomUtils.isHuawei()) {
                        set.add(context.getDataDir().getAbsolutePath() + "/app_hws_webview/webview_data.lock");
                        set.add(context.getDataDir().getAbsolutePath() + "/app_hws_webview" + str + "/webview_data.lock");
                    }
                } else {
                    String appVersion = DeviceInfo2.appVersion;
                    // A null version becomes "", which gives the path
                    // ".../app_webview_/webview_data.lock".
                    if (appVersion == null) {
                        appVersion = "";
                    }
                    // Android requires this call before the process creates any WebView, which is
                    // why it runs in this startup task.
                    WebView.setDataDirectorySuffix(appVersion);
                    String k = "_" + appVersion;
                    set.add(context.getDataDir().getAbsolutePath() + "/app_webview" + k + "/webview_data.lock");
                    if (RomUtils.isHuawei()) {
                        set.add(context.getDataDir().getAbsolutePath() + "/app_hws_webview" + k + "/webview_data.lock");
                    }
                }
                INSTANCE.checkDataLocks(set);
                result = KotlinResult.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                // Any throwable from path building, the suffix call or the lock check is captured
                // here and logged below instead of failing startup.
                result = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
            }
            Throwable error = KotlinResult.exceptionOrNull_impl(result);
            if (error != null) {
                CrashReporter.logException(error);
            }
        }
    }

    @Override
    public String getName() {
        return "KwaiWebInitModule";
    }

    /**
     * POSTING delivers on the thread that posted the event; a missing "h5InjectJs" key defaults
     * injection to enabled.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onEvent(SwitchConfigUpdateEvent switchConfigUpdateEvent) {
        SwitchManager instance = SwitchManager.instance;
        H5Config.injectJsEnabled = instance.getBoolean("h5InjectJs", true);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    // Probes the lock file of the first existing WebView data directory; if the probe
    // fails, the lock file is deleted and created again.
    public final void checkDataLocks(Set<String> set) {
        // Paths that do not exist are skipped; an empty set, or one with no existing file, leaves
        // everything untouched.
        for (String str : set) {
            final File file = new File(str);
            if (file.exists()) {
                Object result;
                // Try-with-resources closes the file whether or not the lock was obtained. Opening
                // in "rw" mode creates nothing here, because the file is known to exist.
                try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                    // tryLock returns null when another process holds the lock and throws if this
                    // JVM already holds an overlapping one; the thrown case leads to the
                    // delete-and-recreate path.
                    FileLock lock = raf.getChannel().tryLock();
                    if (lock != null) {
                        lock.close();
                        result = KotlinResult.constructor_impl(Unit.INSTANCE);
                    } else {
                        result = KotlinResult.constructor_impl(new LockFileRecreateTask(file).invoke());
                    }
                } catch (Throwable th) {
                    result = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
                }
                Throwable error = KotlinResult.exceptionOrNull_impl(result);
                if (error != null) {
                    CrashReporter.logException(error);
                    // When the file has already gone, delete stays false and recreateLockFile does
                    // nothing.
                    boolean delete = file.exists() ? file.delete() : false;
                    INSTANCE.recreateLockFile(file, delete);
                    return;
                }
                // Only the first existing path is ever checked, whatever the outcome.
                return;
            }
        }
    }

    public final void recreateLockFile(File file, boolean deleted) {
        Object result;
        try {
            // The file is created only when this call's caller deleted it and nothing has
            // recreated it since.
            if (deleted && !file.exists()) {
                file.createNewFile();
            }
            result = KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            result = KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
        }
        Throwable error = KotlinResult.exceptionOrNull_impl(result);
        if (error != null) {
            CrashReporter.logException(error);
        }
    }
}
