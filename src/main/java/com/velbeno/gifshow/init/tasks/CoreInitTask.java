package com.velbeno.gifshow.init.tasks;

import app.network3.NetworkConfig;
import platform.PlatformServices;

/**
 * The graphs' base entry that the other init tasks wait for: it hands the network SDK the app's
 * providers (NetworkConfig.ConfigFactory), whose info provider the A/B test and the SDKs read.
 */
public final class CoreInitTask extends BaseInitTask {

    public static final CoreInitTask INSTANCE = new CoreInitTask();

    @Override
    public String getTaskName() {
        return "CoreInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        PlatformServices.Holder.INSTANCE.set(new NetworkConfig.ConfigFactory().createInfoProvider());
    }
}
