/*
 * Base AppProxy that drives app startup. scheduleExpiry queues the attach-time tasks, one of which
 * starts and pauses the StartupScheduler. reset runs the on-create task, resumes that scheduler
 * and prints task costs. Subclasses supply the StartupConfig through getConfig, and getPreferences
 * serves MmkvPreferences by name.
 */
package app.launch2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.OnCreateStartupTask;
import com.velbeno.gifshow.launch.apm.data.LaunchTaskRecorder;
import com.velbeno.utility.singleton.Singleton;

import java.util.Objects;

import app.connection.NullChecks;
import app.holder.AppHolder;
import app.startup4.StartupTask;
import app.startup6.StartupConfig;
import app.startup6.StartupScheduler;
import app.support.AppProxy;
import app.support.RequestExecutor;
import prefs.MmkvPreferences;

public abstract class AppStartupLauncher implements AppProxy {
    public final Application application;

    @Override
    public void reset() {
        new OnCreateStartupTask().execute();
        // Resumes the scheduler that StartupSchedulerAttachRunnable started and then paused.
        Singleton.get(StartupScheduler.class).resume();
        LaunchTaskRecorder.Companion.getInstance().printTaskCostInfo();
    }

    public abstract StartupConfig getConfig();

    public AppStartupLauncher(Application application2) {
        this.application = application2;
    }

    @Override
    public SharedPreferences getPreferences(String str, int mode) {
        SharedPreferences sharedPreferences;
        // Returns null while AppHolder.current is unset, and also for the one name compared here;
        // the mode argument is ignored.
        if (AppHolder.current == null || NullChecks.objectsEqual(str, "playcore_split_install_internal")) {
            Objects.toString(AppHolder.current);
            sharedPreferences = null;
        } else {
            sharedPreferences = MmkvPreferences.getPreferences(str);
        }
        return sharedPreferences;
    }

    @Override
    public void scheduleExpiry(Context context, long j) {
        RequestExecutor requestExecutor = Singleton.get(RequestExecutor.class);
        // The three tasks are queued by name in this order, and the last one is
        // StartupTask.PRELOAD.
        requestExecutor.execute("FirstStartupTask", new FirstStartupTaskRunnable(context, this));
        requestExecutor.execute("StartupSchedulerOnAttach", new StartupSchedulerAttachRunnable(this, context));
        requestExecutor.execute("LastStartupTask", StartupTask.PRELOAD);
    }
}
