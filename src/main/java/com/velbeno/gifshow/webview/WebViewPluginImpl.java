package com.velbeno.gifshow.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.KwaiDialogFragment;

import com.facebook.appevents.n;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.dalrario.oversea.platform.router.util.UriRouterUtils;
import com.kwai.bridge.BridgeCenter;
import com.kwai.library.widget.popup.toast.Toaster;
import com.kwai.yoda.model.LaunchModel;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.api.login.LoginPlugin;
import com.velbeno.gifshow.api.rn.Krn;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.webview.bridge.EventBridgeModule;
import com.velbeno.gifshow.webview.yoda.HalfPageParams;
import com.velbeno.gifshow.webview.yoda.KwaiYoda;
import com.velbeno.gifshow.webview.yoda.OverseaWebActivity;
import com.velbeno.gifshow.webview.yoda.fragment.OverseaWebFragment;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.FullScreenListener;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.LiveHalfWebFragment;
import com.velbeno.gifshow.webview.yoda.fragment.dialog.OverseaDraggableWebFragment;
import com.velbeno.utility.AppUtils2;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.account.AccountSession;
import app.browser.CustomTabsLauncher;
import app.bridge.core.BridgeFunctionRegistry;
import app.device.DeviceInfo2;
import app.hardware.AppContextHolder;
import app.imagesave.UrlWhitelist;
import app.logging2.DownloadLogger;
import app.logging2.KrnLogger;
import app.model3.OpenCctParams;
import pagehistory.PageStackManager;
import app.runtime.IpcLogSink;
import callback.ShareResultCallback;
import urlauthority.AuthorityResolver;
import urlrewrite.UrlRewriteRegistry;
import urlrewrite.UrlRewriter;
import app.util.version.VersionUtils;
import app.util2.GameUtils;
import app.util7.PageInfo;
import abtest.FoundationPreferenceHelper;
import app.web.WebUtils;
import pagestack.LaunchParams;
import pagestack.PageStackInfo;

import io.reactivex.Observable;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Has no fields; every method works through static helpers or singletons, so separate instances
 * behave the same.
 */
public class WebViewPluginImpl implements WebViewPlugin {

    /**
     * Fixed text for loginCheck value 2; in the shown code it is reached only through
     * showLoginRequiredToast.
     */
    private static void showLoginAbortToast() {
        Toaster.makeCustomText("loginCheck is 2(" + "ABORT_WHEN_NOT_LOGIN), The page can only be opened when logged in");
    }

    @Override
    public Class<? extends Activity> getKwaiWebClass() {
        return OverseaWebActivity.class;
    }

    @Override
    public List<PageStackInfo> getPageStackInfos() {
        return PageStackManager.INSTANCE.getPageStackInfos();
    }

    @Override
    public boolean isOpenPrefetch() {
        // The true passed here is the value used when the switch supplies none, so preloading
        // stays on by default.
        return SwitchManager.INSTANCE.getBoolean("enableWebviewPreload", true);
    }

    @Override
    public KwaiDialogFragment createDraggableFragment(HalfPageParams halfPageParams) {
        return OverseaDraggableWebFragment.newInstance(halfPageParams);
    }

    @Override
    public boolean isAvailable() {
        // Always true, so callers never fall back to another web implementation.
        return true;
    }

    @Override
    public Intent createKwaiWebIntent(LaunchParams launchParams) {
        return createWebIntentInner(launchParams);
    }

    @Override
    public Fragment createWebFragment(HalfPageParams halfPageParams) {
        return OverseaWebFragment.newInstance(halfPageParams);
    }

    @Override
    public String urlKey() {
        // Same key that createWebIntentInner uses for pageId, so the two must change together.
        return "page_uri";
    }

    @Override
    public boolean inWhiteListToLoad(String url){
        // The single url is passed as both arguments of the whitelist check.
        return UrlWhitelist.checker.isExternalAppUri(url, url);
    }

    @Override
    public void onHalfPageCreate(PageInfo pageInfo) {
        PageStackManager.INSTANCE.onHalfPageCreate(pageInfo);
    }

