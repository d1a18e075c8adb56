/*
 * Function0 queued as FirstStartupTask by AppStartupLauncher.scheduleExpiry. Invoking it runs an
 * AppAttachTask with the stored context and the launcher's Application, then returns Unit.
 */
package app.launch2;

import android.app.Application;
import android.content.Context;

import com.velbeno.gifshow.AppAttachTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstStartupTaskRunnable implements Function0 {
    public final Context context;
    public final AppStartupLauncher launcher;

    @Override
    public final Object invoke() {
        Context context2 = this.context;
        AppStartupLauncher appStartupLauncher = this.launcher;
        Application application = appStartupLauncher.application;
        new AppAttachTask(context2, application).execute();
        return Unit.INSTANCE;
    }

    public FirstStartupTaskRunnable(Context context2, AppStartupLauncher appStartupLauncher) {
        this.context = context2;
        this.launcher = appStartupLauncher;
    }
}
