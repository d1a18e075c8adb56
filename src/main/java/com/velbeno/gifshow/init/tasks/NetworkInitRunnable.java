package com.velbeno.gifshow.init.tasks;

import app.util7.ServiceProvider;
import com.velbeno.gifshow.retrofit.service.KwaiApiService;

import java.util.Map;

/**
 * Its only effect is two static reads, which make ServiceProvider and
 * ServiceProvider.ApiServiceHolder load and initialize on the background thread that runs it.
 */
public final class NetworkInitRunnable implements Runnable {
    public static final NetworkInitRunnable INSTANCE = new NetworkInitRunnable();

    @Override
    public final void run() {
        Map map = ServiceProvider.serviceCache;
        KwaiApiService kapi = ServiceProvider.ApiServiceHolder.service;
    }
}
