/*
 * Routes an incoming deep-link intent. When another live activity is on top, it first tries to
 * make itself translucent so that activity stays visible. It saves the system-recorded launch
 * referrer and passes the deep-link URI and the intent extras to a fixed chain of four
 * interceptors: web view, URI intent, bring-to-front and finish. Those interceptors decide where
 * the link goes and whether this screen closes. For page logging, a URI whose query has
 * activity_name is reported as a web view page, with that name added to the page params. Other
 * URIs reuse the log manager's current URL package params. finish chooses its exit animation from
 * the URI host or from intent extras.
 */
package com.dalrario.oversea.platform.router.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

import com.dalrario.oversea.platform.router.util.UriRouterUtils;
import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.log.LogMarker;
import com.velbeno.utility.TextUtils;

import app.device.DeviceInfo2;

import app.text.KotlinStrings;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import page.PageSpecProvider;

import app.deeplink.DeepLinkParser;

import app.testconfig.TestConfig;

import router.handler.BringToFrontHandler;
import router.handler.FinishHandler;
import router.handler.UriIntentHandler;
import router.handler.WebViewHandler;

import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;

import app.util2.GameUtils;

import app.logging2.AppLogger;

import app.util7.ActivityContentHelper;

public class UriRouterActivity extends GifshowActivity implements PageSpecProvider, LogMarker {

    @Override
    public String getPage2() {
        // Operation-activity links report the fixed web view page name; all others keep the
        // inherited page name.
        if (isFromOperationActivity(DeepLinkParser.getDeepLinkUri(getIntent()))) {
            return "H5_WEBVIEW_PAGE";
        }
        return super.getPage2();
    }

    @Override
    public String getPageParams() {
        Uri uri = DeepLinkParser.getDeepLinkUri(getIntent());
        String params = super.getPageParams();
        if (isFromOperationActivity(uri)) {
            if (TextUtils.isEmpty(params)) {
                params = "activity_name=" + GameUtils.getQueryParamOrEmpty(uri, "activity_name");
            } else {
                params =
                        params + "&activity_name=" + GameUtils.getQueryParamOrEmpty(uri, "activity_name");
            }
            return params;
        }
        LogManager2 logManager2 = LogManagerHolder.logManager;
        // Without a current URL package, the inherited params are returned unchanged; otherwise
        // that package's params are appended with "&".
        if (logManager2.getCurrentUrlPackage() == null) {
            return params;
        }
        if (TextUtils.isEmpty(params)) {
            params = logManager2.getCurrentUrlPackage().params;
        } else {
            params = params + "&" + logManager2.getCurrentUrlPackage().params;
        }
        return params;
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();

        // For ordinary links, the log manager's existing URL and element packages are applied
        // again on page entry; operation-activity links skip this.
        if (!isFromOperationActivity(DeepLinkParser.getDeepLinkUri(getIntent()))) {
            LogManager2 logManager2 = LogManagerHolder.logManager;
            if (logManager2.getUrlPackage() != null) {
                logManager2.withUrlPackage(logManager2.getUrlPackage());
            }
            if (logManager2.getElementPackage() != null) {
                logManager2.withElementPackage(logManager2.getElementPackage());
            }
        }
    }

    private boolean isFromOperationActivity(Uri uri) {
        // A null or opaque URI (such as "mailto:a") counts as not from an operation activity, so
        // query parameters are read only from hierarchical URIs.
        if (uri != null && uri.isHierarchical()) {
            return !TextUtils.isEmpty(GameUtils.getQueryParamOrEmpty(uri, "activity_name"));
        }

        return false;
    }

    @Override
    public String getUrl() {
        return "ks://uri_router";
    }

    /**
     * True when the host reports no top activity or a destroyed one, meaning nothing visible would
     * show behind this screen.
     */
    private boolean isFirstActivity() {
        Activity activity = DeviceInfo2.getHostInterface().getTopActivity();
        if (activity == null) {
            return true;
        }

        return activity.isDestroyed();
    }

