/*
 * Gathers one web-view session's page-load and bridge telemetry and posts it in batches.
 * setWebViewUrlInfo binds the page URL, draws the sampling switches and fills the URL packages.
 * recordLoadEvent stamps each milestone, checks its order, derives durations, then posts or holds
 * a WebViewLoadEvent, posts a batch and re-arms a 10-second timer. nativeBatchEvent turns a
 * finished bridge call into a StatEvent for h5BatchEvent, and finish stops the timer and posts the
 * end batch. reportSwitch gates reporting, and loadStatEvent.urlPackage marks the URL as known.
 * Events recorded before that are queued in pendingLoadEvents under the object lock until
 * setWebViewUrlInfo replays them.
 */
package session;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.kuaishou.protobuf.log.event.custom.nano.HybridStatEvent;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.webkit.extension.KwSdk;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.helper.YodaSwitchHelper;
import com.kwai.yoda.util.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.webview.report.CookieCheckContext;
import app.webview.report.GameReadyChecker;
import app.webview.report.PageLoadTracker;
import app.webview.report.SessionPageInfo;
import app.webview.report.WebViewLoadEvent;
import app.webview.report.WebViewLoadReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.evvetra.BridgeCallback;
import app.evvetra.EventLogger;

import batch.BatchPostEvent;
import batch.BatchPoster;
import batch.LogStatEvent;
import batch.SessionState;
import batch.StatEvent;

import app.nordaria.ClientDimension;
import app.nordaria.ClientTiming;

import eventcenter.EventCenter;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import log.YodaLog;

import relay.EventRelay;

import sampling.BatchSampleRateItem;
import sampling.SampleConfig;
import sampling.SampleRateItem;
import sampling.SummarySampleRateItem;
import sampling.WebSampleRateItem;

import scheduler.Scheduler;

import yoda.Yoda;

public final class SessionLogger {

    public final GameReadyChecker pageInfoModule;
    public final CookieCheckContext sessionModule;
    public final SessionState sessionState;

    public final PageLoadTracker pageLoadTracker;

    /**
     * Set per URL in setWebViewUrlInfo from the local-DNS white list switch; stays false if the
     * URL fails to parse.
     */
    public boolean localDnsEnabled;

    public boolean loadSwitch;

    public final SessionPageInfo webViewInfo;
    /**
     * Held weakly and read only for a load_error, where a cleared reference yields a null showing
     * state.
     */
    public WeakReference<YodaBaseWebView> webViewRef;
    public final String sessionId;

    public final Map<String, JsonObject> extraParams;

    /**
     * Null until a sampling config matches the bound URL; buildWebSampleRateItem falls back to
     * defaults while it is null.
     */
    public SampleRateItem sampleRateItem;
    /**
     * Replaced as a whole in setWebViewUrlInfo once its hit flags are drawn; both reporting paths
     * check it before sending anything.
     */
    public ReportSwitch reportSwitch;
    public final HybridStatEvent.HybridLoadStatEvent loadStatEvent;
    public final HybridStatEvent.HybridCustomBatchEvent batchStatEvent;

    public final boolean cookieReportSwitch;

    public boolean timerRunning;
    /** Set once the session has ended; its last batch has been posted. */
    public boolean sessionEnded;
    public Disposable timerDisposable;
    /**
     * Guarded by this object's lock; filled by recordLoadEvent while no URL package exists and
     * drained by setWebViewUrlInfo.
     */
    public final List<WebViewLoadEvent> pendingLoadEvents;

