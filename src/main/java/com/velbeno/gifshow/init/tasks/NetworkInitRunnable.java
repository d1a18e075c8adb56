package com.velbeno.gifshow.init.tasks;

import api.ApiServices;
import com.velbeno.gifshow.retrofit.service.KwaiApiService;

import java.util.Map;

public final class NetworkInitRunnable implements Runnable {
    public static final NetworkInitRunnable INSTANCE = new NetworkInitRunnable();

    @Override
    public final void run() {
        Map map = ApiServices.SERVICE_MAP;
        KwaiApiService kapi = ApiServices.Holder.SERVICE;
    }
}
