/*
 * Configures the Retrofit client for one service key. The base URL comes from the parent class for
 * the given host type. Each call to getHttpClient builds a new OkHttp client that carries an
 * interceptor tagged with the key. Common parameters and signing come from a new
 * FrogRequestParams.
 */
package frog.api;

import app.network2.ApiClient;

import app.util7.OkHttpClientFactory;

import com.kwai.frog.game.service.interceptor.FrogNetworkServiceQualityInterceptor;
import com.velbeno.retrofit.RetrofitConfig;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

public class FrogRetrofitConfig extends ApiClient {
    public final String serviceKey;

    public FrogRetrofitConfig(hosts.HostType hostType, Scheduler scheduler, String serviceKey) {
        super(hostType, scheduler);
        this.serviceKey = serviceKey;
    }

    @Override
    public String getBaseUrl() {
        return super.getBaseUrl();
    }

    @Override
    public OkHttpClient getHttpClient() {
        OkHttpClient.Builder dBuilder = newClientBuilder(15);
        // The interceptor is added to the builder before the factory finishes building the client,
        // so every call on this client passes through it.
        dBuilder.addInterceptor(new FrogNetworkServiceQualityInterceptor(serviceKey));

        return OkHttpClientFactory.buildClient(dBuilder);
    }

    @Override
    public RetrofitConfig.Params getParamsProvider() {
        return new FrogRequestParams();
    }
}