    public SessionLogger(String sessionId, boolean cookieReportSwitch) {
        this.sessionId = sessionId;
        this.cookieReportSwitch = cookieReportSwitch;

        this.loadStatEvent = new HybridStatEvent.HybridLoadStatEvent();
        this.batchStatEvent = new HybridStatEvent.HybridCustomBatchEvent();
        this.webViewInfo = new SessionPageInfo();
        this.pageLoadTracker = new PageLoadTracker();
        this.pendingLoadEvents = new ArrayList<>();

        this.extraParams = new ConcurrentHashMap<>();

        this.pageInfoModule = new GameReadyChecker();
        this.sessionModule = new CookieCheckContext();
        this.sessionState = new SessionState();

        this.reportSwitch = new ReportSwitch();

        // Both proto events get the same container type, session id, project id and SDK version
        // here, so load and batch reports from this session share header fields.
        this.loadStatEvent.containerType = 1;
        this.loadStatEvent.containerSessionId = sessionId;
        // The project id is formatted from the environment's product name, so it differs per host
        // product.
        this.loadStatEvent.projectId = String.format("yoda_kpn_%s", Yoda.INSTANCE.getEnv().getProductName());
        this.loadStatEvent.sdkVersion = "oversea-3.1.1-rc6-cache";

        batchStatEvent.containerType = 1;
        batchStatEvent.containerSessionId = sessionId;
        batchStatEvent.projectId = String.format("yoda_kpn_%s", Yoda.INSTANCE.getEnv().getProductName());
        batchStatEvent.sdkVersion = "oversea-3.1.1-rc6-cache";

        com.facebook.internal.f_2.logDebug("SessionLogger", "-- init, " + sessionId + ", switchWebViewCookieReport:" + cookieReportSwitch);
    }

