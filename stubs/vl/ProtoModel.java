// Stand-in for the maker's network SDK (vl, not served here): the interceptor that adds its providers' headers, URL and auth parameters to each request.
package vl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProtoModel implements Interceptor {
    public final List<ParamsProvider> providers = new ArrayList<>();

    /** Lets each provider add its auth parameters, in order. */
    public void addAuthParams(Map<String, String> params) {
        for (ParamsProvider provider : providers) {
            provider.addAuthParams(params);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = new HashMap<>();
        Request.Builder builder = request.newBuilder();
        for (ParamsProvider provider : providers) {
            params.putAll(provider.getUrlParams());
            for (Map.Entry<String, String> header : provider.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        addAuthParams(params);
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null && request.url().queryParameter(param.getKey()) == null) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return chain.proceed(builder.url(url.build()).build());
    }
}
