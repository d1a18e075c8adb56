/*
 * Immutable pairing of an OkHttpClient and a Retrofit instance in public final fields, passed
 * around as one value.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 持有OkHttpClient及对应网络实例的Holder类
 */
public final class NetworkHolder {
    public final OkHttpClient client;
    public final Retrofit retrofit;

    public NetworkHolder(OkHttpClient client, Retrofit retrofit) {
        this.client = client;
        this.retrofit = retrofit;
    }

}