    /**
     * webViewInfo.url is updated on every call, but the rest runs only while
     * loadStatEvent.urlPackage is null. A call with a non-empty url sets the package and turns
     * later calls into URL-only updates. A null or empty url leaves it null, so the next call
     * repeats the whole setup.
     */
    public final void setWebViewUrlInfo(final String url, final String referUrl) {

        webViewInfo.setUrl(url);

        if (loadStatEvent.urlPackage != null) {
            return;
        }

        Uri uri = null;

        try {
            // A parse failure leaves uri null, which skips host, sampling and switch setup but
            // still records versions and URL packages below.
            uri = Uri.parse(url);
        } catch (Exception e) {
            com.facebook.internal.f_2.logDebug("SessionLogger", "--- setWebViewUrlInfo, parse url fail");
        }

        if (uri != null) {

            webViewInfo.host = uri.getHost();

            // A null result keeps the previous sampleRateItem and reportSwitch untouched.
            SampleRateItem item = androidx.navigation.fragment.b_2.sampleRatesOf(uri);

            if (item != null) {

                sampleRateItem = item;

                SummarySampleRateItem summarySampleRateItem = sampleRateItem.summarySampleRateItem;

                if (summarySampleRateItem != null) {

                    Float rate = summarySampleRateItem.rate;

                    if (rate != null) {
                        // Only a summary rate below 1 reaches the page info: 0.25 is stored, while
                        // 1.0 becomes null and is skipped.
                        rate = rate < 1 ? rate : null;

                        if (rate != null) {
                            webViewInfo.setRate(rate);
                        }
                    }
                }

                // The switch is built on the side and assigned at the end, so the live
                // reportSwitch is swapped only after its hit flags are set.
                ReportSwitch tempSwitch = new ReportSwitch();

                SummarySampleRateItem summarySampleConfig = sampleRateItem.summarySampleRateItem;

                // Without a configured rate the session is always sampled
                Float summaryRate = summarySampleConfig != null ? summarySampleConfig.rate : null;
                // A worked case: with a rate of 0.3, a draw of 0.72 gives 0.3 > 0.72, false, so
                // the session is not hit; a draw of 0.1 hits.
                tempSwitch.setHit(summaryRate == null || summaryRate > Random.Default.nextFloat());

                // Channel flags are drawn only for a hit session, each with its own random draw; a
                // channel with no configured rate gets false. For example, bridgeRate 0.5 with a
                // draw of 0.4 marks "bridge" hit.
                if (tempSwitch.isEnabled()) {

                    Map<String, Boolean> hitMap = tempSwitch.getHitMap();
                    BatchSampleRateItem batchSampleRateItem = sampleRateItem.batchSampleRateItem;

                    Float bridgeRate = batchSampleRateItem != null ? batchSampleRateItem.bridgeRate : null;
                    hitMap.put("bridge", bridgeRate != null && bridgeRate > Random.Default.nextFloat());

                    Map<String, Boolean> hitMap1 = tempSwitch.getHitMap();
                    BatchSampleRateItem batchSampleRateItem1 = sampleRateItem.batchSampleRateItem;

                    Float bridgeApiRate = batchSampleRateItem1 != null ? batchSampleRateItem1.bridgeApiRate : null;
                    hitMap1.put("bridge_api", bridgeApiRate != null && bridgeApiRate > Random.Default.nextFloat());

                    Map<String, Boolean> hitMap2 = tempSwitch.getHitMap();
                    BatchSampleRateItem batchSampleRateItem2 = sampleRateItem.batchSampleRateItem;

                    Float webLogRate = batchSampleRateItem2 != null ? batchSampleRateItem2.webLogRate : null;
                    hitMap2.put("web_log", webLogRate != null && webLogRate > Random.Default.nextFloat());
                }

                reportSwitch = tempSwitch;
            }

            this.localDnsEnabled = YodaSwitchHelper.c(uri, "yoda_webview_localdns_white_list", null, 4);
            // Evaluated through the switch helper against the configured cookie report key for
            // this URI.
            this.loadSwitch = YodaSwitchHelper.c(uri, null, EventCenter.config.cookieReportKey, 2);

            SampleConfig sampleConfig = webViewInfo.getSampleConfig();
            // The page info's sample config mirrors the current rate item and switch, which are
            // left over from before when no config matched this URI.
            sampleConfig.sampleRate = sampleRateItem;
            sampleConfig.sampleSwitch = reportSwitch;
        }

        String versionName = "";

        String coreVersionName;
        // Version lookups catch any Throwable and fall back to an empty string, so a missing web
        // core never aborts URL setup.
        try {
            coreVersionName = KwSdk.getCoreVersionName();
        } catch (Throwable e) {
            com.facebook.internal.f_2.logDebug("KsWebViewHelper", "getKsCoreVersionName, e:" + e.getMessage());
            coreVersionName = "";
        }
        webViewInfo.setCoreVersionName(coreVersionName);

        try {
            versionName = KwSdk.getVersionName();
        } catch (Throwable e) {
            com.facebook.internal.f_2.logDebug("KsWebViewHelper", "getKsVersionName, e:" + e.getMessage());
        }
        webViewInfo.setVersionName(versionName);

        ClientEvent.UrlPackage urlPackage;
        // A null or empty url yields a null package, which keeps this setup repeatable and keeps
        // new load events queued in recordLoadEvent.
        if (url == null || url.length() == 0) {
            urlPackage = null;
        } else {
            urlPackage = new ClientEvent.UrlPackage();
            urlPackage.identity = Yoda.INSTANCE.getEnv().getIdentity();
            urlPackage.pageType = 2;
            urlPackage.url = url;
        }
        loadStatEvent.urlPackage = urlPackage;

        ClientEvent.UrlPackage referUrlPackage;
        if (referUrl == null || referUrl.length() == 0) {
            referUrlPackage = null;
        } else {
            referUrlPackage = new ClientEvent.UrlPackage();
            referUrlPackage.identity = Yoda.INSTANCE.getEnv().getIdentity();
            referUrlPackage.pageType = 2;
            referUrlPackage.url = referUrl;
        }
        loadStatEvent.referUrlPackage = referUrlPackage;

        // Held events are replayed here once urlPackage is set. The list is cleared afterwards, so
        // a second setup after an empty url does not replay them again.
        synchronized (this) {

            for (WebViewLoadEvent loadEvent : pendingLoadEvents) {

                com.facebook.internal.f_2.logDebug("SessionLogger", "--- setWebViewUrlInfo, loadEvent.key:" + loadEvent.key);

                postWebViewLoadEvent(loadEvent);
            }
            pendingLoadEvents.clear();
        }
    }

