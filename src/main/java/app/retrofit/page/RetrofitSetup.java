/*
 * Builds a Retrofit builder from one config object that must also be an ApiClient and a
 * FrogRetrofitConfig. It registers two JSON converters, then a timeout-aware call adapter, then an
 * RxJava2 adapter bound to the client's scheduler. Last it sets the base URL and HTTP client. The
 * timeout adapter handles only Observable return types: it hands the real work to the next adapter
 * in line, and when the method carries @Timeout it first points the call at a client with those
 * timeouts. Each call is passed through the config's wrapCall and adaptCall.
 */
package app.retrofit.page;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Objects;

import request.Timeout;

import app.network2.ApiClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import com.velbeno.retrofit.RetrofitConfig;

import frog.api.FrogRetrofitConfig;

import retrofit2.converter.gson.GsonConverterFactory;

import json.JsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitSetup {

    public static Retrofit.Builder createBuilder(RetrofitConfig config) {
        Retrofit.Builder builder = new Retrofit.Builder();
        JsonConverterFactory jsonConverterFactory = new JsonConverterFactory();
        // Retrofit tries converter factories in the order they were added, so JsonConverterFactory
        // gets the first chance at each type and Gson handles the rest.
        builder.addConverterFactory(jsonConverterFactory);
        ApiClient apiClient = (ApiClient) config;
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(apiClient.getGson());
        builder.addConverterFactory(gsonConverterFactory);
        TimeoutAdapterFactory timeoutAdapterFactory = new TimeoutAdapterFactory() {
            @Override
            public Call<Object> wrapCall(Call<Object> call2) {
                return config.wrapCall(call2);
            }

            @Override
            public Observable<?> adaptCall(
                    Observable<?> observable,
                    Call<Object> call2,
                    Annotation[] annotations) {
                return config.adaptCall(observable, call2, annotations);
            }
        };
        // Added before the RxJava2 factory so that nextCallAdapter, which skips past this factory,
        // reaches the Rx adapter as the delegate.
        builder.addCallAdapterFactory(timeoutAdapterFactory);

        Scheduler scheduler = apiClient.scheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");
        // Observables produced by this adapter subscribe on the given scheduler.
        RxJava2CallAdapterFactory rxCallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);

        builder.addCallAdapterFactory(rxCallAdapterFactory);
        FrogRetrofitConfig frogRetrofitConfig = (FrogRetrofitConfig) config;
        builder.baseUrl(frogRetrofitConfig.getBaseUrl());
        builder.client(frogRetrofitConfig.getHttpClient());
        return builder;
    }

    public abstract static class TimeoutAdapterFactory extends CallAdapter.Factory {

        public abstract Call<Object> wrapCall(Call<Object> call2);

        public abstract Observable<?> adaptCall(
                Observable<?> observable,
                Call<Object> call2,
                Annotation[] annotations);

        @Override
        public CallAdapter<?, ?> get(Type type, Annotation[] annotations, final Retrofit retrofit) {
            // Returning null makes Retrofit ask the next factory, so return types other than
            // Observable never pass through here.
            if (getRawType(type) != Observable.class) {
                return null;
            }
            final CallAdapter<?, ?> callAdapter = retrofit.nextCallAdapter(this, type, annotations);

            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The delegate's response type is reported, so converters parse the body
                    // exactly as the Rx adapter expects.
                    return callAdapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Annotation[] methodAnnotations = annotations;
                    Retrofit methodRetrofit = retrofit;
                    if (methodAnnotations != null && methodRetrofit != null) {
                        Timeout timeout = null;
                        try {
                            // Only the first @Timeout on the method is used.
                            for (Annotation annotation : methodAnnotations) {
                                if (annotation.annotationType() == Timeout.class) {
                                    timeout = (Timeout) annotation;
                                    break;
                                }
                            }
                            // Overwrites the timeouts of a copy of the shared client through
                            // reflection, and gives the copy to this call alone.
                            if (timeout != null) {
                                int timeoutMillis = timeout.timeout();
                                OkHttpClient callFactory = ((OkHttpClient) methodRetrofit.callFactory()).newBuilder().build();
                                Class<?> cls = OkHttpClient.class;
                                Field field = cls.getDeclaredField("connectTimeout");
                                field.setAccessible(true);
                                // Example: @Timeout with a value of 5000 sets connect, read and
                                // write timeouts all to 5000 on the copied client.
                                field.setInt(callFactory, timeoutMillis);
                                Field field2 = cls.getDeclaredField("readTimeout");
                                field2.setAccessible(true);
                                field2.setInt(callFactory, timeoutMillis);
                                Field field3 = cls.getDeclaredField("writeTimeout");
                                field3.setAccessible(true);
                                field3.setInt(callFactory, timeoutMillis);
                                // The field is looked up on the runtime class of the call. If it
                                // is absent, the exception is caught below and the call keeps the
                                // shared client's timeouts.
                                Field field4 = call.getClass().getDeclaredField("callFactory");
                                field4.setAccessible(true);
                                field4.set(call, callFactory);
                            }
                        } catch (Exception e) {
                            // Any reflection failure is only printed, and the call goes ahead with
                            // its default timeouts.
                            e.printStackTrace();
                        }
                    }
                    // The same wrapped call goes to the delegate and to adaptCall, so the config
                    // sees exactly the call that will run.
                    Call<Object> wrapCall = TimeoutAdapterFactory.this.wrapCall(call);
                    return TimeoutAdapterFactory.this.adaptCall((Observable) ((CallAdapter) callAdapter).adapt(wrapCall),
                            wrapCall, methodAnnotations);
                }
            };
        }
    }
}
