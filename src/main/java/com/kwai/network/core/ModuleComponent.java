/*
 * Builds the concrete network client, storage, tracker and scheduler. Every call returns a new
 * instance, and only the tracker receives the module configuration given to the constructor.
 */
package com.kwai.network.core;

import android.content.Context;

/**
 * @Description 模块组件</br>
 */
public final class ModuleComponent implements ModuleFactory {

    public final ModuleConfig module;

    public ModuleComponent(ModuleConfig module) {
        this.module = module;
    }

    @Override
    public ImageLoader2 createNetworkClient() {
        return new ImageLoaderImpl();
    }

    @Override
    public Storage createStorage(Context context) {
        return new StorageImpl(context);
    }

    @Override
    public Tracker createTracker() {
        return new TrackerImpl(module);
    }

    @Override
    public Scheduler createScheduler() {
        return new SchedulerImpl();
    }
}