    @Override
    public void onHalfPageDestroy(PageInfo pageInfo) {
        PageStackManager.INSTANCE.onHalfPageDestroy(pageInfo);
    }
    /**
     * A null uri gives false; otherwise either spelling of the flag set to true is enough, and
     * this result is the starting answer in needLoginBeforeOpenWebUrl.
     */
    private static boolean hasLoginParam(Uri uri) {
        if (uri == null){
            return false;
        }
        return GameUtils.getBooleanQueryParam(uri, "needLogin", false) || GameUtils.getBooleanQueryParam(uri, "need_login", false);
    }

    @Override
    public boolean enableEscapeTrimMemory(Activity activity) {
        if (activity == null) return false;
        return activity instanceof OverseaWebActivity || Krn.INSTANCE.isRnActivity(activity);
    }

    @Override
    public String getDecodeUrl(String url) {
        final Uri uri = Uri.parse(url);
        String redirectUrl = n.queryParameter(uri, "redirectUrl", "");
        // Only URLs with an empty redirectUrl come back decoded; URLs carrying a redirectUrl come
        // back as given, so the encoded inner value stays intact.
        return TextUtils.isEmpty(redirectUrl) ? Uri.decode(url) : url;
    }

    @Override
    public String getWebUrlFromIntent(Intent intent) {
        // Null intent gives an empty string rather than null.
        if (intent == null) return "";
        String webUrl = "";
        // Priority is a LaunchModel "model" extra, then a "url" string extra, then the "url" query
        // of the intent data; a LaunchModel with no url still wins and yields its null.
        Serializable model = IntentUtils.getSerializable(intent, "model");
        if (model instanceof LaunchModel) {
            webUrl = ((LaunchModel) model).getUrl();
        } else {
            webUrl = intent.getStringExtra("url");
            if (webUrl != null) return webUrl;
            webUrl = AppContextHolder.getQueryParam(intent.getData(), "url");
        }
        return webUrl;
    }

    @Override
    public void onPageStackDestroy(Activity activity) {
        if (activity instanceof PageInfo) {
            // Stacks are keyed by the activity's hashCode as a string, and only activities
            // implementing PageInfo are removed; others are ignored.
            PageStackManager.INSTANCE.pageStacks.remove(String.valueOf(activity.hashCode()));
        }
    }

    @Override
    public void startCCT(String url) throws JSONException {
        // Only the url field of the params is filled; everything else keeps OpenCctParams
        // defaults.
        CustomTabsLauncher launcher = new CustomTabsLauncher();
        OpenCctParams openCctParams = new OpenCctParams();
        openCctParams.url = url;
        launcher.openInCustomTab(openCctParams);
    }

