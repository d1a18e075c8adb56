/*
 * Serves as the web-view service for a Yoda web container. It supplies the shared Gson, the
 * current activity and a fresh set of JavaScript bridge functions, plus an ad bridge whitelist
 * that the constructor reads once from a switch config. It builds per-call cookie maps and a
 * user-agent suffix from launch, device, network, preference and preload state. It rewrites page
 * URLs by host replacement and by chained A/B replace rules. It routes geolocation and
 * file-chooser permission requests through Rx observables, whose results go back to the WebView
 * callbacks.
 */
package com.velbeno.gifshow.webview;

import aegon.chrome.base.o_2;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.appevents.n;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.init.tasks.WebViewPreAllocInitTask;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.webview.yoda.KwaiYoda;
import com.velbeno.gifshow.webview.yoda.WebViewPreloader;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import abtest.HotStartConfigHelper;
import abtest.SnsPreferenceHelper;

import app.auth.AuthManager;

import app.device.DeviceInfo2;
import app.device.HostWhitelist;
import app.coldstart.HostConfigs;
import app.launch.LaunchReporter;

import bridge.BaseBridgeFunction;

import cookie.CookieParser;

import appcontext.AppContextHolder;

import experiment.ExperimentClients;
import app.switches2.FeatureFlags;

import filechooser.FileChooserConsumer;
import filechooser.FileChooserErrorConsumer;

import fission.FissionParamsClearFunction;
import fission.FissionParamsGetFunction;
import fission.FissionParamsSetFunction;

import general.GeneralActionFunction;
import general.GeneralInfoFunction;

import dalrivik.H5AbTestData;
import dalrivik.DalriVikPreferences;
import dalrivik.DalriVikReplaceData;
import dalrivik.DalriVikReplaceManager;

import host.HostReplacer;


import logging.WebLogger;

import permission.PermissionRequester;
import permission.PermissionTransformer;

import permissionlog.PermissionResultLogger;

import schedulers.AppSchedulers;

import service.OverSeaWebService;


import touch.BackOrCloseWebFunction;
import touch.DisallowInterceptTouchFunction;
import touch.ProxyRequestFunction;
import touch.TouchEnableFunction;
import touch.TouchListenFunction;

import utils.CdnListArrayReaderFactory;
import utils.CookieParamsHelper;
import utils.CoverSizeArrayFactory;
import devicescore.DeviceScoreProvider;
import app.util7.PermissionSettingsNavigator;
import app.util7.DeviceInfoUtils;
import utils.StringListArrayFactory;

import webcallback.ValueCallbackErrorConsumer;

import whitelist.UrlWhiteList;

/**
 * The only per-instance state is bridgeWhiteList; every other member reads global singletons on
 * each call, so results can change between calls.
 */
public class OverSeaWebServiceImpl implements OverSeaWebService {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null unless the constructor finds a non-empty bridgeList; each pair is namespace then
     * cmd, and entries with an empty namespace or cmd are left out.
     */
    public List<Pair<String, String>> bridgeWhiteList;

    static {
        // Compiles the configured app host rule, falling back to the default rule.
        String str = HostConfigs.getDynamicConfig().appHostRule;
        Pattern.compile(TextUtils.isEmpty(str) ? HostWhitelist.hostPattern : str);
    }

    @Override
    public Gson getGson() {
        return Gsons.gson;
    }

    @Override
    public Activity getActivity() {
        return DeviceInfo2.getHostInterface().getCurrentActivity();
    }

    @Override
    public List<Pair<String, String>> getBridgeWhiteList() {
        return this.bridgeWhiteList;
    }

    @Override
    public ArrayList<BaseBridgeFunction> getBridges() {
        // A new list with ten new bridge instances in a fixed order is built on every call, so
        // callers never share bridge objects.
        ArrayList<BaseBridgeFunction> arrayList = new ArrayList<>();
        arrayList.add(new TouchEnableFunction());
        arrayList.add(new FissionParamsGetFunction());
        arrayList.add(new FissionParamsSetFunction());
        arrayList.add(new FissionParamsClearFunction());
        arrayList.add(new DisallowInterceptTouchFunction());
        arrayList.add(new GeneralInfoFunction());
        arrayList.add(new GeneralActionFunction());
        arrayList.add(new TouchListenFunction());
        arrayList.add(new ProxyRequestFunction());
        arrayList.add(new BackOrCloseWebFunction());
        return arrayList;
    }

