package app.network;

import okhttp3.OkHttpClient;

import rest.RestClient;

/**
 * 持有OkHttpClient及对应网络实例的Holder类
 */
public final class NetworkHolder {
    /**
     * Shared HTTP client; the RestClient field is built for it.
     */
    public final OkHttpClient client;
    public final RestClient retrofit;

    public NetworkHolder(OkHttpClient client, RestClient retrofit) {
        this.client = client;
        this.retrofit = retrofit;
    }

}
