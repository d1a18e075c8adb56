package f50;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.zendalin.PreloadManager;
import app.zendalin.ZendaLinApiConfig;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A page's API prefetch: when the preload manager holds a config for the page's url, its API
 * (preloadUrl, with the query and form values the config takes from the url, cookies or the
 * clock) is fetched while the page loads, and the response text is kept for the page.
 */
public final class PreloadApiModel {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Map<String, String> mResults = new ConcurrentHashMap<>();
    private String mUrl;

    /** Starts the prefetch for the page url; disposed when the page closes. */
    public Disposable preload(String url, YodaBaseWebView webView) {
        mUrl = url;
        if (url == null) {
            return Disposables.disposed();
        }
        PreloadManager manager = PreloadManager.SingletonHolder.instance;
        ZendaLinApiConfig config = PreloadManager.apiConfigs.get(manager.normalizeUrl(url));
        if (config == null || config.preloadUrl == null || HttpUrl.parse(config.preloadUrl) == null) {
            return Disposables.disposed();
        }
        Map<String, Map<String, String>> valueMap = config.map != null ? config.map : Collections.emptyMap();
        Map<String, String> query = config.query != null ? manager.buildParams(url, config.query, valueMap) : Collections.emptyMap();
        Map<String, String> data = config.data != null ? manager.buildParams(url, config.data, valueMap) : Collections.emptyMap();
        return Observable.fromCallable(() -> fetch(config, query, data))
            .subscribeOn(Schedulers.io())
            .subscribe(body -> {
                mResults.put(config.preloadUrl, body);
                manager.logInfo("preloaded " + config.preloadUrl);
            }, e -> manager.logError("preload failed " + config.preloadUrl + ": " + e));
    }

    private static String fetch(ZendaLinApiConfig config, Map<String, String> query, Map<String, String> data) throws IOException {
        HttpUrl.Builder url = HttpUrl.parse(config.preloadUrl).newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build());
        Map<String, String> headers = config.headers != null ? config.headers : Collections.emptyMap();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        if ("POST".equalsIgnoreCase(config.method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            request.post(form.build());
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    /** The response text prefetched from the API url; null while none came. */
    public String getResult(String preloadUrl) {
        return mResults.get(preloadUrl);
    }

    /** The page url the last prefetch was started for. */
    public String getUrl() {
        return mUrl;
    }
}
