package com.velbeno.gifshow.init.tasks;

import app.route.InstanceFactories;
import app.route.SettingsSupplier;
import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import channel.ObiwanLogTask;
import channel.ObiwanLogTaskSecond;

import com.google.gson.reflect.TypeToken;
import com.velbeno.utility.singleton.Singleton;

import kotlin.Lazy;
import kotlin.LazyKt;

import obiwan.ObiwanRealTimeConfig;
import scheduler.AppContextHolder;

/**
 * The graphs' Obiwan log entry, after the core (and SD card state) entries. When the launch has
 * finished (TTI) it hands the log setup its two settings: whether the "obiwan" SDK config allows
 * real-time logs, and the stored real-time config.
 */
public final class ObiwanLogInitTask extends BaseInitTask {

    public static final ObiwanLogInitTask INSTANCE = new ObiwanLogInitTask();
    /** The type the stored real-time log config is parsed as. */
    public static final TypeToken<ObiwanRealTimeConfig> realTimeConfigType = new TypeToken<ObiwanRealTimeConfig>() {
    };
    /** Whether the "obiwan" SDK config allows real-time logs. */
    public static final Lazy enabledLazy = LazyKt.lazy(SettingsSupplier.OBIWAN_LOG_ENABLED);
    /** The stored real-time log config, a default one when none is stored. */
    public static final Lazy realTimeConfigLazy = LazyKt.lazy(InstanceFactories.OBIWAN_REAL_TIME_CONFIG);

    @Override
    public void init() {
        // Other processes have no launch to wait for.
        if (!AppContextHolder.mainProcess) {
            ObiwanLogTaskSecond.INSTANCE.run();
            return;
        }
        Singleton.get(TaskScheduler.class).postUiTask(ObiwanLogTask.INSTANCE,
                ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "ObiwanLogInitTask", "onLaunchFinish"),
                InitStage.TTI_FINISHED);
    }

    @Override
    public String getTaskName() {
        return "ObiwanLogInitTask";
    }
}