    /**
     * Records one milestone: it logs it with the page info, checks its place in the load sequence
     * and stores its time. It then derives durations, and posts or holds a report only if sampling
     * and REPORT_EVENTS allow it. A null inputTime means the current time.
     */
    public final void recordLoadEvent(String event, Long inputTime, Object payloadData) {

        long timeStamp = inputTime != null ? inputTime : System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append("--- webViewLoadEvent, ");
        sb.append(sessionId);
        sb.append(", ");
        sb.append(event);
        sb.append(", timeStamp:");
        sb.append(timeStamp);
        sb.append(", ");
        sb.append("SessionPageInfoModule:");
        sb.append(GsonHelper.toJson(webViewInfo));
        sb.append(" , ");
        sb.append("extraInfo:");
        sb.append(GsonHelper.toJson(payloadData));

        // Logged at info level with tag "null-<sessionId>-summary", since level and prefix are
        // null.
        logWithTag(null, null, sb.toString(), "summary");

        PageLoadTracker pageLoadTracker = this.pageLoadTracker;
        String sessionId = this.sessionId;
        ClientEvent.UrlPackage urlPackage = loadStatEvent.urlPackage;
        // The diagnostic url falls back to "" while no URL package is bound.
        String url = urlPackage != null ? urlPackage.url : null;
        if (url == null) {
            url = "";
        }

        // Report load events that come first, twice or out of the expected order
        int eventIndex = PageLoadTracker.ORDERED_EVENTS.indexOf(event);
        Map<String, Long> eventTimes = pageLoadTracker.eventTimes;

        // With no stored times yet, an event outside FIRST_EVENTS is logged as a wrong first
        // event, and the order checks below are skipped for it.
        if ((eventTimes == null || eventTimes.isEmpty()) && !PageLoadTracker.FIRST_EVENTS.contains(event)) {

            StringBuilder sb1 = new StringBuilder();

            sb1.append("--- traceWrongEvent, first event wrong, event:");
            sb1.append(event);
            sb1.append(", url:");
            sb1.append(url);
            sb1.append(", sessionId:");

            EventLogger.log(sb1, sessionId, "SessionWebViewLoadModule");

        } else if (eventIndex >= 0) {

            // Events outside ORDERED_EVENTS have index -1 and skip these checks. A repeat of an
            // already traced event is logged and not appended again.
            if (pageLoadTracker.tracedEvents.contains(event)) {

                StringBuilder sb1 = new StringBuilder();

                sb1.append("--- traceWrongEvent, double entry event, event:");
                sb1.append(event);
                sb1.append(", url:");
                sb1.append(url);
                sb1.append(", sessionId:");

                EventLogger.log(sb1, sessionId, "SessionWebViewLoadModule");

            } else if (pageLoadTracker.tracedEvents.isEmpty()) {

                // The first ordered event is accepted without an order check.
                pageLoadTracker.tracedEvents.add(event);

            } else {

                String lastEvent = CollectionsKt.last(pageLoadTracker.tracedEvents);

                // The new event must sit right after the last traced one: if the last has index 2,
                // only index 3 passes, and index 5 is logged as out of order. It is appended
                // either way, so the next check compares against it.
                if (eventIndex != PageLoadTracker.ORDERED_EVENTS.indexOf(lastEvent) + 1) {

                    StringBuilder sb1 = new StringBuilder();

                    sb1.append("--- traceWrongEvent, order wrong, event:");
                    sb1.append(event);
                    sb1.append(", ");
                    sb1.append("prefer event:");
                    sb1.append(lastEvent);
                    sb1.append(", url:");
                    sb1.append(url);
                    sb1.append(", sessionId:");

                    EventLogger.log(sb1, sessionId, "SessionWebViewLoadModule");
                }

                pageLoadTracker.tracedEvents.add(event);
            }
        }

        // Configured special events only get an extra debug line; the rest of the handling is the
        // same.
        if (EventCenter.config.specialEvents.contains(event)) {

            StringBuilder sb1 = new StringBuilder();

            sb1.append("--- special trace event:");
            sb1.append(event);
            sb1.append(", ");
            sb1.append(sessionId);

            com.facebook.internal.f_2.logDebug("SessionWebViewLoadModule", sb1.toString());
        }

        String timeKey = event + "_time";
        // Times are keyed "<event>_time", so "created" is stored as "created_time", and a repeated
        // event overwrites its earlier time.
        pageLoadTracker.eventTimes.put(timeKey, timeStamp);

        if ("user_click".equals(event)) {
            pageLoadTracker.userClickTime = timeStamp;
        }

        if ("created".equals(event)) {
            pageLoadTracker.createdTime = timeStamp;
        }

        // Durations are measured from the stored anchors. For example, user_click at 1000 and this
        // event at 1350 store "webview_<event>" = 350. Without an anchor, no duration is stored,
        // and for an event in both sets the created-based value, written second, wins.
        if (PageLoadTracker.USER_CLICK_EVENTS.contains(event)) {
            Long userClickTime = pageLoadTracker.userClickTime;
            if (userClickTime != null) {
                pageLoadTracker.durations.put("webview_" + event, timeStamp - userClickTime);
            }
        }

        if (PageLoadTracker.CREATED_EVENTS.contains(event)) {
            Long createdTime = pageLoadTracker.createdTime;
            if (createdTime != null) {
                pageLoadTracker.durations.put("webview_" + event, timeStamp - createdTime);
            }
        }

        if ("load_error".equals(event)) {
            Boolean isShowing;
            YodaBaseWebView view;
            if (webViewRef != null && (view = webViewRef.get()) != null) {
                isShowing = view.isShowing();
            } else {
                isShowing = null;
            }
            webViewInfo.setIsShowing(isShowing);
            webViewInfo.setErrorType(Yoda.loadErrorType);
        }

        // Times, traces and durations above are kept even when reporting is off; only the report
        // itself is skipped.
        if (!reportSwitch.isEnabled()) {

            StringBuilder sb1 = new StringBuilder();

            sb1.append("---- postWebViewLoadEvent, loadEvent, loadEvent:");
            sb1.append(event);
            sb1.append(", sessionId:");
            sb1.append(sessionId);
            sb1.append(", switchWebViewReport false, return");

            com.facebook.internal.f_2.logDebug("SessionLogger", sb1.toString());
            return;
        }

        if (!WebViewLoadReporter.REPORT_EVENTS.contains(event)) {
            return;
        }

        WebViewLoadEvent loadEvent = new WebViewLoadEvent(event, timeStamp, this, payloadData);

        // The URL is set before setWebViewUrlInfo takes this lock to replay. So an event checked
        // here either joins the list before the replay or already sees the package and posts
        // directly.
        synchronized (this) {

            // Events are held back until the page URL is known
            if (loadStatEvent.urlPackage == null) {

                com.facebook.internal.f_2.logDebug("SessionLogger", "--- webViewLoadEvent, wait event:" + event);

                pendingLoadEvents.add(loadEvent);
                return;
            }
        }

        // Only directly posted events also trigger a batch (mask 4 dispatches through the relay
        // and keeps the event name) and push the timer back; replayed events skip both.
        postWebViewLoadEvent(loadEvent);

        postBatchEvent(this, "event", event, false, 4);

        startTimer();
    }

