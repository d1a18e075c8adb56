/*
 * Fetches a backup host configuration as raw text for one blocking call. It picks a host from the
 * dynamic config's backupHostCdnUrl list and falls back to the first reserved whitelist host. It
 * then issues one HTTPS GET through the API client's OkHttp client and returns the body only when
 * the response is successful. HotStartConfigManager.loadBackupConfig runs it through
 * Observable.fromCallable, and the result goes to HotStartObserver.
 */
package app.coldstart;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.HostWhitelist;
import app.network2.ApiClient;
import app.response.ClientDynamicConfig;
import hosts.HostType;
import schedulers.AppSchedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 拉取备用host配置，host从backupHostCdnUrl中按时间选取
 */
public final class BackupConfigFetcher<V> implements Callable<String> {

    public static final BackupConfigFetcher INSTANCE = new BackupConfigFetcher<>();

    public BackupConfigFetcher() {
    }

    @Override
    public String call() throws IOException {
        ApiClient client = new ApiClient(HostType.API, AppSchedulers.network);
        OkHttpClient httpClient = client.getHttpClient();
        String host;

        ClientDynamicConfig dynamicConfig = HostConfigs.getDynamicConfig();
        List<String> backupHostCdnUrl = dynamicConfig.backupHostCdnUrl;
        if (backupHostCdnUrl != null && !backupHostCdnUrl.isEmpty()) {
            // The index is epoch milliseconds modulo the list size, so the pick rotates over time;
            // with 3 hosts at a time ending in ...1000 ms, 1000 % 3 = 1 selects the second entry.
            int index = (int) (System.currentTimeMillis() % dynamicConfig.backupHostCdnUrl.size());
            host = dynamicConfig.backupHostCdnUrl.get(index);
        } else {
            host = null;
        }
        // Covers both the null set when the list is absent and a blank entry picked from it.
        if (TextUtils.isEmpty(host)) {
            host = Arrays.asList(HostWhitelist.reservedHosts).get(0);
        }

        Request request = new Request.Builder().url(new StringBuilder("https://").append(host).toString()).build();

        Response response = httpClient.newCall(request).execute();
        String string = null;
        // A non-success status or a missing body yields null rather than an exception, and
        // HotStartObserver ignores empty input.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            string = body == null ? null : body.string();
        }
        response.close();
        return string;
    }
}
