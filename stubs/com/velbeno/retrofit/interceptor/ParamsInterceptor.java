// Stand-in for the maker's Retrofit extension (com.velbeno.retrofit, not served): adds the common parameters and the signature.
package com.velbeno.retrofit.interceptor;

import com.velbeno.retrofit.RetrofitConfig;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the service's common url parameters (and body fields to a form), lets the parameters sign
 * the request, and sends it with what they wrote: url parameters in the url, body fields in the
 * form, or in the url when the request has no form.
 */
public class ParamsInterceptor implements Interceptor {

    private final RetrofitConfig.Params mParams;

    public ParamsInterceptor(RetrofitConfig.Params params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mParams == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        Map<String, String> urlParams = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            urlParams.put(name, url.queryParameter(name));
        }
        putAbsent(urlParams, mParams.getUrlParams());
        boolean form = request.body() instanceof FormBody;
        Map<String, String> bodyParams = new LinkedHashMap<>();
        if (form) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                bodyParams.put(formBody.name(i), formBody.value(i));
            }
            putAbsent(bodyParams, mParams.getBodyParams());
        }
        mParams.computeSignature(request, urlParams, bodyParams);

        HttpUrl.Builder urlBuilder = url.newBuilder().query(null);
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = request.newBuilder();
        if (form) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            builder.method(request.method(), formBuilder.build());
        } else {
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                if (!urlParams.containsKey(entry.getKey())) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.url(urlBuilder.build()).build());
    }

    private static void putAbsent(Map<String, String> target, Map<String, String> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey() != null && !target.containsKey(entry.getKey())) {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
