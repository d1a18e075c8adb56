package app.maintenance;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The safe-mode network client's own HTTP client: it must work while the app's network stack may
 * be what crashes, so it is built plain, with short timeouts.
 */
public final class GameReadyChecker {

    private GameReadyChecker() {
    }

    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }
}
