/*
 * Startup task that, when the re-config switch is on, registers activity lifecycle callbacks on
 * the application. After each activity is created, the callbacks attach the shared
 * NavBarLayoutListener to the window's content view. Before the activity is destroyed, they detach
 * it, so content size changes refresh screen info only while the activity lives. When no content
 * view is found, DisplayUtils.cacheValid is cleared instead.
 */
package app.navbar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import app.device.DeviceInfo2;
import app.launch2.DefaultLaunchTask;
import app.switches2.FeatureFlags;
import app.util7.DisplayUtils;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.AbTestInitTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;

import java.util.List;

import kotlin.collections.CollectionsKt;
import lifecycle.ActivityCallbacks;

public final class NavBarInsetsMonitorTask extends BaseInitTask {

    public static final NavBarInsetsMonitorTask INSTANCE = new NavBarInsetsMonitorTask();

    /**
     * Captured once when the class loads, so DeviceInfo2 must already hold the application by
     * then.
     */
    public static final Application application = DeviceInfo2.getApplication();

    public static final ActivityCallbacks lifecycleCallbacks = new ActivityCallbacks() {
        @Override
        public void onActivityPostCreated(final Activity activity, final Bundle bundle) {
            super.onActivityPostCreated(activity, bundle);
            final View rootView = activity.getWindow().getDecorView();
            final View view;
            if (rootView != null) {
                view = rootView.findViewById(android.R.id.content);
            } else {
                view = null;
            }
            if (view == null) {
                // No listener can be attached here, so the cached display values are flagged
                // invalid instead.
                DisplayUtils.cacheValid = false;
            }
            if (view != null) {
                view.addOnLayoutChangeListener(NavBarLayoutListener.INSTANCE);
            }
        }

        @Override
        public void onActivityPreDestroyed(final Activity activity) {
            super.onActivityPreDestroyed(activity);
            final View rootView = activity.getWindow().getDecorView();
            final View view;
            if (rootView != null) {
                view = rootView.findViewById(android.R.id.content);
            } else {
                view = null;
            }
            if (view == null) {
                DisplayUtils.cacheValid = false;
            }
            if (view != null) {
                // Removes the same singleton that onActivityPostCreated added, pairing each attach
                // with a detach.
                view.removeOnLayoutChangeListener(NavBarLayoutListener.INSTANCE);
            }
        }
    };

    @Override
    public void execute() {
        // The flag is read once, so if it is off when this task runs, no activity gets a listener
        // for the rest of the process.
        if (!FeatureFlags.isReConfigEnabled()) {
            return;
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public List<DependencyTask> provideDependencies() {
        // Makes AbTestInitTask and DefaultLaunchTask prerequisites, so the scheduler runs this
        // task after both.
        return CollectionsKt.mutableListOf(new DependencyTask[]{AbTestInitTask.INSTANCE, DefaultLaunchTask.instance});
    }

    @Override
    public String getName() {
        return "NavBarInsetsMonitorTask";
    }

    public boolean isDeferred() {
        return false;
    }
}