    public OverSeaWebServiceImpl() {
        SwitchManager switchManager = SwitchManager.INSTANCE;
        // When the yoda_init_backup switch is on, construction blocks on waitForInit after
        // startInit, so creating this service can wait for the Yoda setup to finish.
        if (switchManager.getBoolean("yoda_init_backup", false)) {
            WebLogger.INSTANCE.info("Yoda", "OverSeaWebServiceImpl", "OverSeaWebServiceImpl call yoda init");
            KwaiYoda.startInit();
            KwaiYoda.waitForInit();
        }
        try {
            AdBridgeListConfig config = switchManager.getValue("AdwhiteBridgeConfig", AdBridgeListConfig.class, null);
            if (config != null) {
                List<AdBridgeListConfig.BridgeSimpleInfo> list = config.bridgeList;
                if (list != null && list.size() != 0) {
                    this.bridgeWhiteList = new ArrayList();
                    for (AdBridgeListConfig.BridgeSimpleInfo bridgeSimpleInfo : config.bridgeList) {
                        if (!TextUtils.isEmpty(bridgeSimpleInfo.namespace) && !TextUtils.isEmpty(bridgeSimpleInfo.cmd)) {
                            this.bridgeWhiteList.add(new Pair<>(bridgeSimpleInfo.namespace, bridgeSimpleInfo.cmd));
                            WebLogger.INSTANCE.info("Yoda", "OverSeaWebServiceImpl", "initBridgeListInWhite bridgeList " + bridgeSimpleInfo.namespace + ":" + bridgeSimpleInfo.cmd);
                        }
                    }
                    // Returning here skips the "bridgeList null" log; if every entry had an empty
                    // field, the list is still left empty but non-null.
                    return;
                }
            }
            WebLogger.INSTANCE.info("Yoda", "OverSeaWebServiceImpl", "initBridgeListInWhite bridgeList null");
        } catch (Exception e) {
            // Any exception while reading or walking the config is only printed, leaving
            // bridgeWhiteList null or holding the entries added before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public HashMap<String, HashMap<String, String>> getCookies() {
        // The result has three groups: yodaBusiness, depractedKSCookies and
        // depractedKSCookiesHttpOnly. All maps are rebuilt on each call, so callers may change
        // them freely.
        HashMap<String, HashMap<String, String>> cookies = new HashMap<>();
        HashMap<String, String> businessCookies = new HashMap<>();
        businessCookies.put("bucket", AppContextHolder.getBucket());
        String currentCountry = HotStartConfigHelper.getCurrentCountry();
        if (!TextUtils.isEmpty(currentCountry)) {
            businessCookies.put("countryInfo", currentCountry);
        }
        LaunchReporter launchParamsHolder = LaunchReporter.instance;
        JsonObject jsonObject = new JsonObject();
        JsonObject launchParams = LaunchReporter.getLaunchInfo();
        // Without launch info the object stays empty and launchParams is sent as "{}"; with it,
        // both keys are always present, for example {"launchSource":null,"pushServerKey":"k"}.
        if (launchParams != null) {
            // Missing launch values are sent as JSON null.
            JsonElement jsonElement = launchParams.get("launchSource");
            if (jsonElement == null) {
                jsonElement = JsonNull.INSTANCE;
            }
            jsonObject.add("launchSource", jsonElement);
            JsonElement jsonElement2 = launchParams.get("pushServerKey");
            if (jsonElement2 == null) {
                jsonElement2 = JsonNull.INSTANCE;
            }
            jsonObject.add("pushServerKey", jsonElement2);
        }
        businessCookies.put("launchParams", jsonObject.toString());
        businessCookies.put("appName", "prirobex_coin");
        businessCookies.put("deviceScore", String.valueOf(DeviceScoreProvider.getDeviceScore().getSecond()));
        // This is true only when the preloader has no pending work, that is, when pendingCount is
        // exactly zero.
        businessCookies.put("webviewPreloaded", String.valueOf(WebViewPreloader.pendingCount.get() == 0));
        businessCookies.put("WebViewPreAlloc", String.valueOf(WebViewPreAllocInitTask.webViewPreAlloc));
        CookieParamsHelper.decorate(businessCookies);
        cookies.put("yodaBusiness", businessCookies);
        HashMap<String, String> legacyCookies = new HashMap<>();
        legacyCookies.put("sid", LogManagerHolder.logManager.getSessionId());
        legacyCookies.put("ud", AuthManager.INSTANCE.getUserId());
        legacyCookies.put("oc", abtest.DefaultPreferenceHelper.getOriginChannel());
        legacyCookies.put("egid", DeviceInfo2.egid);
        legacyCookies.put("app", DeviceInfo2.getHostInterface().isHostApp() ? "1" : "0");
        legacyCookies.put("country_code", abtest.DefaultPreferenceHelper.getCountryIso());
        legacyCookies.put("mcc", DeviceInfoUtils.getMccCode(DeviceInfo2.getApplication()));
        // The key is added to SnsPreferenceHelper.keys on every call, before the value is read.
        SnsPreferenceHelper.keys.add("user_id_encrypted");
        String snsShareUserIdEncrypted;
        // This is a read-through cache: the first read from preferences is stored, including an
        // empty string, and later calls reuse it. A value written to preferences afterwards is not
        // seen while the cache holds the old one.
        if (SnsPreferenceHelper.cacheEnabled) {
            ConcurrentHashMap cache = SnsPreferenceHelper.cache;
            Object cached = cache.get("user_id_encrypted");
            if (cached != null) {
                snsShareUserIdEncrypted = (String) cached;
            } else {
                snsShareUserIdEncrypted = SnsPreferenceHelper.preferences.getString("user_id_encrypted", "");
                cache.put("user_id_encrypted", snsShareUserIdEncrypted);
            }
        } else {
            snsShareUserIdEncrypted = SnsPreferenceHelper.preferences.getString("user_id_encrypted", "");
        }
        // share_user_id is added only when a non-empty value was found.
        if (!TextUtils.isEmpty(snsShareUserIdEncrypted)) {
            legacyCookies.put("share_user_id", snsShareUserIdEncrypted);
        }
        CookieParamsHelper.decorate(legacyCookies);
        cookies.put("depractedKSCookies", legacyCookies);
        HashMap<String, String> httpOnlyCookies = new HashMap<>();
        httpOnlyCookies.put("client_key", "CLIENT_KEY_PLACEHOLDER");
        cookies.put("depractedKSCookiesHttpOnly", httpOnlyCookies);
        return cookies;
    }

    @Override
    public String getUserAgent() {
        // The suffix starts with a space so it can be appended to an existing user agent. Its
        // shape is " ISDR/<0|1> <app>/<version> NetScore/<n> NST/<class> deviceScore/<s>
        // webviewPreloaded/<bool> WebViewPreAlloc/<bool>".
        StringBuilder builder = new StringBuilder(" ISDR/");
        SwitchManager switchManager = SwitchManager.INSTANCE;
        if (switchManager.getBoolean("ISDRForH5", false)) {
            builder.append(1);
        } else {
            builder.append(0);
        }
        if (DeviceInfo2.getHostInterface().isHostApp()) {
            builder.append(" PrirobexCoin/");
        } else {
            builder.append(" PrirobexCoin/");
        }
        builder.append(DeviceInfo2.appVersion);
        // A new SpeedRangeConfig is passed as the default, so the NST part is dropped only if
        // getValue itself yields null.
        SpeedRangeConfig netScoreConfig = switchManager.getValue("netScoreType", SpeedRangeConfig.class, new SpeedRangeConfig());
        int netScore = NetworkQualityEstimator.d();
        builder.append(" NetScore/");
        builder.append(netScore);
        if (netScoreConfig != null) {
            builder.append(" NST/");
            int slowMaxValue = netScoreConfig.slowMaxValue;
            int fastMinValue = netScoreConfig.fastMinValue;
            // For example, with slowMaxValue 30 and fastMinValue 70: a score of 20 gives S, 50
            // gives M, 90 gives F. A negative score such as -1 falls into the middle condition
            // and, being at most 70, gives UKN.
            builder.append((netScore >= 0 && netScore <= slowMaxValue) ? "S" : (netScore <= slowMaxValue || netScore > fastMinValue) ? netScore > fastMinValue ? "F" : "UKN" : "M");
        }
        builder.append(" deviceScore/");
        builder.append(DeviceScoreProvider.getDeviceScore().getSecond());
        builder.append(" webviewPreloaded/");
        builder.append(WebViewPreloader.pendingCount.get() == 0);
        builder.append(" WebViewPreAlloc/");
        builder.append(WebViewPreAllocInitTask.webViewPreAlloc);
        return builder.toString();
    }

    @Override
    public void reportError(Throwable th) {
        CrashReporter.logException(th);
    }

    @Override
    public String rewriteUrl(String str) {
        // A null or empty input is returned unchanged and no timing event is logged.
        if (!TextUtils.isEmpty(str)) {
            long startTime = SystemClock.uptimeMillis();
            Uri parse = Uri.parse(str);
            String authority = parse.getAuthority();
            String path = parse.getPath();
            // pathKey is the authority alone when the path is empty, otherwise the authority
            // joined with the path. Every lookup below tries pathKey first and then the bare
            // authority.
            String pathKey = authority;
            if (!TextUtils.isEmpty(path)) {
                pathKey = o_2.concat(authority, path);
            }
            // The replacement is looked up by host rather than authority, so any port is not part
            // of the key.
            String replacedHost = HostReplacer.INSTANCE.getReplacedHost(parse.getHost());
            String query = parse.getQuery();
            ArrayList arrayList = new ArrayList();
            DalriVikReplaceManager replaceManager = DalriVikReplaceManager.INSTANCE;
            String replaceKeys = replaceManager.getReplaceKeys(pathKey, query);
            // Replace keys for the exact path take priority; the authority-level keys are used
            // only when the path lookup gives nothing.
            if (TextUtils.isEmpty(replaceKeys)) {
                replaceKeys = replaceManager.getReplaceKeys(authority, query);
            }
            if (!TextUtils.isEmpty(replaceKeys)) {
                int i = 0;
                while (true) {
                    // The string is split again on each pass; every non-empty key names an
                    // experiment whose DalriVikReplaceData is collected.
                    String[] strArr = replaceKeys.split(",");
                    if (i >= strArr.length) {
                        break;
                    }
                    if (!TextUtils.isEmpty(strArr[i])) {
                        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                        // Keys with no experiment value are skipped, so missing experiments never
                        // add null rules.
                        DalriVikReplaceData dalriVikReplaceData = ExperimentClients.getExperimentClient().getValue(strArr[i], DalriVikReplaceData.class, null);
                        if (dalriVikReplaceData != null) {
                            arrayList.add(dalriVikReplaceData);
                        }
                    }
                    i++;
                }
            }
            // Prefers the remote A/B data, otherwise the copy stored in preferences.
            H5AbTestData abTestData = DalriVikReplaceManager.remoteData;
            if (abTestData == null) {
                if (DalriVikReplaceManager.cachedData == null) {
                    DalriVikPreferences dalriVikPreferences = DalriVikPreferences.INSTANCE;
                    String string = DalriVikPreferences.prefs.getValue().getString("H5AbTestData", null);
                    // The stored JSON is parsed at most once while cachedData is non-null; if the
                    // preference is absent, cachedData stays null and the read is repeated on the
                    // next call.
                    DalriVikReplaceManager.cachedData = string == null ? null : (H5AbTestData) aegon.chrome.base.i_2.fromJson(string, H5AbTestData.class);
                }
                abTestData = DalriVikReplaceManager.cachedData;
            }
            DalriVikReplaceData dalriVikReplaceData2 = null;
            JsonObject jsonObject = abTestData != null ? abTestData.urlReplaceJsonObj : null;
            if (jsonObject != null) {
                JsonElement jsonElement = jsonObject.get(pathKey);
                if (jsonElement == null) {
                    jsonElement = jsonObject.get(authority);
                }
                if (jsonElement != null) {
                    // Only one A/B entry is used: the one for pathKey if present, otherwise the
                    // one for the authority.
                    dalriVikReplaceData2 = (DalriVikReplaceData) androidx.navigation.fragment.b_2.boxedType(DalriVikReplaceData.class).cast(Gsons.gson.fromJson(jsonElement, DalriVikReplaceData.class));
                }
            }
            // This branch leaves path and query untouched and changes only the authority, and only
            // when a replaced host exists.
            if (n.isEmpty(arrayList) && dalriVikReplaceData2 == null) {
                if (!TextUtils.isEmpty(replacedHost)) {
                    str = parse.buildUpon().authority(replacedHost).build().toString();
                }
            } else {
                // The A/B entry is applied first, then each experiment rule in key order on the
                // previous result, so later rules can override the host or path set by earlier
                // ones.
                Uri replacedUri = dalriVikReplaceData2 != null ? applyReplaceRule(parse, dalriVikReplaceData2) : parse;
                if (!n.isEmpty(arrayList)) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        replacedUri = applyReplaceRule(replacedUri, (DalriVikReplaceData) it.next());
                    }
                }
                // A non-empty replaced host wins and is applied to the rewritten uri, keeping the
                // rule results for path and query.
                if (!TextUtils.isEmpty(replacedHost)) {
                    str = replacedUri.buildUpon().authority(replacedHost).build().toString();
                } else {
                    str = replacedUri.toString();
                }
            }
            // Elapsed time uses uptimeMillis, so runs that take under one millisecond log nothing.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            if (elapsed > 0) {
                LogManagerHolder.logManager.logCustomEvent("OverseaWebSetUpUrl", "" + elapsed, 1);
            }
        }
        return str;
    }

    /**
     * Non-empty path and host in the rule overwrite the URI's values. The query is rebuilt from
     * scratch: rule keys come first, then the remaining original keys in HashSet order. Only the
     * first value of a repeated original parameter survives.
     */
    public final Uri applyReplaceRule(Uri uri, DalriVikReplaceData dalriVikReplaceData) {
        String origin;
        Uri.Builder buildUpon = uri.buildUpon();
        if (!TextUtils.isEmpty(dalriVikReplaceData.getPath())) {
            buildUpon.path(dalriVikReplaceData.getPath());
        }
        if (!TextUtils.isEmpty(dalriVikReplaceData.getHost())) {
            buildUpon.authority(dalriVikReplaceData.getHost());
        }
        JsonObject query = dalriVikReplaceData.getQuery();
        buildUpon.clearQuery();
        HashSet hashSet = new HashSet(uri.getQueryParameterNames());
        if (query != null) {
            Iterator<Map.Entry<String, JsonElement>> it = query.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, JsonElement> next = it.next();
                String key = next.getKey();
                // Each rule value must be a JSON object; getAsJsonObject throws otherwise, and the
                // exception leaves rewriteUrl.
                JsonObject rule = next.getValue().getAsJsonObject();
                JsonElement jsonElement = rule.get("origin");
                if (jsonElement == null) {
                    origin = null;
                } else {
                    origin = jsonElement.getAsString();
                }
                String queryParameter = uri.getQueryParameter(key);
                boolean bothEmpty = true;
                // Take the rule {"origin":"1","replaced":"2"} for key a. With ?a=1, a becomes 2.
                // With ?a=5, a=5 is kept. With a absent, nothing is added, because origin is
                // non-empty. If origin is missing, any non-empty a is replaced, and an absent a
                // gets the replaced value added.
                boolean matchesOrigin = (TextUtils.equals(origin, queryParameter) || origin == null) && !TextUtils.isEmpty(queryParameter);
                if (!TextUtils.isEmpty(origin) || !TextUtils.isEmpty(queryParameter)) {
                    bothEmpty = false;
                }
                if (!matchesOrigin && !bothEmpty) {
                    if (!TextUtils.isEmpty(queryParameter)) {
                        buildUpon.appendQueryParameter(key, queryParameter);
                    }
                } else {
                    JsonElement jsonElement2 = rule.get("replaced");
                    if (jsonElement2 != null) {
                        buildUpon.appendQueryParameter(key, jsonElement2.getAsString());
                    }
                }
                // Keys named by the rule are removed here, so the loop below re-adds only
                // parameters the rule did not mention.
                hashSet.remove(key);
            }
        }
        if (!n.isEmpty(hashSet)) {
            Iterator it2 = hashSet.iterator();
            while (it2.hasNext()) {
                String name = (String) it2.next();
                buildUpon.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        String fragment = uri.getFragment();
        // The fragment is rewritten only when both the URI and the rule have one. The nested call
        // gets a fresh data object holding only the query rules, so the fragment's path and host
        // stay as they are.
        if (!TextUtils.isEmpty(fragment) && dalriVikReplaceData.getFragment() != null) {
            // The fragment is treated as a nested uri and gets the same query rules.
            Uri parse = Uri.parse(fragment);
            DalriVikReplaceData dalriVikReplaceData2 = new DalriVikReplaceData();
            dalriVikReplaceData2.setQuery(dalriVikReplaceData.getQuery());
            buildUpon.fragment(applyReplaceRule(parse, dalriVikReplaceData2).toString());
        }
        return buildUpon.build();
    }

    @Override
    public void requestGeoPermission(final String str, final GeolocationPermissions.Callback callback, YodaBaseWebView yodaBaseWebView) {
        // Permission is denied at once when no activity can be resolved from the WebView context,
        // or when the origin is neither trusted nor in the whiteListURIToGetGeo whitelist.
        final Activity activity = com.airbnb.lottie.d.activityOf(yodaBaseWebView.getContext());
        if (activity != null) {
            UrlWhiteList.Companion whiteList = UrlWhiteList.Companion;
            if (CookieParser.INSTANCE.isTrustedUrl(str) || whiteList.isInWhiteList("whiteListURIToGetGeo", str)) {
                PermissionRequester permissionRequester = new PermissionRequester(activity);
                // Both fine and coarse location are requested together; the mapped Boolean is
                // passed to the callback with retain set to false, so the grant is not remembered
                // across requests.
                Observable.just(PermissionRequester.TRIGGER).compose(new PermissionTransformer(permissionRequester, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})).map(new ProtoModel(activity)).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean bool) throws Exception {
                        callback.invoke(str, bool.booleanValue(), false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) throws Exception {
                        CrashReporter.logException(th);
                    }
                });
                return;
            }
        }
        callback.invoke(str, false, false);
    }

    @Override
    public void handleFileChooser(final WebView webView, final ValueCallback<Uri[]> valueCallback, final WebChromeClient.FileChooserParams fileChooserParams, final WebChromeClient webChromeClient) {
        // Only a FragmentActivity can host the permission flow; any other context cancels the
        // chooser by passing null to valueCallback.
        final Activity activity = com.airbnb.lottie.d.activityOf(webView.getContext());
        if (activity instanceof FragmentActivity) {
            boolean isAndroid13OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            if (isAndroid13OrAbove) {
                Observable observable = null;
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                String[] strArr = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO"};
                // These are request codes, one per permission in strArr and in the same order,
                // passed to the request logger.
                int[] iArr = {947, 947};
                if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < 2; i++) {
                        String str = strArr[i];
                        // Only permissions not yet granted are collected, and each one is logged
                        // as a request before any dialog is shown.
                        if (!PermissionSettingsNavigator.hasPermission(fragmentActivity, str)) {
                            arrayList.add(str);
                            StringListArrayFactory.logPermissionRequest(iArr[i], "webview_fileChooser");
                        }
                    }
                    // When everything is already granted, true is emitted without asking the user.
                    if (arrayList.isEmpty()) {
                        observable = Observable.just(true);
                    } else {
                        // Images and videos are requested together on Android 13 and above.
                        if (arrayList.contains("android.permission.READ_MEDIA_VIDEO")) {
                            if (!arrayList.contains("android.permission.READ_MEDIA_IMAGES")) {
                                arrayList.add("android.permission.READ_MEDIA_IMAGES");
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                arrayList.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                            }
                        } else if (arrayList.contains("android.permission.READ_MEDIA_IMAGES")) {
                            if (!arrayList.contains("android.permission.READ_MEDIA_VIDEO")) {
                                arrayList.add("android.permission.READ_MEDIA_VIDEO");
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                arrayList.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                            }
                        }
                        observable = new PermissionRequester(fragmentActivity).request((String[]) arrayList.toArray(new String[arrayList.size()])).doOnNext(new PermissionResultLogger(strArr, arrayList, fragmentActivity, iArr, "webview_fileChooser"));
                    }
                } else {
                    // A finishing activity gets false without any request, and the consumer
                    // receives that result.
                    observable = Observable.just(false);
                }
                // The request runs on the background scheduler and the result is handled on the
                // main thread; errors go to ValueCallbackErrorConsumer, which also holds
                // valueCallback.
                observable.subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN).subscribe(new FileChooserConsumer(activity, webChromeClient, webView, valueCallback, fileChooserParams, 1), new ValueCallbackErrorConsumer(valueCallback, 3));
                return;
            }
            // Below Android 13, a single READ_EXTERNAL_STORAGE check decides the flow.
            FragmentActivity fragmentActivity2 = (FragmentActivity) activity;
            PermissionRequester permissionRequester = new PermissionRequester(fragmentActivity2);
            Observable observable;
            if (com.velbeno.utility.TextUtils.isEmpty("android.permission.READ_EXTERNAL_STORAGE")) {
                observable = Observable.just(false);
            } else if (PermissionSettingsNavigator.hasPermission(fragmentActivity2, "android.permission.READ_EXTERNAL_STORAGE")) {
                observable = Observable.just(true);
            } else {
                StringListArrayFactory.logPermissionRequest(947, "FileChooser");
                // The rationale flag is read before requesting, so the result logger sees the
                // state the user was in before the dialog.
                boolean shouldShowRationale = PermissionSettingsNavigator.shouldShowRationale(fragmentActivity2, "android.permission.READ_EXTERNAL_STORAGE");
                // Depending on shouldRequestGroup, either the single permission or the whole group
                // from getPermissionGroup is requested, each with its own result logger.
                if (!PermissionSettingsNavigator.shouldRequestGroup("android.permission.READ_EXTERNAL_STORAGE")) {
                    observable = permissionRequester.request("android.permission.READ_EXTERNAL_STORAGE").doOnNext(new CdnListArrayReaderFactory(947, "FileChooser", fragmentActivity2, "android.permission.READ_EXTERNAL_STORAGE", true, shouldShowRationale, null));
                } else {
                    observable = permissionRequester.request(PermissionSettingsNavigator.getPermissionGroup()).doOnNext(new CoverSizeArrayFactory(947, "FileChooser", fragmentActivity2, "android.permission.READ_EXTERNAL_STORAGE", true, shouldShowRationale, null));
                }
            }
            // This branch uses the package-local FileChooserConsumer, not the one used on Android
            // 13 and above.
            observable.subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN).subscribe(new com.velbeno.gifshow.webview.FileChooserConsumer(webChromeClient, webView, valueCallback, fileChooserParams), new FileChooserErrorConsumer(valueCallback, 1));
            return;
        }
        valueCallback.onReceiveValue(null);
    }
}
