// Stand-in for the maker's APM file uploader (com.kwai.performance.uploader, not served here): the Retrofit client of the upload host.
package app.uploader;

import java.util.concurrent.TimeUnit;

import app.retrieve2.RetrieveConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit client on the config's host, with its call timeout and client set-up.
 */
public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static Retrofit getRetrofit(RetrieveConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (config.timeoutMs > 0) {
            builder.callTimeout(config.timeoutMs, TimeUnit.MILLISECONDS);
        }
        if (config.clientConfigurer != null) {
            config.clientConfigurer.invoke(builder);
        }
        String host = config.host.endsWith("/") ? config.host : config.host + "/";
        return new Retrofit.Builder().baseUrl(host).client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }
}
