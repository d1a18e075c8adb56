/*
 * Sends one GET per image fetch through an OkHttpClient that is built on first use and then
 * shared. Unless the request opts out or the rewrite rules reject the URI, the path is rewritten
 * into a kimg form carrying quality, alpha, size gear, test config and target format, plus an
 * optional biz parameter. A FetchCallback handles the response, and a CancellableCall registered
 * on the producer context lets the pipeline cancel the call.
 */
package app.image.okhttp;

import app.audio.aac.PreferenceUtils;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import app.syvetia.ImageRequest;
import app.syvetia.KimgRewriteRules;

import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.kuaishou.aegon.okhttp.KCronetInterceptor;
import com.velbeno.retrofit.interceptor.ConvertToIOExceptionInterceptor;
import com.velbeno.image.network.CookieAppendInterceptor;
import com.velbeno.image.network.CronetParameterInterceptor;
import com.velbeno.image.network.ImageHttpStatistics;

import app.util7.OkHttpClientFactory;

import app.imageoptions.ImageOptions;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class NetworkFetcherBase extends BaseNetworkFetcher<FetchState> {

    @Override
    public void fetch(FetchState fetchState, NetworkFetcher.Callback callback) {
        OkHttpFetchState okHttpFetchState = (OkHttpFetchState) fetchState;
        okHttpFetchState.statistics.mMillisSubmit = SystemClock.elapsedRealtime();

        Uri uri = fetchState.getUri();
        com.facebook.imagepipeline.request.ImageRequest imageRequest = fetchState.getContext().getImageRequest();
        Object callerContext = fetchState.getContext().getCallerContext();
        // 替换成 kimg url
        if (!(imageRequest instanceof ImageRequest && ((ImageRequest) imageRequest).disableKimg) && KimgRewriteRules.shouldRewriteUri(uri)) {
            Uri.Builder builder = new Uri.Builder();
            // Only the path is rebuilt; the scheme, authority, query and fragment are copied from
            // the original URI.
            builder.scheme(uri.getScheme()).authority(uri.getAuthority()).query(uri.getQuery()).fragment(uri.getFragment());
            String path = uri.getPath() + ".krtimg";
            int quality = KimgRewriteRules.quality.get();
            if (quality > 0) {
                path += "_q" + quality;
            }
            if (KimgRewriteRules.alphaEnabled.get()) {
                path += "_alpha";
            }
            // A larger preferred side of 0 or less skips the gear step.
            int maxImageSize = Math.max(imageRequest.getPreferredWidth(), imageRequest.getPreferredHeight());
            String path2 = path;
            if (KimgRewriteRules.isAutoResizeRequested(uri) && maxImageSize > 0) {
                // take the size of the first range that holds the larger side
                int gear = -1;
                if (!KimgRewriteRules.resizeGearMap.isEmpty()) {
                    for (Pair<Integer, Integer> gearRange : KimgRewriteRules.resizeGearMap.keySet()) {
                        // Each range includes its first value and excludes its second, and a range
                        // that maps to null is passed over. For example, a range of (200, 600)
                        // mapped to 400 with a larger side of 360 adds "_400x400l".
                        if (gearRange != null && maxImageSize >= gearRange.first && maxImageSize < gearRange.second) {
                            if (KimgRewriteRules.resizeGearMap.get(gearRange) != null) {
                                gear = KimgRewriteRules.resizeGearMap.get(gearRange);
                                break;
                            }
                        }
                    }
                }
                if (gear > 0) {
                    path2 += "_" + gear + "x" + gear + "l";
                }
            }
            String path3 = path2;
            String testConfig = KimgRewriteRules.testConfig.get();
            if (!testConfig.isEmpty()) {
                path3 += "_" + testConfig;
            }
            // Worked example: the path "/a/b.jpg" with quality 75, alpha on, gear 400, no test
            // config and format "webp" becomes "/a/b.jpg.krtimg_q75_alpha_400x400l.webp".
            StringBuilder append = new StringBuilder(path3).append(".").append(KimgRewriteRules.dstFormat.get());
            builder.path(append.toString());
            if (callerContext instanceof ImageOptions) {
                String biz = ((ImageOptions) callerContext).biz;
                if (biz != null && !biz.isEmpty()) {
                    builder.appendQueryParameter("biz", ((ImageOptions) callerContext).biz);
                }
            }
            uri = builder.build();

        }
        String url = null;
        // This is a reference comparison. The uri is a new object only when the rewrite branch
        // ran, so the check marks the request as proxied. The rewritten URL is then decoded, which
        // turns the builder's percent escapes back into raw characters.
        if (uri != fetchState.getUri()) {
            okHttpFetchState.statistics.mKimgProxy = true;
            url = URLDecoder.decode(uri.toString());
        } else {
            url = uri.toString();
        }

        // When the origin parameter is present, it is recorded with its spaces turned back into
        // plus signs.
        final String origin = Uri.parse(url).getQueryParameter("x-imaginary-from");
        if (origin != null && !origin.isEmpty()) {
            okHttpFetchState.statistics.mUrlOrigin = origin.replace(" ", "+");
        }

        // noStore keeps OkHttp from writing image responses to its HTTP cache. The statistics ride
        // on the request as a typed tag, so anything holding the request can read them.
        Request request = new Request.Builder().cacheControl(new CacheControl.Builder().noStore().build())
                .get()
                .tag(ImageHttpStatistics.class, okHttpFetchState.statistics).url(url)
                .build();

        FetchCallback callback2 = new FetchCallback((OkHttpNetworkFetcher) this, (OkHttpFetchState) fetchState, ((OkHttpFetchState) fetchState).statistics, callback);

        FetcherConfig config = ((OkHttpNetworkFetcher) this).config;
        OkHttpClient client;
        // the client is built once and then shared
        synchronized (config) {
            // Locking on the config means the first fetch adds the interceptors and timeouts once
            // and builds the client, and every later fetch reuses it. Without the lock, two first
            // fetches could both append interceptors to the same builder.
            if (config.client == null) {
                config.clientBuilder.addInterceptor(new ConvertToIOExceptionInterceptor());
                config.clientBuilder.addInterceptor(new CookieAppendInterceptor(config.cookieStores));
                if (config.cronetEnabled) {
                    config.clientBuilder.addInterceptor(new CronetParameterInterceptor()).addInterceptor(new KCronetInterceptor());
                }
                // A timeout of 0 or less leaves the builder's own setting unchanged.
                if (config.connectTimeoutMs > 0) {
                    config.clientBuilder.connectTimeout(config.connectTimeoutMs, TimeUnit.MILLISECONDS);
                }
                if (config.readTimeoutMs > 0) {
                    config.clientBuilder.readTimeout(config.readTimeoutMs, TimeUnit.MILLISECONDS);
                }
                if (config.writeTimeoutMs > 0) {
                    config.clientBuilder.writeTimeout(config.writeTimeoutMs, TimeUnit.MILLISECONDS);
                }
                config.clientBuilder.eventListenerFactory(PreferenceUtils.eventListenerFactory);
                config.client = OkHttpClientFactory.buildClient(config.clientBuilder);
            }
            client = config.client;
        }
        Call call = client.newCall(request);

        // The cancel hook is registered before enqueue, so a cancellation requested while the call
        // is queued or running reaches it.
        fetchState.getContext().addCallbacks(new CancellableCall((OkHttpNetworkFetcher) this, call, client));

        call.enqueue(callback2);
    }

    @Override
    public Map getExtraMap(FetchState fetchState, int byteSize) {
        // The byte count is stored before the export so that the map includes it.
        ImageHttpStatistics statistics = ((OkHttpFetchState) fetchState).statistics;
        statistics.mByteSize = byteSize;
        return statistics.saveToMap();
    }

}
