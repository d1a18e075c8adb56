/*
 * Keeps one API service per key, building it through Retrofit on the first request with a
 * FrogRetrofitConfig for the API host, the network scheduler and that key.
 */
package frog.api;

import app.retrofit.page.RetrofitSetup;

import com.kwai.frog.game.service.FrogGameApiService;

import java.util.HashMap;
import java.util.Map;

public class ApiServiceFactory {

    public static final Map<String, FrogGameApiService> SERVICES = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls for one key create a single service. Writes made
     * directly to the public SERVICES map do not take this lock.
     */
    public static synchronized FrogGameApiService getService(String key) {
        if (SERVICES.get(key) == null) {
            FrogGameApiService service = RetrofitSetup.createBuilder(new FrogRetrofitConfig(hosts.HostType.API, schedulers.AppSchedulers.network, key))
                    .build()
                    .create(FrogGameApiService.class);
            SERVICES.put(key, service);
        }
        return SERVICES.get(key);
    }
}
