package com.velbeno.gifshow.init.tasks;

import android.app.Application;
import android.util.DisplayMetrics;

import com.velbeno.gifshow.log.LogHookCallback;

import density.DensityStrategy;
import densityadapter.DensityActivityTracker;
import densityadapter.DensityAdapter;
import densityadapter.DensityConfigCallbacks;
import densityadapter.DensityLifecycleCallbacks;
import densitycompat.CompatDensityStrategy;
import app.device.DeviceInfo2;
import display.ScreenMetrics;
import ui.UiFlags;

import java.util.Objects;

/**
 * Copies the application's display metrics into ScreenMetrics, then sets up the static
 * DensityAdapter with a strategy built from 414. CompatDensityStrategy is used when
 * DeviceInfo2.serviceReady is true, DensityStrategy otherwise. Config and activity-lifecycle
 * callbacks are registered and DensityAdapter.apply() is called only when the strategy is enabled
 * and its calculated density does not match the system's. UiFlags.densityReady is set at the end
 * unless the guard throws.
 */
public final class DensityAdapterInitTask extends BaseInitTask {
    public static final DensityAdapterInitTask INSTANCE = new DensityAdapterInitTask();

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "DensityAdapterInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        // These metrics are read before DensityAdapter.apply() runs in this method, so
        // ScreenMetrics gets the values from before any adjustment.
        DisplayMetrics dm = DeviceInfo2.application.getResources().getDisplayMetrics();
        ScreenMetrics.densityDpi = dm.densityDpi;
        ScreenMetrics.density = dm.density;
        ScreenMetrics.heightPixels = dm.heightPixels;
        ScreenMetrics.widthPixels = dm.widthPixels;
        ScreenMetrics.xdpi = dm.xdpi;
        ScreenMetrics.ydpi = dm.ydpi;
        Application app = DeviceInfo2.application;
        DensityStrategy strategy;
        if (DeviceInfo2.serviceReady) {
            strategy = new CompatDensityStrategy(414);
        } else {
            strategy = new DensityStrategy(414);
        }
        // DensityAdapter state is static, so a second run throws here before registering callbacks
        // again; on that path densityReady is not set.
        if (DensityAdapter.application != null) {
            throw new IllegalArgumentException("density sdk has initialized!!!");
        }
        DensityAdapter.application = app;
        DisplayMetrics appMetrics = app.getResources().getDisplayMetrics();
        // The original density and scaledDensity are stored before apply() can change the metrics.
        DensityAdapter.density = appMetrics.density;
        DensityAdapter.scaledDensity = appMetrics.scaledDensity;
        int logMode = LogHookCallback.MODE;
        // Evaluation is short-circuited: targetDensity and sameAsSystem are assigned only when
        // enabled is true, and otherwise keep their previous values. Callbacks are registered only
        // when the target density differs from the system density.
        if ((DensityAdapter.enabled = strategy.isEnabled(appMetrics))
                && !(DensityAdapter.sameAsSystem = strategy.matchesSystem(DensityAdapter.targetDensity = strategy.calculateDensity(appMetrics)))) {
            app.registerComponentCallbacks(new DensityConfigCallbacks());
            DensityActivityTracker tracker = DensityActivityTracker.Holder.INSTANCE;
            Objects.requireNonNull(tracker);
            app.registerActivityLifecycleCallbacks(new DensityLifecycleCallbacks(tracker));
            DensityAdapter.apply();
        }
        UiFlags.densityReady = true;
    }
}
