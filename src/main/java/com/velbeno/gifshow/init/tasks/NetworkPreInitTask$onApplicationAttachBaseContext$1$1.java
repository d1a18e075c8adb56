package com.velbeno.gifshow.init.tasks;

import app.network2.DefaultNetworkConfig;

import com.velbeno.gifshow.init.network.InternetPermissionExceptionInterceptor;
import com.velbeno.retrofit.RetrofitConfig;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import netcallback.ApiResultChecker;

import okhttp3.Interceptor;

import retrofit2.Call;

/**
 * The app's network config that the network pre-init makes and hands to the network settings, the
 * host config and the signer: the default config, with the common parameters of the params
 * processor the pre-init set once there is one; each answer's result is reported to it and a failed
 * one ends the request with a KwaiException. The client also gets the app's permission-error
 * interceptor.
 */
final class NetworkPreInitTask$onApplicationAttachBaseContext$1$1 extends DefaultNetworkConfig {
    @Override
    public RetrofitConfig.Params getHeaderProvider() {
        RetrofitConfig.Params processor = com.velbeno.gifshow.retrofit.RetrofitConfig.paramsProcessor;
        return processor != null ? processor : super.getHeaderProvider();
    }

    @Override
    public Consumer<Object> createSuccessConsumer(Call<Object> call) {
        return new ApiResultChecker();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return Collections.<Interceptor>singletonList(new InternetPermissionExceptionInterceptor());
    }
}
