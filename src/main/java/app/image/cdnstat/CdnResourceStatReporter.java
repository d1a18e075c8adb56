/*
 * Turns each finished image request into a CDN resource load stat event and hands it to the log
 * manager. The constructor reads the sampling settings once: a master sample switch, plus an image
 * enable flag and ratio taken from a config string. On each request it first decides whether to
 * report at all, then counts network fetches per host and gathers timings, sizes, host, IP and
 * status from the request statistics. Other details go into a Gson-serialized extra message and a
 * separate QoS JSON. The per-host counts live in StringCounter and are read back when the event is
 * built, so count updates and reads meet in that shared state.
 */
package app.image.cdnstat;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.k_2;
import com.google.gson.l_2;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat$CdnResourceLoadStatEvent;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.image.ImageMonitor;
import com.velbeno.image.network.NetworkRequestInfo;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import image.metrics.ImageRequestInfo;

import image.options.ImageOptions;

import proto.StatPackage;

import app.util7.BooleanAdapter;
import app.util7.StringCounter;

import webview.config.JsonConfigDelegate;

import java.util.HashMap;

public final class CdnResourceStatReporter implements ImageMonitor.RequestListener {

    public final Gson gson;
    public boolean sampleEnabled;
    public boolean imgEnabled = true;
    public String sampleRatio = "1";