    /**
     * Each call cancels the previous subscription and schedules one tick: intervalRange(0, 1, 10,
     * 10, SECONDS) emits the single value 0 after 10 seconds, then completes. A "timer" batch is
     * therefore posted 10 seconds after the last reported event.
     */
    public final void startTimer() {

        cancelTimer();

        if (timerRunning) {
            return;
        }

        Observable<Long> observable = Observable.intervalRange(0L, 1L, 10L, 10L, TimeUnit.SECONDS);

        // The tick runs on the io scheduler; errors go to BatchErrorHandler and completion to
        // EmptyAction.
        timerDisposable = observable.subscribeOn(Scheduler.Companion.io())
                .subscribe(new Consumer() {

                    @Override
                    public void accept(Object object) {
                        Long count = (Long) object;

                        com.facebook.internal.f_2.logDebug("SessionLogger", "postBatchEvent, timer, count:" + count);

                        SessionLogger.postBatchEvent(SessionLogger.this, "timer", null, false, 6);
                    }

                }, BatchErrorHandler.INSTANCE, EmptyAction.INSTANCE);
    }

    /**
     * Ends the session's reports: the pending timer stops, the end action goes into the load
     * event and the last batch is posted through the relay.
     */
    public final void finish() {
        cancelTimer();
        // The end action is copied into the load event before the end batch is built from this
        // logger.
        loadStatEvent.eventTriggerSource = pageLoadTracker.endAction;
        // Mask 6 drops the trigger name and dispatches through the relay.
        postBatchEvent(this, "end", null, false, 6);
    }

