// Stand-in for the maker's network SDK (vl, not served here): the app's network provider, which configures the SDK's OkHttp client.
package vl;

import okhttp3.OkHttpClient;

public interface GameConfigManager {
    void configure(OkHttpClient.Builder builder);
}
