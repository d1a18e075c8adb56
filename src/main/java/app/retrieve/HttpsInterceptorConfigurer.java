/*
 * A Kotlin function object that takes an OkHttpClient.Builder and adds a ForceHttpsInterceptor to
 * it. RetrieveStarter passes it into RetrieveConfig to set up the client.
 */
package app.retrieve;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.velbeno.networking.interceptor.ForceHttpsInterceptor;

import okhttp3.OkHttpClient;

public final class HttpsInterceptorConfigurer implements Function1 {

    public static final HttpsInterceptorConfigurer INSTANCE = new HttpsInterceptorConfigurer();

    @Override
    public final Object invoke(Object builder) {
        ((OkHttpClient.Builder) builder).addInterceptor(new ForceHttpsInterceptor());
        // Kotlin function types must return a value, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
