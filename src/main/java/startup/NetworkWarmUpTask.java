package startup;

import app.network2.ApiClient;

import hosts.HostType;

/**
 * Makes the API client ahead of the first request, so that request finds its client and
 * connection pool ready.
 */
public final class NetworkWarmUpTask implements Runnable {
    public static final NetworkWarmUpTask INSTANCE = new NetworkWarmUpTask();

    private NetworkWarmUpTask() {
    }

    @Override
    public void run() {
        new ApiClient(HostType.API, null).getHttpClient();
    }
}
