package app.retrieve;

import app.kotlin.Function1;
import app.kotlin.KotlinUnit;

import com.velbeno.networking.interceptor.ForceHttpsInterceptor;

import okhttp3.OkHttpClient;

public final class HttpsInterceptorConfigurer implements Function1 {

    public static final HttpsInterceptorConfigurer INSTANCE = new HttpsInterceptorConfigurer();

    @Override
    public final Object invoke(Object builder) {
        ((OkHttpClient.Builder) builder).addInterceptor(new ForceHttpsInterceptor());
        return KotlinUnit.INSTANCE;
    }
}