    /**
     * The defaults of imgEnabled true and ratio "1" stay in force when the config string is empty
     * or when reading it throws at any step, such as a missing "img" object.
     */
    public CdnResourceStatReporter() {
        JsonConfigDelegate delegate = JsonConfigDelegate.Holder.INSTANCE;
        this.gson = delegate.config.getGson();
        sampleEnabled = delegate.config.getBoolean(
                "hodor_new_cdn_sample_enable",
                false);
        String conf = delegate.config.getString(
                "cdn_sample_config",
                "");
        if (conf != null && conf.length() != 0) {
            try {
                k_2 json = l_2.c(conf).k();
                imgEnabled = BooleanAdapter.parseBoolean(((k_2) json.a.get("img")).a.get("enable"));
                sampleRatio = ((k_2) json.a.get("img")).a.get("ratio").p();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onRequestFinished(ImageRequestInfo info) {
        // With sampling on, the image enable flag alone decides; with sampling off, the request's
        // progress value must pass Handlers.isValidProgress instead.
        if (sampleEnabled) {
            if (!imgEnabled) {
                return;
            }
        } else {
            if (!Handlers.isValidProgress(info.progress)) {
                return;
            }
        }
        // A request without network request info yields no event, since most fields below come
        // from it.
        NetworkRequestInfo statRequest = info.statistics.mRequestInfo;
        if (statRequest == null) {
            return;
        }
        boolean isNetworkRequest = info.events.contains("NetworkFetchProducer");
        Uri uri = info.getUri();
        String host = null;
        if (uri != null) {
            host = uri.getHost();
        }
        // Only requests that went through NetworkFetchProducer and have a host bump that host's
        // primary count; the lock on StringCounter.class serializes the read-increment-write so
        // concurrent callbacks do not lose updates.
        if (isNetworkRequest && !TextUtils.isEmpty(host)) {
            synchronized (StringCounter.class) {
                if (!android.text.TextUtils.isEmpty(host)) {
                    Integer count = StringCounter.getPrimaryCount(host) + 1;
                    ((HashMap) StringCounter.primaryCounts).put(host, count);
                }
            }
        }
        String errorMessage = statRequest.mErrorMessage;
        // A non-empty MIME type takes the place of the network error message in the extra
        // message's error_msg field.
        if (info.mimeType != null && info.mimeType.length() != 0) {
            errorMessage = info.mimeType;
        }
        // 1 marks a network fetch and 2 any other load source.
        int loadSource = info.events.contains("NetworkFetchProducer") ? 1 : 2;
        long byteSize = info.statistics.mByteSize;
        String serverIp = TextUtils.emptyIfNull(statRequest.mRemoteIp);
        String imageUrl = TextUtils.emptyIfNull(statRequest.mUrl);
        String cdnName = "";
        try {
            Uri requestUri = info.getUri();
            String url = requestUri == null ? "" : requestUri.toString();
            if (url == null) {
                url = "";
            }
            // The host is read again from the request URI's string form; any exception, or a
            // missing URI or host, leaves cdnName as "".
            uri = Uri.parse(url);
            cdnName = uri == null ? "" : uri.getHost();
            if (cdnName == null) {
                cdnName = "";
            }
        } catch (Exception ignored) {
        }
        // 1 for a cancelled request and 3 otherwise.
        int loadStat = info.cancelled ? 1 : 3;
        long networkCost = info.statistics.getFetchTime();
        // Clamped to zero when the last update is not after creation: created at 1000 and last
        // updated at 1250 gives 250, while 1250 and 1000 give 0.
        long totalCost = info.lastUpdateTime > info.createTime ? info.lastUpdateTime - info.createTime : 0;
        long dnsCost = statRequest.mDnsCost;
        long connectCost = statRequest.mConnectCost;
        long requestCost = statRequest.mRequestCost;
        long waitingResponseCost = statRequest.mWaitingResponseCost;
        long responseCost = statRequest.mResponseCost;

        CdnExtraMessage extraMsg = new CdnExtraMessage();
        ImageOptions options = info.request;
        if (options != null) {
            extraMsg.mImageSource = options.source == null ? null : options.source.toString();
            extraMsg.mBizFt = options.bizFt;
            extraMsg.mBizExrta = options.getBizExtra();
        }
        extraMsg.mIsAnimated = info.finished;
        ClientEvent.UrlPackage urlPackage = LogManagerHolder.logger.getCurrentUrlPackage();
        String submitPage;
        // The current page name is used when available; without a URL package or page name the
        // fixed marker "getCurrent_Failed" is recorded instead.
        if (urlPackage == null || (submitPage = urlPackage.page2) == null) {
            submitPage = "getCurrent_Failed";
        }
        extraMsg.mSubmitPage = submitPage;
        extraMsg.mCdnCache = info.statistics.mCdnCache;
        extraMsg.mHttpCode = statRequest.mHttpCode;
        extraMsg.mRequestId = statRequest.mRequestId;
        extraMsg.mProtocol = statRequest.mProtocol;
        extraMsg.mErrorMsg = errorMessage;
        extraMsg.mKimgProxy = info.statistics.mKimgProxy;
        String extraString = this.gson.toJson(extraMsg);
        long queueTimes = statRequest.mQueueCost;
        // Without sampling the request's own progress value is sent as the ratio; with sampling
        // the configured ratio string is parsed here, so it must hold a number.
        float ratio = !sampleEnabled ? info.progress: Float.parseFloat(sampleRatio);
        ClientStat$CdnResourceLoadStatEvent statCdnResourceEvent = new ClientStat$CdnResourceLoadStatEvent();
        statCdnResourceEvent.resourceType = 1;
        statCdnResourceEvent.loadSource = loadSource;
        statCdnResourceEvent.ratio = ratio;
        statCdnResourceEvent.queueCost = queueTimes;
        // The same byte count from the statistics fills the downloaded, expected and total size
        // fields.
        statCdnResourceEvent.downloadedSize = byteSize;
        statCdnResourceEvent.expectedSize = byteSize;
        statCdnResourceEvent.totalFileSize = byteSize;
        statCdnResourceEvent.url = TextUtils.emptyIfNull(imageUrl);
        statCdnResourceEvent.host = TextUtils.emptyIfNull(cdnName);
        statCdnResourceEvent.ip = TextUtils.emptyIfNull(serverIp);
        statCdnResourceEvent.lastUrl = false;
        // Both counts are looked up by cdnName; for a network fetch the primary count already
        // includes the increment made above for this request.
        statCdnResourceEvent.cdnFailCount = StringCounter.getSecondaryCount(cdnName);
        statCdnResourceEvent.cdnSuccessCount = StringCounter.getPrimaryCount(cdnName);
        statCdnResourceEvent.loadStatus = loadStat;
        statCdnResourceEvent.networkCost = networkCost;
        statCdnResourceEvent.totalCost = totalCost;
        statCdnResourceEvent.dnsCost = dnsCost;
        statCdnResourceEvent.requestCost = requestCost;
        statCdnResourceEvent.responseCost = responseCost;
        statCdnResourceEvent.waitingResponseCost = waitingResponseCost;
        statCdnResourceEvent.connectCost = connectCost;
        statCdnResourceEvent.photoId = TextUtils.emptyIfNull(null);
        if (!TextUtils.isEmpty(extraString)) {
            statCdnResourceEvent.extraMessage = extraString;
        }
        statCdnResourceEvent.downloadType = 0;
        statCdnResourceEvent.videoDuration = 0;
        statCdnResourceEvent.rank = 0;
        statCdnResourceEvent.requestId = TextUtils.emptyIfNull(null);
        statCdnResourceEvent.retryTimes = 0;
        statCdnResourceEvent.musicDetailPackage = null;
        statCdnResourceEvent.urlPackage = null;
        statCdnResourceEvent.summary = TextUtils.emptyIfNull(null);

        // The QoS object always gets a "config" entry, even when empty, while "response" appears
        // only when a content type or subtype is present; an exception while building leaves
        // cdnQos with whatever was added before it.
        k_2 cdnQos = new k_2();
        try {
            k_2 responseQos = new k_2();
            k_2 configQos = new k_2();
            if (!TextUtils.isEmpty(statRequest.mContentType)
                    || !TextUtils.isEmpty(statRequest.mContentSubType)) {
                responseQos.v("content_type", statRequest.mContentType + "/" + statRequest.mContentSubType);
            }
            ImageOptions config = info.request;
            if (config != null) {
                configQos.t("biz_solution", 4);
                configQos.v("biz_type", null);
                configQos.v("biz_ft", config.bizFt);
            }
            if (sampleEnabled) {
                configQos.v("sample_ratio", sampleRatio);
            }
            cdnQos.a.put("config", configQos);
            if (responseQos.size() > 0) {
                cdnQos.a.put("response", responseQos);
            }
        } catch (Exception e) {
            e.toString();
        }
        // Serialized after the try so the event always carries a QoS string, "{}" at minimum.
        statCdnResourceEvent.cdnQosJson = cdnQos.toString();
        StatPackage statPackage = new StatPackage();
        statPackage.cdnResourceLoadStatEvent = statCdnResourceEvent;
        // The finished event is wrapped in a StatPackage and handed to the LogManager2 singleton.
        Singleton.get(LogManager2.class).reportPageLeave(statPackage);
    }
}
