/*
 * Runs one of five deferred jobs picked by type, casting target to the class that job needs, so a
 * mismatched pair fails with ClassCastException only when run. Type 1 counts a plugin by name, 2
 * deletes the strategy's dump file, 3 releases a latch, 4 registers a config-update receiver, and
 * any other value may submit a DispatchTaskOne to InitScheduler.scheduler.
 */
package app.game.ui;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.performance.overhead.battery.monitor.GpuTimeStrategy;
import com.velbeno.gifshow.init.module.MapPluginInitModule;

import app.audio.DispatchTaskOne;
import app.core.AppServices;
import app.device.DeviceInfo2;
import app.launch2.InitScheduler;
import app.util7.PermissionSettingsNavigator;
import pluginstats.PluginCounter;
import pluginstats.PluginRegistry;
import split.PluginType;
import switchstore.SwitchConfigRepository;
import switchconfig.SwitchConfigReceiver;
import app.text.KotlinStrings;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class DelayedTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public DelayedTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
            PluginType pluginType = (PluginType)this.target;
                // The key is the enum name with "_candidate" replaced by an empty string, so names
                // that differ only by that text share one counter in PluginRegistry.counts.
                String name = KotlinStrings.replace(pluginType.name(), "_candidate", "", false, 4);
                // The first use of a key creates its counter before it is incremented.
                if (PluginRegistry.counts.get(name) == null) {
                    PluginRegistry.counts.put(name, new PluginCounter());
                }

                PluginCounter pluginCounter = PluginRegistry.counts.get(name);
                if (pluginCounter != null) {
                    ++pluginCounter.count;
                }
                break;
            case 2:
            GpuTimeStrategy strategy = (GpuTimeStrategy)this.target;
                if (strategy.dumpFile.exists()) {
                    strategy.dumpFile.delete();
                }
                break;
            // Counting down wakes any thread awaiting this latch once its count reaches zero.
            case 3:
                ((CountDownLatch)this.target).countDown();
                android.util.Log.d("AsyncSchedule", "main thread run finish");
                break;
            case 4:
            Context context = ((SwitchConfigRepository)this.target).context;
                SwitchConfigReceiver receiver = new SwitchConfigReceiver();
                // When AppServices.sFlagB is false, the receiver is built but never registered.
                if (AppServices.sFlagB) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.kwai.sdk.switchconfig.internal.SwitchConfigUpdateReceiver");

                    // A failed registration is swallowed, so this branch never throws from run.
                    try {
                        context.registerReceiver(receiver, filter);
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                MapPluginInitModule module = (MapPluginInitModule)this.target;
                // A null target gets through the cast, so this makes it fail here instead of
                // later.
                Objects.requireNonNull(module);

                Application app = DeviceInfo2.getApplication();
                // The task is submitted only while fine location permission is granted; otherwise
                // this run does nothing.
                if (PermissionSettingsNavigator.hasPermission(app, "android.permission.ACCESS_FINE_LOCATION")) {
                    DispatchTaskOne task = new DispatchTaskOne(module, app, 2);
                    InitScheduler.scheduler.submit(task);
                }
        }
    }
}
