/*
 * Loads four cache-store switches when constructed and re-checks per-session sample rates on
 * demand. The switches are batch event sample rates, a cookie-report flag, a load-trace event list
 * and a log allow white list. Each falls back to a default when AppEnvInfo.cacheStore is absent,
 * except the white list, which stays null. After the reads, one listener per key is registered,
 * each holding this instance. notifyAllMatchSession walks the registered sessions and, where the
 * web sample rates derived from a session's URL differ from the ones its logger holds, stores the
 * new rates and pushes them to the webview as JSON.
 */
package com.kwai.yoda.session;

import android.net.Uri;

import app.connection.Intrinsics;

import com.facebook.internal.f_2;
import com.google.gson.reflect.TypeToken;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.helper.YodaSwitchHelper;
import com.kwai.yoda.util.SampleRateUtils;

import env.AppEnvInfo;

import sampling.SampleRateItem;
import sampling.WebSampleRateItem;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyList;
import collection.SetUtils;

import store.CacheStore;

import storeimpl.CacheStoreImpl;

import session.SessionLogger;

import webview.session.CookieReportListener;
import webview.session.LogReportListener;
import webview.session.SessionRegistry;
import webview.session.TraceListListener;
import webview.session.WebViewSession;
import webview.session.WhiteListListener;

public final class SessionSwitchManager {
    /**
     * Empty map built in the static block; it is the fallback for batchEventRateMap, so with no
     * store every lookup in that map finds nothing.
     */
    public static final Map<String, Map<String, SampleRateItem>> DEFAULT_SAMPLE_RATE_MAP;
    /**
     * Gson type for a two-level string-keyed map of SampleRateItem, used both to read and to
     * listen on the batch rate key.
     */
    public static final Type SAMPLE_RATE_MAP_TYPE;
    public static final Type STRING_LIST_TYPE;
    /**
     * Keyed twice by strings down to a SampleRateItem; never null after construction, because a
     * null read is replaced by DEFAULT_SAMPLE_RATE_MAP.
     */
    public Map<String, ? extends Map<String, SampleRateItem>> batchEventRateMap;
    /**
     * True when the store is missing, and also the default passed to getBoolean.
     */
    public boolean cookieReportEnabled;
    /**
     * Starts as the empty list so the field is set before the store read that may replace it.
     */
    public List<String> traceWebViewLoadEventList;
    /**
     * Unlike the other switches, this stays null when the store is absent, and a null read is kept
     * as is, so readers must handle null.
     */
    public Map<String, ? extends List<? extends Map<String, String>>> allowWhiteList;

