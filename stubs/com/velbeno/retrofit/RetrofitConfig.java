// Stand-in for the maker's Retrofit extension (com.velbeno.retrofit, not served): what a service's Retrofit is built from.
package com.velbeno.retrofit;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;

/**
 * A service config: base url, client, the request parameters, and the hooks that wrap each call
 * and adapt its Observable.
 */
public interface RetrofitConfig {

    String getBaseUrl();

    OkHttpClient getHttpClient();

    Params getParamsProvider();

    Call<Object> wrapCall(Call<Object> call);

    Observable<?> adaptCall(Observable<?> observable, Call<Object> call, Annotation[] annotations);

    /**
     * The parameters every request carries: headers, url parameters and body fields, and the
     * signature computed from them.
     */
    interface Params {

        Map<String, String> getHeaders();

        Map<String, String> getUrlParams();

        Map<String, String> getBodyParams();

        /** Writes the signature entries into urlParams and bodyParams. */
        void computeSignature(Request request, Map<String, String> urlParams, Map<String, String> bodyParams);
    }
}