    private boolean isTouchOffMinAppVersion(String rnUrl) {
        // The redirect value is a bare query string, so a scheme and host are prefixed only to
        // make its parameters parseable.
        Uri rnUri = Uri.parse("ikwai://krn?" + rnUrl);
        String minAppVersion = n.queryParameter(rnUri, "minAppVersion", "");
        if (!TextUtils.isEmpty(minAppVersion)) {
            String currentAppVerName = DeviceInfo2.versionName;
            int isGreater;
            try {
                // A comparison that throws is treated as equal, which lets the page open instead
                // of blocking it.
                isGreater = VersionUtils.compareVersion(currentAppVerName, minAppVersion);
            } catch (Exception e) {
                e.printStackTrace();
                isGreater = 0;
            }
            // True only when the running versionName compares lower than minAppVersion, e.g. a
            // negative result for 1.2 against 1.3; an empty minAppVersion never blocks.
            if (isGreater < 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getUrlForMultiAZ(String url) {
        // Empty input, or an authority the resolver maps to nothing, yields "" rather than the
        // original URL.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // parse
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return "";
        }

        // resolve
        String authority = uri.getAuthority();
        String destAuthority = AuthorityResolver.INSTANCE.resolve(authority);
        if (TextUtils.isEmpty(destAuthority)) {
            return "";
        }

        // build url
        Uri.Builder builder = uri.buildUpon();
        builder.authority(destAuthority);
        return builder.build().toString();
    }

    /**
     * 校验redirectUrl
     *
     */
    @Override
    public boolean isRedirectUrl(String url) {
        // True only if a redirectUrl is present, the current version meets its minAppVersion and
        // it names both a bundle and a component; each failure is logged.
        Uri uri = Uri.parse(url);
        String redirectUrl = n.queryParameter(uri, "redirectUrl", "");
        if (android.text.TextUtils.isEmpty(redirectUrl)) {
            return false;
        }

        if (isTouchOffMinAppVersion(redirectUrl)) {
            DownloadLogger.INSTANCE.error("ReactNative", "设置了minAppVersion :" + redirectUrl);
            return false;
        }

        // A plain substring test: the words may appear anywhere in the value, not only as
        // parameter names.
        if (redirectUrl.contains("bundleId") && redirectUrl.contains("componentName")) {
            return true;
        }

        DownloadLogger.INSTANCE.error("ReactNative", "error RedirectUrl :" + redirectUrl);
        // The rejected URL is kept under "krn_uri" for later log collection.
        IpcLogSink.putConfig("krn_uri", url);
        return false;
    }

    private Intent createWebIntentInner(LaunchParams launchParams){
        // Field names differ from their roles here: name is the URL, type the page style, key the
        // page id.
        String url = launchParams.name;
        Context context = launchParams.context;
        int style = launchParams.type;
        String pageId = launchParams.key;
        Parcelable extra = launchParams.extra;
        // Krn redirects bypass the web container entirely and receive none of the page extras set
        // below.
        if (Krn.INSTANCE.isRedirectUrl(url)) {
            return Krn.INSTANCE.buildIntentByWebUrl(context, url);
        }else {
            Intent intent;
            if (!com.airbnb.lottie.d.isWebViewAvailable()){
                // Without a usable WebView the URL goes to any app that can view it, again without
                // page extras.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Needed because the intent may be started from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }else {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (TextUtils.isEqual(host, "kwai") || TextUtils.isEqual(host, "ikwai")) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW).setData(uri);
                } else {
                    LaunchModel.Builder builder = WebUtils.createLaunchModel(url);
                    LaunchModel launchModel =  new LaunchModel(builder);
                    intent = WebUtils.createWebIntent(context, launchModel);
                }
                // Applied to both WebView-available branches, so router intents also carry page
                // id, extra and style.
                intent.putExtra("page_uri", pageId);
                intent.putExtra("extra", extra);
                intent.putExtra("key_page_style", style);
            }
            return intent;
        }
    }
    @Override
    public Intent createKwaiWebIntent(Context context, String url, String pageId, Parcelable extra) {
       // Two-argument LaunchParams leaves type at its constructor default, unlike the banner
       // variant.
       LaunchParams launchParams = new LaunchParams(context, url);
       launchParams.key = pageId;
       launchParams.extra = extra;
       return createWebIntentInner(launchParams);
    }

    @Override
    public Intent createBannerWebIntent(Context context, String url, String pageId, Parcelable extra) {
        // Passes 1 as the page type, which reaches the intent as key_page_style.
        LaunchParams launchParams = new LaunchParams(context, 1, url);
        launchParams.key = pageId;
        launchParams.extra = extra;
        return createWebIntentInner(launchParams);
    }


    @Override
    public String buildKrnUrl(String url) {
        // Empty input or a URL without redirectUrl gives "", which callers must treat as no Krn
        // page.
        if (android.text.TextUtils.isEmpty(url)) {
            return "";
        }

        Uri webUri = Uri.parse(url);

        // build krn url
        String redirectUrl = n.queryParameter(webUri, "redirectUrl", "");
        if (android.text.TextUtils.isEmpty(redirectUrl)) {
            return "";
        }

        String krnUrl = "ikwai://krn?" + redirectUrl;

        // 优先取krnUrl的degradeWebUrl参数
        String krnDegradeWebUrl = n.queryParameter(Uri.parse(krnUrl), "degradeWebUrl", "");
        // A Krn URL that already names its own fallback is returned without merging any H5
        // parameters.
        if (!TextUtils.isEmpty(krnDegradeWebUrl)) {
            return krnUrl;
        }

        // 没有则取webUrl
        String webUrl = url.replace("redirectUrl", "krnUselessUrl");

        // krnFollowParams
        String finalKrnUrl = "";
        try {
            finalKrnUrl = appendRnParams(webUri, Uri.parse(krnUrl));
            // The fallback H5 URL is encoded so its own query stays inside one parameter value.
            finalKrnUrl = finalKrnUrl + "&degradeWebUrl=" + URLEncoder.encode(webUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, finalKrnUrl keeps the merged URL without degradeWebUrl, or "" if
            // the merge itself was not reached.
            KrnLogger.INSTANCE.warn("ReactNative", "encode failed, uri: " + webUrl + ", due to " + e.getStackTrace());
        }
        KrnLogger.INSTANCE.info("ReactNative", "H5 url:" + url + "\nkrn url:" + finalKrnUrl);
        return finalKrnUrl;
    }

    /**
     * Rebuilds the Krn URI with query parameters merged from the H5 URI; any exception returns the
     * Krn URI unchanged.
     */
    private String appendRnParams(Uri fromDalriVik, Uri toRnUri) {
        if (toRnUri == null) {
            return "";
        }

        try {
            // Mode defaults to "1" when absent; an empty value or "0" disables merging.
            String krnFollowParams = n.queryParameter(fromDalriVik, "krnFollowParams", "1");
            if (TextUtils.isEmpty(krnFollowParams) || "0".equals(krnFollowParams)) {
                return toRnUri.toString();
            }

            List<String> excludeParams = new ArrayList<>();

            // redirectUrl is always excluded, since it already became the Krn URL itself.
            excludeParams.add("redirectUrl");

            try {
                // Any failure reading the blacklist is ignored, leaving only redirectUrl excluded.
                JsonArray jsonArray = FoundationPreferenceHelper.getKrnFollowParamsBlacklist(JsonArray.class);
                if (jsonArray != null) {
                    for (JsonElement jsonElement : jsonArray) {
                        excludeParams.add(jsonElement.getAsString());
                    }
                }
            } catch (Throwable tr) {

            }

            Set<String> excludeParamSet = new HashSet<>(excludeParams);

            Set<String> fromH5ParamSet = n.queryParameterNames(fromDalriVik);
            // Copied so the removeAll calls below change only this local set.
            fromH5ParamSet = new HashSet<>(fromH5ParamSet);

            Set<String> toRnParamSet = n.queryParameterNames(toRnUri);

            Uri.Builder builder = new Uri.Builder();
            // The builder starts with no query, so only parameters appended below survive.
            builder.scheme(toRnUri.getScheme())
                    .authority(toRnUri.getAuthority())
                    .path(toRnUri.getPath())
                    .fragment(toRnUri.getFragment());

            // Mode 1 keeps the Krn value and fills gaps from H5; mode 2 prefers H5; only these two
            // modes copy the Krn keys. Example: H5 a=1, Krn a=9 gives a=9 in mode 1 and a=1 in
            // mode 2; a key empty on both sides is dropped.
            for (String key : toRnParamSet) {
                String fromH5Value = n.queryParameter(fromDalriVik, key);
                String toRnValue = n.queryParameter(toRnUri, key);
                if ("1".equals(krnFollowParams)) {
                    if (!TextUtils.isEmpty(toRnValue)) {
                        builder.appendQueryParameter(key, toRnValue);
                    } else if (!TextUtils.isEmpty(fromH5Value)) {
                        builder.appendQueryParameter(key, fromH5Value);
                    }
                } else if ("2".equals(krnFollowParams)) {
                    if (!TextUtils.isEmpty(fromH5Value)) {
                        builder.appendQueryParameter(key, fromH5Value);
                    } else if (!TextUtils.isEmpty(toRnValue)) {
                        builder.appendQueryParameter(key, toRnValue);
                    }
                }
            }

            // Leaves H5-only keys not blacklisted, e.g. H5 "a=1&b=2" with Krn key a adds just b=2.
            fromH5ParamSet.removeAll(excludeParamSet);
            fromH5ParamSet.removeAll(toRnParamSet);

            for (String key : fromH5ParamSet) {
                // Set iteration order is not fixed, so appended parameter order may differ from
                // the H5 URL.
                builder.appendQueryParameter(key, n.queryParameter(fromDalriVik, key, ""));
            }

            return builder.build().toString();
        } catch (Throwable tr) {
            return toRnUri.toString();
        }
    }

    @Override
    public KwaiDialogFragment createLiveHalfWebFragment(HalfPageParams halfPageParams) {
        int mode = LiveHalfWebFragment.MODE;


        String url = halfPageParams.url;

        // Rewrite runs first and is stored back into halfPageParams, so both branches and the
        // serialized args see the rewritten URL.
        UrlRewriter composer = UrlRewriteRegistry.Holder.INSTANCE.get();
        if (composer != null) {
            String newUrl = composer.rewrite(url);
            if (newUrl != null) {
                url = newUrl;
            }
        }

        halfPageParams.url = url;

        KwaiDialogFragment fragment;

        boolean redirectUrl = Krn.INSTANCE.isRedirectUrl(url);
        boolean testEnvironment = AppUtils2.isTestEnvironment(DeviceInfo2.getHostInterface().getEnvironment());
        // In test environments redirect URLs always open in the web half page instead of Krn.
        if (redirectUrl && !testEnvironment) {
            fragment = Krn.INSTANCE.createBottomFragment(Uri.parse(Krn.INSTANCE.buildKrnUrl(halfPageParams.url)));
        } else {
            LiveHalfWebFragment f = new LiveHalfWebFragment();
            Bundle args = new Bundle();

            // The params travel in the arguments, while the size fields are also set directly on
            // the fragment instance.
            args.putSerializable("WebLaunchParam", halfPageParams);
            f.setArguments(args);
            f.wrapContentWidth = halfPageParams.mWrapContentWidth;
            f.windowContentWidth = halfPageParams.mWindowContentWidth;
            f.wrapContentHeight = halfPageParams.mWrapContentHeight;
            f.windowContentHeight = halfPageParams.mWindowContentHeight;
            fragment = f;
        }

        return fragment;
    }

    @Override
    public KwaiDialogFragment createDraggableFragment(HalfPageParams halfPageParams, FullScreenListener fullScreenListener) {
        OverseaDraggableWebFragment fragment = OverseaDraggableWebFragment.newInstance(halfPageParams);
        // Only this overload sets a listener; the single-argument createDraggableFragment leaves
        // it unset.
        fragment.fullScreenListener = fullScreenListener;
        return fragment;
    }

    @Override
    public Intent createWebIntent(Context context, String url) {
        // Unlike createKwaiWebIntent, this skips the Krn, WebView-availability and kwai-host
        // checks and always builds a LaunchModel intent.
        final LaunchModel.Builder builder = WebUtils.createLaunchModel(url);
        final LaunchModel launchModel = new LaunchModel(builder);
        return WebUtils.createWebIntent(context, launchModel);
    }



    @Override
    public Observable<Intent> createIntentObservable(final Context context, String url) {
        // A null optimizedUrl means loginCheck is read only from the url itself.
        return createIntentObservable(context, url, null);
    }

    /**
     * Returns FALSE to open directly, TRUE to require login first, or null to open nothing; a
     * logged-in session always gives FALSE.
     */
    private static Boolean needLoginBeforeOpenWebUrl(Uri info, Uri originUrl) {
        if (AccountSession.isLoggedIn()) return Boolean.FALSE;

        Boolean result = hasLoginParam(info);
        try {
            String loginCheckKey = "loginCheck";
            String loginCheck = GameUtils.getQueryParamOrEmpty(info, loginCheckKey);
            if (TextUtils.isEmpty(loginCheck)) { // 外部没传，看原始url有没有传
                loginCheck = GameUtils.getQueryParamOrEmpty(originUrl, loginCheckKey);
            }

            int loginCheckFlag = 0;
            if (!TextUtils.isEmpty(loginCheck)) {
                try {
                    // Trims first, so " 1 " counts; an unparseable value leaves the flag at 0.
                    loginCheckFlag = Integer.parseInt(loginCheck.trim());
                } catch (Exception ignore) {
                }
            }

            // Flag 1 gives TRUE. Flag 2 gives null unless the session became logged in. Any other
            // value, including a missing or unparseable one, keeps the needLogin/need_login result.
            result = 1 == loginCheckFlag
                    ? Boolean.TRUE : (2 == loginCheckFlag ? (AccountSession.isLoggedIn() ? result : null)
                    : result);
        } catch (Exception e) {
            // On failure the needLogin/need_login result is kept.
            CrashReporter.logException(e);
        }
        return result;
    }

    @Override
    public Observable<Intent> createIntentObservable(final Context context, String url, Uri optimizedUrl) {
        // Decoding before parsing makes parameters that were percent-encoded inside another value
        // visible to the checks below, while the router still gets the raw url.
        Uri uri = Uri.parse(Uri.decode(url));
        // Nothing runs until subscription, and each subscription rebuilds the intent and may start
        // login again.
        return Observable.create(emitter -> {
            KwaiYoda.startInit();
            final Intent intent = UriRouterUtils.createIntent(context, Uri.parse(url), false, "H5");
            if (intent == null) {
                // RxJava ends the stream at onError, so the following onComplete has no effect on
                // subscribers.
                emitter.onError(new IllegalStateException("createIntentWithAnyUri return null"));
                emitter.onComplete();
            } else {
                // Limits the routed intent to this app's own package.
                intent.setPackage(context.getPackageName());

                // 若需要取消页面切换，则取消动画
                if (GameUtils.getBooleanQueryParam(uri, "noPageSwitchAnim", false)) {
                    intent.putExtra("start_enter_page_animation", 0);
                    intent.putExtra("start_exit_page_animation", 0);
                }
                Boolean loginFlag = needLoginBeforeOpenWebUrl(uri, optimizedUrl);
                // Example: logged out with loginCheck=2 gives null, so the subscriber sees
                // completion with no intent.
                if (loginFlag == null) {
                    // 不跳转了
                    emitter.onComplete();
                    return;
                }
                if (!loginFlag) {
                    emitter.onNext(intent);
                    emitter.onComplete();
                } else {
                    // The web intent is emitted only after login succeeds; a cancel completes
                    // empty.
                    ShareResultCallback callback = new ShareResultCallback() {
                        @Override
                        public void onCancel(Intent data) {
                            emitter.onComplete();
                        }

                        @Override
                        public void onSuccess(Intent data) {
                            emitter.onNext(intent);
                            emitter.onComplete();
                        }
                    };

                    try {
                        // redirect to login
                        Intent loginIntent = PluginManager.get(LoginPlugin.class).buildLoginIntent(context, -210, null);
                        if (loginIntent == null){
                            // Errors without completing, and the web intent is never emitted.
                            emitter.onError(new Throwable("loginIntent is null"));
                            return;
                        }

                        String loginParams = GameUtils.getQueryParamOrEmpty(uri, "__login_params__");
                        // Malformed JSON throws into the catch below; a null result becomes an
                        // empty map so no extras are added.
                        Map<String, String> loginParamsMap = Gsons.GSON.fromJson(loginParams, UriRouterUtils.mapType);
                        if (loginParamsMap == null){
                            loginParamsMap = new HashMap<>();
                        }

                        for (Map.Entry<String, String> loginEntry: loginParamsMap.entrySet()){
                            loginIntent.putExtra(loginEntry.getKey(), loginEntry.getValue());
                        }

                        loginIntent.putExtra("finish_exit_page_animation", R.anim.ax);
                        Activity activity = com.airbnb.lottie.d.activityOf(context);
                        // Only a GifshowActivity can return the result to the callback, under
                        // request code 513.
                        if(activity instanceof GifshowActivity){
                            GifshowActivity gifshowActivity = (GifshowActivity)activity;
                            gifshowActivity.startActivityForCallback(loginIntent, 513, callback);
                            gifshowActivity.overridePendingTransition(R.anim.as, R.anim.af);
                        }else {
                            context.startActivity(loginIntent);
                            // Login still starts, but the stream fails at once, so the web intent
                            // is not emitted even if login succeeds.
                            emitter.onError(new IllegalStateException("context instanceof GifshowActivity is false"));
                        }
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                        emitter.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Public entry to the private toast for callers outside this class.
     */
    public static void showLoginRequiredToast() {
        showLoginAbortToast();
    }

    @Override
    public void dispatchEventListenerFromJsBridge(String eventName, String eventData) {
        // Runs before the registry is read so the module lookup below sees what it registers.
        BridgeCenter.runRegisterRunnable();
        BridgeFunctionRegistry registry = BridgeCenter.moduleRegistry;
        // With no EventBridgeModule registered, the event is dropped silently.
        if (registry.getBridge(EventBridgeModule.class) != null) {
            registry.getBridge(EventBridgeModule.class).dispatchGlobalEvent(eventName, eventData);
        }
    }

    @Override
    public void dispatchEventListenerFromJsBridge(View webView,String eventName, String eventData) {
        BridgeCenter.runRegisterRunnable();
        BridgeFunctionRegistry registry = BridgeCenter.moduleRegistry;
        if (registry.getBridge(EventBridgeModule.class) != null) {
            // Unlike the global overload, this targets the given web view only.
            registry.getBridge(EventBridgeModule.class).dispatchEvent(webView, eventName, eventData);
        }

    }
}