    /**
     * Disposes only a live subscription; the field keeps the disposed one, and later calls see
     * isDisposed and do nothing.
     */
    public final void cancelTimer() {

        Disposable disposable = timerDisposable;

        if (disposable != null) {
            disposable = disposable.isDisposed() ? null : disposable;

            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    public final void postWebViewLoadEvent(WebViewLoadEvent loadEvent) {

        // Checked at send time too: held events replayed from setWebViewUrlInfo are filtered
        // against the switch as it stands then, which that URL setup may have just replaced.
        if (!reportSwitch.isEnabled()) {
            return;
        }

        ((EventRelay) EventCenter.bus.dispatcher.relay).accept(loadEvent);

        StringBuilder sb = new StringBuilder();

        sb.append("---- postWebViewLoadEvent, loadEvent, loadEvent:");
        sb.append(loadEvent.key);
        sb.append(", ");
        sb.append("sessionId:");

        EventLogger.log(sb, sessionId, "SessionLogger");
    }

    /**
     * Returns the configured web item when one exists, otherwise a new one, and writes into it, so
     * the configured object itself is changed. With no config the result has webLog 1.0, null load
     * and didRate, and hit flags from reportSwitch.
     */
    public final WebSampleRateItem buildWebSampleRateItem() {

        WebSampleRateItem webSampleRateItem;

        SampleRateItem rateItem = this.sampleRateItem;

        if (rateItem != null && (webSampleRateItem = rateItem.webSampleRateItem) != null) {
        } else {
            webSampleRateItem = new WebSampleRateItem();
        }

        Float webLog = webSampleRateItem.webLog;

        // A missing webLog rate defaults to 1.0.
        webSampleRateItem.webLog = webLog != null ? webLog.floatValue() : 1.0f;
        webSampleRateItem.isHit = reportSwitch.isEnabled();
        webSampleRateItem.bridgeHit = reportSwitch.isEnabledFor("bridge");

        SampleRateItem rateItem1 = this.sampleRateItem;

        Float rate;

        if (rateItem1 != null) {

            SummarySampleRateItem summarySampleRateItem = rateItem1.summarySampleRateItem;

            if (summarySampleRateItem != null) {
                rate = summarySampleRateItem.rate;
            } else {
                rate = null;
            }
        } else {
            rate = null;
        }

        // load carries the summary sampling rate, or null when no summary config exists.
        webSampleRateItem.load = rate;

        Float didRate;

        if (rateItem1 != null) {

            SummarySampleRateItem summarySampleRateItem = rateItem1.summarySampleRateItem;

            if (summarySampleRateItem != null) {
                didRate = summarySampleRateItem.didRate;
            } else {
                didRate = null;
            }
        } else {
            didRate = null;
        }

        webSampleRateItem.didRate = didRate;

        return webSampleRateItem;
    }

    /**
     * Shorthand for recordLoadEvent with the current time and no payload.
     */
    public final void logEvent(String event) {

        Long timeStamp = null;

        Object payloadData = null;

        recordLoadEvent(event, timeStamp, payloadData);
    }

    /**
     * Turns one bridge call into a "bridge" StatEvent with its dimensions and timings, and sends
     * it through h5BatchEvent.
     */
    public final void nativeBatchEvent(BridgeCallback invokeContext, Integer resultType, String errorMsg, String extraMessage) {

        ClientDimension dimen = new ClientDimension();

        dimen.api = invokeContext.api;
        dimen.namespace = invokeContext.namespace;
        dimen.webViewType = webViewInfo.getWebViewType();
        // needCallback is inverted; a null value stays null.
        dimen.notCallback = invokeContext.needCallback != null ? !invokeContext.needCallback : null;
        dimen.resultType = resultType;
        dimen.errorMsg = errorMsg;
        dimen.bridgeType = invokeContext.bridgeType;

        // A resultType of 1 counts as success; any other value, including null, attaches the call
        // params and clears the response.
        if (resultType == null || resultType != 1) {
            dimen.params = invokeContext.params;
            dimen.response = null;
        }

        ClientTiming timing = new ClientTiming();

        timing.receiveTime = invokeContext.receiveTime;
        timing.handleTime = invokeContext.handleTime;
        timing.handleEndTime = invokeContext.handleEndTime;
        timing.callbackTime = invokeContext.callbackTime;
        timing.callbackEndTime = invokeContext.callbackEndTime;

        String status = resultType == null || resultType != 1 ? "ERROR" : "SUCCESS";

        // The event time is the latest stage present. With only receiveTime 100 and handleTime 500
        // set, the chain falls past the callback and handle-end times to 500. With none set, the
        // current time is used.
        Long eventClientTimeStamp = timing.callbackEndTime;

        if (eventClientTimeStamp == null) {

            eventClientTimeStamp = timing.callbackTime;

            if (eventClientTimeStamp == null) {

                eventClientTimeStamp = timing.handleEndTime;

                if (eventClientTimeStamp == null) {

                    eventClientTimeStamp = timing.handleTime;

                    if (eventClientTimeStamp == null) {

                        eventClientTimeStamp = timing.receiveTime;
                    }
                }
            }
        }

        String taskIdentifier = invokeContext.taskIdentifier;

        StatEvent event = new StatEvent();

        event.setKey("bridge");
        event.setValue(timing);
        event.setDimension(dimen);
        event.setTaskIdentifier(taskIdentifier);
        // Marked as a task event only for a non-empty task identifier.
        event.setTaskEvent(taskIdentifier == null || taskIdentifier.length() <= 0 ? false : true);
        event.setTaskStatus(status);
        event.setEventTriggerSource("NATIVE");
        event.setEventClientTimeStamp(eventClientTimeStamp != null ? eventClientTimeStamp : System.currentTimeMillis());

        com.facebook.internal.f_2.logDebug("SessionLogger", "--- nativeBatchEvent, " + GsonHelper.toJson(event));

        com.facebook.internal.f_2.logDebug("SessionLogger", "--- nativeBatchEvent");

        // Mask 13 is 1 + 4 + 8: no list, "NATIVE" trigger type and immediate posting. Bit 2 is
        // clear, so the single event is kept.
        h5BatchEvent(this, null, event, null, false, 13);
    }

    /**
     * Builds the tag as "<prefix>-<sessionId>-<suffix>". A null prefix is appended as "null", so
     * prefix null, session "s1" and suffix "summary" give "null-s1-summary".
     */
    public final void logWithTag(String level, String tagPrefix, String message, String suffix) {

        StringBuilder sb = new StringBuilder();

        sb.append(tagPrefix);
        sb.append('-');
        sb.append(sessionId);
        sb.append('-');
        sb.append(suffix);

        String tag = sb.toString();

        if (level == null || level.length() == 0) {
            YodaLog.logger.i(tag, message);
            return;
        }

        // Unknown levels, like null or empty ones, log at info.
        switch (level) {

            case "e" :

                YodaLog.logger.e(tag, message, null);
                break;

            case "i" :

                YodaLog.logger.i(tag, message);
                break;

            case "w" :

                YodaLog.INSTANCE.w(tag, message);
                break;

            default :
                YodaLog.logger.i(tag, message);
                break;
        }
    }

    /**
     * Bits of {@code mask} replace arguments with defaults: 2 clears the event name, 4 forces dispatch.
     */
    public static void postBatchEvent(SessionLogger logger, String triggerFrom, String triggerEventName, boolean dispatch, int mask) {

        if ((mask & 2) != 0) {
            triggerEventName = null;
        }

        if ((mask & 4) != 0) {
            dispatch = true;
        }

        com.facebook.internal.f_2.logDebug("SessionLogger", "postBatchEvent, triggerFrom:" + triggerFrom + ",  triggerEventName:" + triggerEventName);

        // The cancel here depends on timerRunning, unlike startTimer and finish, which call
        // cancelTimer unconditionally.
        if (logger.timerRunning) {
            logger.cancelTimer();
        }

        // With dispatch set, the post event goes through the relay; otherwise BatchPoster.post
        // handles it directly. Every call in this class sets bit 4, so they all take the relay
        // path.
        BatchPostEvent postEvent = new BatchPostEvent(triggerEventName, triggerFrom, logger);

        if (dispatch) {
            ((EventRelay) EventCenter.bus.dispatcher.relay).accept(postEvent);
        } else {
            BatchPoster.post(postEvent);
        }
    }

    /**
     * Bits of {@code mask} replace arguments with defaults: 1 clears the list, 2 clears the single event,
     * 4 uses the "NATIVE" trigger type and 8 posts immediately.
     */
    public static void h5BatchEvent(
            SessionLogger logger,
            List batchEventList,
            StatEvent singleEvent,
            String type,
            boolean postNow,
            int mask
    ) {

        // For example, mask 3 drops both the list and the single event, while mask 12 keeps both
        // but forces "NATIVE" and immediate posting.
        if ((mask & 1) != 0) {
            batchEventList = null;
        }

        StatEvent event = (mask & 2) != 0 ? null : singleEvent;
        String triggerType = (mask & 4) != 0 ? "NATIVE" : type;
        boolean dispatch = (mask & 8) != 0 ? true : postNow;

        com.facebook.internal.f_2.logDebug("SessionLogger", "--- h5BatchEvent, batchEventList, size:" + (batchEventList != null ? batchEventList.size() : null));

        // The callable runs on the bus scheduler, so building and posting the batch happens off
        // the calling thread; RequestHostInfo receives the result, ProtoModel errors and
        // GameConfigManager completion.
        Observable.fromCallable(new ProtoParseException(logger, event, dispatch, triggerType, batchEventList))
                .subscribeOn(EventCenter.bus.scheduler)
                .subscribe(new RequestHostInfo(logger), ProtoModel.INSTANCE, GameConfigManager.INSTANCE);

        // Local logging runs on the calling thread right after subscribing, without waiting for
        // the post. A LogStatEvent with level "w", tag "js" and key "k" logs a warning tagged
        // "js-<sessionId>-k"; other entries log at info under "null-<sessionId>-<key>".
        if (batchEventList != null) {

            Iterator iterator = batchEventList.iterator();

            while (iterator.hasNext()) {

                StatEvent next = (StatEvent) iterator.next();

                if (next instanceof LogStatEvent) {

                    LogStatEvent logEvent = (LogStatEvent) next;

                    String level = logEvent.getLevel();

                    String tag = logEvent.getTag();

                    String json = GsonHelper.toJson(next);

                    logger.logWithTag(level, tag, json, next.getKey());

                } else {

                    String json = GsonHelper.toJson(next);

                    logger.logWithTag(null, null, json, next.getKey());
                }
            }
        }
    }
}
