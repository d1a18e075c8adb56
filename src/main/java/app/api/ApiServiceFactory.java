package app.api;

import app.retrofit.page.RetrofitSetup;

import com.kwai.frog.game.service.FrogGameApiService;

import frog.api.FrogRetrofitConfig;

import hosts.HostType;

import java.util.HashMap;
import java.util.Map;

import schedulers.AppSchedulers;

/**
 * Builds the app's Retrofit services on the API host through RetrofitSetup, one per interface,
 * and hands out the game services by key.
 */
public final class ApiServiceFactory {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ApiServiceFactory() {
    }

    public static synchronized Object create(Class<?> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            service = RetrofitSetup.createBuilder(
                    new FrogRetrofitConfig(HostType.API, AppSchedulers.network, serviceClass.getName()))
                    .build()
                    .create(serviceClass);
            SERVICES.put(serviceClass, service);
        }
        return service;
    }

    public static FrogGameApiService getService(String key) {
        return frog.api.ApiServiceFactory.getService(key);
    }
}