    public SessionSwitchManager() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.traceWebViewLoadEventList = emptyList;
        // Each read refetches AppEnvInfo.cacheStore and casts it to CacheStoreImpl, so any other
        // CacheStore implementation would fail the cast.
        CacheStore cacheStore = AppEnvInfo.cacheStore;
        Map whiteList = null;
        Map batchEventRate;
        if (cacheStore != null) {
            Type type = SAMPLE_RATE_MAP_TYPE;
            Intrinsics.checkNotNullExpressionValue(type, "sampleType");
            batchEventRate = (Map) ((CacheStoreImpl) cacheStore).getValue(null, "yoda_hybird_batch_event_rate", type, DEFAULT_SAMPLE_RATE_MAP);
            // The store can still yield null, so the default is reapplied to keep the field
            // non-null.
            if (batchEventRate == null) {
                batchEventRate = DEFAULT_SAMPLE_RATE_MAP;
            }
        } else {
            batchEventRate = DEFAULT_SAMPLE_RATE_MAP;
        }
        this.batchEventRateMap = batchEventRate;
        CacheStore cacheStore2 = AppEnvInfo.cacheStore;
        this.cookieReportEnabled = cacheStore2 != null ? ((CacheStoreImpl) cacheStore2).getBoolean(null, "yoda_webview_all_chain_log_cookie_switch", true) : true;
        CacheStore cacheStore3 = AppEnvInfo.cacheStore;
        List traceList;
        if (cacheStore3 != null) {
            Type type2 = STRING_LIST_TYPE;
            Intrinsics.checkNotNullExpressionValue(type2, "listType");
            traceList = (List) ((CacheStoreImpl) cacheStore3).getValue(null, "yoda_webview_all_chain_log_load_trace_list", type2, emptyList);
            // Same null guard as the rate map: the trace list ends up either the stored list or
            // the empty list.
            if (traceList == null) {
                traceList = emptyList;
            }
        } else {
            traceList = emptyList;
        }
        this.traceWebViewLoadEventList = traceList;
        CacheStore cacheStore4 = AppEnvInfo.cacheStore;
        if (cacheStore4 != null) {
            Type switchType = YodaSwitchHelper.switchType;
            Intrinsics.checkNotNullExpressionValue(switchType, "YodaSwitchHelper.switchType");
            // Defaults to YodaSwitchHelper.whiteList, but there is no null guard here.
            whiteList = (Map) ((CacheStoreImpl) cacheStore4).getValue(null, "yoda_ks_webview_log_allow_white_list", switchType, YodaSwitchHelper.whiteList);
        }
        this.allowWhiteList = whiteList;
        // The listeners are built before any store check, and each is registered only if a store
        // exists.
        LogReportListener logReportListener = new LogReportListener(this);
        CookieReportListener cookieReportListener = new CookieReportListener(this);
        TraceListListener traceListListener = new TraceListListener(this);
        WhiteListListener whiteListListener = new WhiteListListener(this);
        CacheStore cacheStore5 = AppEnvInfo.cacheStore;
        if (cacheStore5 != null) {
            Type type3 = SAMPLE_RATE_MAP_TYPE;
            Intrinsics.checkNotNullExpressionValue(type3, "sampleType");
            // Registered with the same key, type and default as the initial read above, so values
            // delivered later use the same shape as the constructor's.
            CacheStore.StoreOps.addListener(cacheStore5, null, "yoda_hybird_batch_event_rate", type3, DEFAULT_SAMPLE_RATE_MAP, logReportListener, 1, null);
        }
        CacheStore cacheStore6 = AppEnvInfo.cacheStore;
        if (cacheStore6 != null) {
            // The cookie switch listens with Boolean.TYPE and Boolean.TRUE, matching the
            // getBoolean default of true.
            CacheStore.StoreOps.addListener(cacheStore6, null, "yoda_webview_all_chain_log_cookie_switch", Boolean.TYPE, Boolean.TRUE, cookieReportListener, 1, null);
        }
        CacheStore cacheStore7 = AppEnvInfo.cacheStore;
        if (cacheStore7 != null) {
            Type type4 = STRING_LIST_TYPE;
            Intrinsics.checkNotNullExpressionValue(type4, "listType");
            CacheStore.StoreOps.addListener(cacheStore7, null, "yoda_webview_all_chain_log_load_trace_list", type4, emptyList, traceListListener, 1, null);
        }
        CacheStore cacheStore8 = AppEnvInfo.cacheStore;
        if (cacheStore8 != null) {
            Type switchType2 = YodaSwitchHelper.switchType;
            Intrinsics.checkNotNullExpressionValue(switchType2, "YodaSwitchHelper.switchType");
            CacheStore.StoreOps.addListener(cacheStore8, null, "yoda_ks_webview_log_allow_white_list", switchType2, YodaSwitchHelper.whiteList, whiteListListener, 1, null);
        }
        // allowWhiteList is not part of this debug line.
        f_2.logDebug("SessionSwitchManager", "--- init switchWebViewReport:" + this.batchEventRateMap + ",  switchWebViewCookieReport" + this.cookieReportEnabled + "traceWebViewLoadEventList:" + this.traceWebViewLoadEventList);
    }

    public final void notifyAllMatchSession() {
        f_2.logDebug("SessionSwitchManager", "--- notifyAllMatchSession ---");
        Objects.requireNonNull(SessionRegistry.INSTANCE);
        // Iterates an unmodifiable list built from the registry's session values.
        Iterable unmodifiableList = Collections.unmodifiableList(SetUtils.toList(SessionRegistry.sessions.values()));
        Intrinsics.checkNotNullExpressionValue(unmodifiableList, "Collections.unmodifiable\u2026ssionMap.values.toList())");
        for (WebViewSession session : (Iterable<WebViewSession>) unmodifiableList) {
            SessionLogger sessionLogger = session.logger;
            // Sessions without a logger, or whose logger timer is running, are left untouched.
            if (sessionLogger == null || sessionLogger.timerRunning) {
                continue;
            }
            WeakReference<YodaBaseWebView> weakReference = sessionLogger.webViewRef;
            if (weakReference != null) {
                YodaBaseWebView view = weakReference.get();
                // The webview must still exist and still name this session as its container; a
                // view that now belongs to another session is skipped.
                if (view != null && Intrinsics.areEqual(view.getContainerSession(), session)) {
                    ClientEvent.UrlPackage urlPackage = session.logger.loadStatEvent.urlPackage;
                    if (urlPackage != null) {
                        String url = urlPackage.url;
                        if (url != null) {
                            // Declared outside the nested checks so it stays null unless a current
                            // web rate item exists.
                            Float currentWebLog = null;
                            Uri uri;
                            // A URL that fails to parse is logged and the session is skipped
                            // rather than aborting the loop.
                            try {
                                uri = Uri.parse(url);
                            } catch (Exception e) {
                                f_2.logDebug("SessionSwitchManager", "--- notifyAllMatchSession, parse url fail, url:" + url);
                                uri = null;
                            }
                            if (uri != null) {
                                // Rates freshly derived from the page URI, compared below against
                                // the ones currently held by the view's session logger.
                                SampleRateItem other = androidx.navigation.fragment.b_2.sampleRatesOf(uri);
                                SampleRateItem current = view.getSessionLogger().sampleRateItem;
                                WebSampleRateItem webSampleRateItem;
                                if (current != null) {
                                    webSampleRateItem = current.webSampleRateItem;
                                } else {
                                    webSampleRateItem = null;
                                }
                                // A quick exit when the whole web rate items are equal, including
                                // both being null.
                                if (Intrinsics.areEqual(other != null ? other.webSampleRateItem : null, webSampleRateItem)) {
                                    continue;
                                }
                                WebSampleRateItem webSampleRateItem1;
                                Float api;
                                if (other != null && (webSampleRateItem1 = other.webSampleRateItem) != null) {
                                    api = webSampleRateItem1.api;
                                } else {
                                    api = null;
                                }
                                // When the objects differ, each of the six rates (api, resource,
                                // event, error, custom, webLog) is compared in turn. A new item is
                                // applied only if at least one rate differs. Example: the current
                                // item is null and the new one has every rate null. The objects
                                // differ, but every rate compares null to null, so the session is
                                // skipped.
                                if (Intrinsics.areEqual(api, webSampleRateItem != null ? webSampleRateItem.api : null)) {
                                    WebSampleRateItem webSampleRateItem2;
                                    Float resource;
                                    if (other != null && (webSampleRateItem2 = other.webSampleRateItem) != null) {
                                        resource = webSampleRateItem2.resource;
                                    } else {
                                        resource = null;
                                    }
                                    if (Intrinsics.areEqual(resource, webSampleRateItem != null ? webSampleRateItem.resource : null)) {
                                        WebSampleRateItem webSampleRateItem3;
                                        Float event;
                                        if (other != null && (webSampleRateItem3 = other.webSampleRateItem) != null) {
                                            event = webSampleRateItem3.event;
                                        } else {
                                            event = null;
                                        }
                                        if (Intrinsics.areEqual(event, webSampleRateItem != null ? webSampleRateItem.event : null)) {
                                            WebSampleRateItem webSampleRateItem4;
                                            Float error;
                                            if (other != null && (webSampleRateItem4 = other.webSampleRateItem) != null) {
                                                error = webSampleRateItem4.error;
                                            } else {
                                                error = null;
                                            }
                                            if (Intrinsics.areEqual(error, webSampleRateItem != null ? webSampleRateItem.error : null)) {
                                                WebSampleRateItem webSampleRateItem5;
                                                Float custom;
                                                if (other != null && (webSampleRateItem5 = other.webSampleRateItem) != null) {
                                                    custom = webSampleRateItem5.custom;
                                                } else {
                                                    custom = null;
                                                }
                                                if (Intrinsics.areEqual(custom, webSampleRateItem != null ? webSampleRateItem.custom : null)) {
                                                    WebSampleRateItem webSampleRateItem6;
                                                    Float webLog;
                                                    if (other != null && (webSampleRateItem6 = other.webSampleRateItem) != null) {
                                                        webLog = webSampleRateItem6.webLog;
                                                    } else {
                                                        webLog = null;
                                                    }
                                                    if (webSampleRateItem != null) {
                                                        currentWebLog = webSampleRateItem.webLog;
                                                    }
                                                    // every rate is unchanged, nothing to update
                                                    if (Intrinsics.areEqual(webLog, currentWebLog)) {
                                                        continue;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The new item replaces the logger's, even when it is null; that
                                // case is reached only if the old item had at least one non-null
                                // rate.
                                session.logger.sampleRateItem = other;
                                f_2.logDebug("SessionLogger", "--- updateSampleRate ---");
                                // Builds the web rate item from the logger's updated state,
                                // serialises it with SampleRateUtils.toJson and hands it to the
                                // webview.
                                view.notifySampleChange(SampleRateUtils.toJson(session.logger.buildWebSampleRateItem()));
                            }
                        }
                    }
                }
            }
        }
    }

    static {
        // Runs before any constructor, so the Type fields are already set when the constructor
        // reads and listens with them.
        TypeToken listString = TypeToken.getParameterized(List.class, String.class);
        Intrinsics.checkNotNullExpressionValue(listString, "TypeToken.getParameteriz\u2026java, String::class.java)");
        STRING_LIST_TYPE = listString.getType();
        // An anonymous TypeToken subclass keeps the nested generic type at runtime, which a plain
        // class literal would lose when Gson parses the stored value.
        SAMPLE_RATE_MAP_TYPE = new TypeToken<Map<String, ? extends Map<String, ? extends SampleRateItem>>>() {
        }.getType();
        // A mutable empty LinkedHashMap shared by every instance that falls back to it.
        DEFAULT_SAMPLE_RATE_MAP = new LinkedHashMap();
    }
}
