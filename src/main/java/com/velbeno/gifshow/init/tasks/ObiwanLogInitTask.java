package com.velbeno.gifshow.init.tasks;

import com.google.gson.reflect.TypeToken;

import obiwan.ObiwanRealTimeConfig;

/**
 * The graphs' Obiwan log entry, after the core (and SD card state) entries. It runs the plain
 * init-task hooks.
 */
public final class ObiwanLogInitTask extends BaseInitTask {

    public static final ObiwanLogInitTask INSTANCE = new ObiwanLogInitTask();
    /** The type the stored real-time log config is parsed as. */
    public static final TypeToken<ObiwanRealTimeConfig> realTimeConfigType = new TypeToken<ObiwanRealTimeConfig>() {
    };

    @Override
    public String getTaskName() {
        return "ObiwanLogInitTask";
    }
}
