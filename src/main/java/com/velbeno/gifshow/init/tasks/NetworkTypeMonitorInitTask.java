/*
 * Chooses how the network-type monitor is started, based on process state. When
 * DeviceInfo2.initialized is set, it submits InitTaskRunner to the init scheduler. Otherwise, in
 * debug runs only, it reads an A/B flag and either calls initNetworkMonitor at once or posts
 * InitTaskRunnerSecond as a UI task. initNetworkMonitor creates the monitor and registers the
 * application with HostMonitor, swallowing any error.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Application;

import com.velbeno.utility.NetworkTypeMonitor;
import com.velbeno.utility.singleton.Singleton;

import java.util.concurrent.ConcurrentHashMap;

import abtest.AbTestConfig;
import channel.InitTaskRunner;
import channel.InitTaskRunnerSecond;
import app.device.DeviceInfo2;
import app.launch2.InitScheduler;
import monitor.HostMonitor;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

public final class NetworkTypeMonitorInitTask extends BaseInitTask {
    public static final NetworkTypeMonitorInitTask INSTANCE = new NetworkTypeMonitorInitTask();

    public NetworkTypeMonitorInitTask() {
    }

    @Override
    public String getTaskName() {
        return "NetworkTypeMonitorInitTask";
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    public final void initNetworkMonitor() {
        try {
            Application context = DeviceInfo2.getApplication();
            // The new instance is not stored here.
            new NetworkTypeMonitor(context);

            HostMonitor.getInstance().register(DeviceInfo2.getApplication());
        } catch (Throwable t) {
        }
    }

    @Override
    public void execute() {
        if (DeviceInfo2.initialized) {
            InitTaskRunner runner = InitTaskRunner.INSTANCE;
            InitScheduler.scheduler.submit(runner);
        } else if (DeviceInfo2.debugEnabled) {
            // The key is recorded in accessedKeys before its value is read, whether the value then
            // comes from the cache or from preferences.
            AbTestConfig.accessedKeys.add("OfflineInitTaskImprove");
            boolean improveEnabled;
            if (AbTestConfig.cacheEnabled) {
                // Read through the in-memory cache, filling it from preferences on a miss
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("offline_init_task_improve");
                if (cached != null) {
                    improveEnabled = (Boolean) cached;
                } else {
                    // On a miss, preferences are read with default false and the result is cached,
                    // so later reads skip preferences.
                    improveEnabled = AbTestConfig.preferences.getBoolean("offline_init_task_improve", false);
                    cache.put("offline_init_task_improve", improveEnabled);
                }
            } else {
                improveEnabled = AbTestConfig.preferences.getBoolean("offline_init_task_improve", false);
            }
            if (improveEnabled) {
                initNetworkMonitor();
            } else {
                Singleton.get(TaskScheduler.class)
                        .postUiTask(InitTaskRunnerSecond.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "NetworkTypeMonitorInitTask", "register"));
            }
        }
    }
}