    @Override
    public void finish() {
        super.finish();
        // Links with host "album" use fixed animations. Any other link uses the
        // finish_enter_page_animation and finish_exit_page_animation extras, where 0 means no
        // custom resource.
        if (getIntent() != null && getIntent().getData() != null
                && TextUtils.isEqual(getIntent().getData().getHost(), "album")) {
            overridePendingTransition(R.anim.as, R.anim.ax);
        } else {
            overridePendingTransition(getIntent().getIntExtra("finish_enter_page_animation", 0), getIntent()
                    .getIntExtra("finish_exit_page_animation", 0));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                uri.getScheme();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {

        // Translucency is attempted only when a live activity is on top, and it must happen before
        // super.onCreate sets up the window.
        if (!isFirstActivity()) {
            boolean converted;
            // API 30 and above offers the public setTranslucent, whose return value says whether
            // the conversion happened.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                converted = setTranslucent(true);
            } else {
                long time = System.currentTimeMillis();
                try {
                    // Below API 30 the activity is made translucent through the hidden convertToTranslucent method.
                    Method getOptions = Activity.class.getDeclaredMethod("getActivityOptions");
                    getOptions.setAccessible(true);
                    Object options = getOptions.invoke(this);

                    // The listener parameter type is found by scanning Activity's nested classes
                    // by simple name; if several match, the last one wins.
                    Class<?>[] classes = Activity.class.getDeclaredClasses();
                    Class<?> translucentConversionListenerClazz = null;

                    for (Class clazz : classes) {
                        if (KotlinStrings.contains(clazz.getSimpleName(),
                                "TranslucentConversionListener", false, 2)) {
                            translucentConversionListenerClazz = clazz;
                        }
                    }
                    Method convertToOpaque = Activity.class.getDeclaredMethod("convertToTranslucent",
                            translucentConversionListenerClazz, ActivityOptions.class);
                    convertToOpaque.setAccessible(true);
                    // A null listener is passed, so no completion callback is needed; the current
                    // activity options are passed through.
                    convertToOpaque.invoke(this, null, options);

                    converted = true;
                } catch (Throwable e) {
                    CrashReporter.reportCatchException(new IllegalStateException("failed to convertActivityToTranslucent", e));
                    converted = false;
                }
                long cost = System.currentTimeMillis() - time;
            }

            // A fully transparent background (color 0) is set only after a successful conversion,
            // so the activity behind stays visible.
            if (converted) {
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        }
        super.onCreate(bundle);
        ActivityContentHelper.setContentView(this, R.layout.a9);

        Intent intent = getIntent();
        String url = "";
        String scheme = "";
        String host = "";
        String path = "";
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                scheme = uri.getScheme();
                host = uri.getHost();
                path = uri.getPath();
                url = uri.toString();
                // Only the URL is logged; scheme, host and path are collected but routing uses the
                // deep-link URI below.
                AppLogger.INSTANCE.debug("UGUtils", "setUriRouterUrl: " + url);
                uri.getScheme();
            }
        }

        // Stays "UN_KNOW" when there is no intent, the API level is too low, or getReferrer
        // returns null; the value is handed to UriIntentHandler.
        String str = "UN_KNOW";
        if (getIntent() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Uri android_intent_extra_referrer = null;
                // A REFERRER extra that fails to unparcel, or is not a Uri, ends here with null
                // instead of crashing onCreate.
                try {
                    Intent intent2 = getIntent();
                    Parcelable parcelable;
                    try {
                        parcelable = intent2.getParcelableExtra("android.intent.extra.REFERRER");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        Bundle extras = intent2.getExtras();
                        Objects.toString(extras);
                        parcelable = null;
                    }
                    android_intent_extra_referrer = (Uri) parcelable;
                } catch (Exception e) {
                }
                String referStr = getIntent().getStringExtra("android.intent.extra.REFERRER_NAME");
                // Activity.getReferrer prefers these two extras over the referrer recorded by the
                // system, so they are removed first and then put back for the handlers.
                getIntent().removeExtra("android.intent.extra.REFERRER");
                getIntent().removeExtra("android.intent.extra.REFERRER_NAME");
                Uri refer = getReferrer();
                if (refer != null) {
                    str = refer.toString();
                }
                getIntent().putExtra("android.intent.extra.REFERRER", android_intent_extra_referrer);
                getIntent().putExtra("android.intent.extra.REFERRER_NAME", referStr);
            }
        }
        // Status and navigation bars are made fully transparent (color 0).
        getWindow().setNavigationBarColor(0);
        getWindow().setStatusBarColor(0);
        SharedPreferences sharedPreferences = TestConfig.prefs;
        // Order matters: the handlers are tried web view first and finish last.
        List<Interceptor2> handlers = new ArrayList<>();
        handlers.add(new WebViewHandler());
        handlers.add(new UriIntentHandler(str));
        handlers.add(new BringToFrontHandler());
        handlers.add(new FinishHandler());

        Uri uri = DeepLinkParser.getDeepLinkUri(getIntent());
        Intent intent3 = getIntent();
        List<String> uriList = UriRouterUtils.uriList;
        // Extras are null when there is no intent; the chain receives that null as is.
        Bundle bundle2 = null;
        if (intent3 != null) {
            bundle2 = intent3.getExtras();
        }
        Bundle bundle3 = bundle2;
        {
            if (handlers.size() > 0) {
                // Handler 0 is called directly, with a chain built with position 1, the deep-link
                // URI, this activity and the extras, and onCreate returns without further work.
                InterceptorChain interceptorChain = new InterceptorChain(handlers, 1, uri, this, bundle3);
                handlers.get(0).intercept(interceptorChain);
                return;
            }

            // With no handlers, an error toast is shown and the activity closes unless it is
            // already finishing.
            Toaster.makeTextRes(R.string.e7f);
            handlers.clear();
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
