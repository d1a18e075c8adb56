/*
 * Helpers for opening in-app web pages and reading tab selections from launch intents. rewriteUrl
 * runs a URL through the registered rewriter, if there is one. createLaunchModel uses it to build
 * a launch builder with default colors, headers, progress and top-bar settings. createWebIntent
 * turns the finished model into either a redirect intent or an explicit intent for the plugin's
 * web activity. The class also acts as a HookListener that sends hook failures to the crash
 * reporter.
 */
package app.web;

import aegon.chrome.base.o_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.util.YodaStringUtils;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.api.rn.Krn;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.log.AppUtils2;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.hooks.HookListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import app.connection.Intrinsics;

import urlrewrite.UrlRewriteRegistry;
import urlrewrite.UrlRewriter;

import app.logging2.LogManager3;

import env.AppEnvInfo;
import store.CacheStore;
import color.ColorUtils;
import app.testconfig.TestConfig;
import app.hardware.AppContextHolder;

public class WebUtils implements HookListener {
    public static boolean initialized;

    public static final WebUtils INSTANCE = new WebUtils();
    public static final int[] EMPTY_INT_ARRAY = {};
    public static final int[] EMPTY_FLAGS = new int[0];
    public static final int[] EMPTY_IDS = new int[0];
    public static final WebUtils SHARED_INSTANCE = new WebUtils();



    public WebUtils() {
    }

    /**
     * Defaults to true both when no cache store is available and when the stored flag is absent.
     */
    public static final boolean isCorsCookieEnabled() {
        AppEnvInfo appEnvInfo = AppEnvInfo.INSTANCE;
        CacheStore store = AppEnvInfo.cacheStore;
        return store != null ? CacheStore.StoreOps.getBoolean(store, null, "yoda_cors_cookie_enable", true, 1, null) : true;
    }


    /**
     * Keeps the input when no rewriter is registered or when the rewriter returns null, so a
     * rewriter that returns null for "a" leaves "a" unchanged.
     */
    public static final String rewriteUrl(String raw) {
        UrlRewriter rewriter = UrlRewriteRegistry.Holder.INSTANCE.get();
        if (rewriter != null) {
            String rewritten = rewriter.rewrite(raw);
            if (rewritten != null) {
                raw = rewritten;
            }
        }
        return raw;
    }


    /**
     * Returns the tab name and any other query parameters. The name is "Home" when the intent is
     * null, has no data URI, or has no tab parameter.
     */
    public static final Pair<String, Bundle> getTabFromIntent(Intent intent) {
        String tabName;
        Bundle bundle = null;
        if (intent == null) {
            return new Pair<>("Home", (Bundle) null);
        }
        Uri data = intent.getData();
        if (data != null) {
            String tab = com.facebook.appevents.n.queryParameter(data, "tab");
            if (tab != null) {
                LogManager3.INSTANCE.info("MainActivityLog", o_2.concat("getBottomNameFromIntent tab=", tab));
                Set set = com.facebook.appevents.n.queryParameterNames(data);
                if (set != null) {
                    // A Bundle is created only when there are more query names than tab alone, so
                    // "?tab=x" yields ("x", null) and "?tab=x&id=5" yields ("x", {id: "5"}).
                    if (set.size() > 1) {
                        bundle = new Bundle();
                        for (Object key : set) {
                            // Skips the tab key so the Bundle holds only the extra parameters.
                            if (!Intrinsics.areEqual((String) key, "tab")) {
                                String value = com.facebook.appevents.n.queryParameter(data, (String) key);
                                LogManager3.INSTANCE.info("MainActivityLog", "getBottomNameFromIntent params:" + key + '=' + value);
                                bundle.putString((String) key, value);
                            }
                        }
                        tabName = tab;
                    } else {
                        tabName = tab;
                    }
                } else {
                    tabName = tab;
                }
            } else {
                tabName = "Home";
            }
            return new Pair<>(tabName, bundle);
        }
        return new Pair<>("Home", bundle);
    }

    /**
     * 创建基础 LaunchModel
     *
     * @param url         跳转地址
     */
    public static final LaunchModel.Builder createLaunchModel(String url) {
        // The builder gets the rewritten URL, but the hideNavBar check below parses the original
        // url argument.
        LaunchModel.Builder builder = new LaunchModel.Builder(rewriteUrl(url));
        Map<String, String> mapHeader = new HashMap<>();
        // Sends a trace-context header with every page built here, through the headers assignment
        // below.
        mapHeader.put("trace-context", TestConfig.getLaneIdJson());
        builder.titleColor = ColorUtils.toColorString(AppUtils2.getColorById(R.color.acu));
        // -1 is the ARGB int 0xFFFFFFFF, so the top bar and web view backgrounds default to opaque
        // white.
        builder.topBarBgColor = ColorUtils.toColorString(-1);
        builder.webViewBgColor = ColorUtils.toColorString(-1);
        if (ColorUtils.isEmpty("") || YodaStringUtils.isEmpty("")) {
            builder.statusBarColorType = "";
        }
        builder.setEnableProgress(true);
        builder.enableErrorPage = Boolean.TRUE;
        builder.setTopBarStyle("default");
        builder.headers = mapHeader;
        // The emptiness check avoids parsing an empty URL, and only the exact value "1" switches
        // the top bar to the fixed position.
        if (!TextUtils.isEmpty(url) && TextUtils.equals(AppContextHolder.getQueryParam(Uri.parse(url), "hideNavBar"), "1")) {
            builder.setTopBarPosition("fixed");
        }
        return builder;
    }

    public static final Intent createWebIntent(Context context, LaunchModel model) {
        Krn krn = Krn.INSTANCE;
        // Redirect URLs get an intent built from the URL instead of the web activity, and the
        // model's other settings are not passed along.
        if (krn.isRedirectUrl(model.getUrl())) {
            Intent findIntentByWebUrl = krn.buildIntentByWebUrl(context, model.getUrl());
            Intrinsics.checkNotNull(findIntentByWebUrl);
            return findIntentByWebUrl;
        }
        Class kwaiWebClass = PluginManager.get(WebViewPlugin.class).getKwaiWebClass();
        // Stores both the monotonic elapsed time and the wall-clock time at creation, so the
        // receiver can measure launch delay without being affected by clock changes.
        return new Intent(context, kwaiWebClass)
            .putExtra("userIntentRealTime", SystemClock.elapsedRealtime())
            .putExtra("userIntentTimestamp", System.currentTimeMillis())
            .putExtra("model", model);
    }

    @Override
    public void onError(String message, Throwable error) {
        // Only the throwable's message is reported, with a fixed prefix; the message parameter is
        // not included.
        CrashReporter.logException(new StringBuilder("stack size hack failed: ").append(error.getMessage()).toString());
    }
}
