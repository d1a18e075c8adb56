/*
 * Sets up a data-centre host selector and resolves host names through it. initialize configures
 * Godzilla logging, then loads the router preferences and the raw default host list. It builds a
 * KwaiIDCSelector around a speed tester on the configured path. If that construction throws, a
 * FallbackResolver over the same raw list is used instead, and in both cases the current API_HTTPS
 * host is reported with a "cache" or "native" tag. resolveHost only returns a host once initialize
 * has set one of the two sources; before that it returns null.
 */
package tortafen;

import android.content.Context;
import android.content.SharedPreferences;

import dex.values.FallbackResolver;

import com.airbnb.lottie.d;
import com.kuaishou.godzilla.Godzilla;
import com.kuaishou.godzilla.idc.IDCSpeedTester;
import com.kuaishou.godzilla.idc.KwaIDCSpeedTestCallback;
import com.kuaishou.godzilla.idc.KwaiDefaultIDCStorage;
import com.kuaishou.godzilla.idc.KwaiIDCHost;
import com.kuaishou.godzilla.idc.KwaiIDCSelector;

import app.bundle.InstallerSourceHelper;
import app.bundle.PlayerStateCreator;

import app.config.AppConfig;
import app.config.AppGlobals;
import app.connection.Intrinsics;
import net.fendarel.RouterHost;

import okhttp3.OkHttpClient;

public final class IdcSelectorInitializer {

    /**
     * Handed to the selector built in initialize.
     */
    public final KwaIDCSpeedTestCallback speedTestCallback;
    public KwaiIDCSelector selector;

    /**
     * Assigned only when no selector could be built, so at most one of selector and fallback is
     * used for lookups.
     */
    public FallbackResolver fallback;

    public final void initialize() {
        boolean debug = AppGlobals.debug;
        Godzilla.setDebug(debug);
        Godzilla.setLogger(InstallerSourceHelper.SOURCE_RESOLVER);
        Godzilla.initialize(PlayerStateCreator.TWO_CREATOR);

        AppGlobals.PreferenceProvider preferenceProvider = AppGlobals.preferenceProvider;
        if (preferenceProvider == null) {
            // The following throw null keeps this branch from falling through even if
            // throwLateinit returned.
            Intrinsics.throwLateinit("preferenceProvider");
            throw null;
        }
        Context context = AppGlobals.context;
        if (context == null) {
            Intrinsics.throwLateinit("context");
            throw null;
        }

        AppConfig instance = d.v0;
        // A missing config and a null preference name both fall back to "router".
        String preferenceName =  instance != null ? instance.getPreferenceName() : null;
        if (preferenceName == null) {
            preferenceName = "router";
        }

        SharedPreferences sharedPreferences = preferenceProvider.getPreferences(context, preferenceName);

        // Only when AppGlobals.debug is set are writes wrapped so that int, string and string-set
        // puts get logged.
        if (debug) {
            sharedPreferences = new LoggingSharedPreferences(sharedPreferences);
        }


        Context context2 = AppGlobals.context;
        if (context2 == null) {
            Intrinsics.throwLateinit("context");
            throw null;
        }
        RawHostListStorage storage = new RawHostListStorage(context2);

        String path = AppGlobals.path;
        if (path == null) {
            Intrinsics.throwLateinit("path");
            throw null;
        }

        // An empty configured path falls back to the default speed-test path, while a null one
        // throws above.
        if (path.length() == 0) {
            path = "/rest/o/system/speed";
        }

        KwaiIDCSelector selector = null;
        // Any Throwable in here, including the lateinit error for a missing OkHttpClient, is
        // swallowed and leaves selector null, which selects the fallback below.
        try {
            OkHttpClient okHttpClient = AppGlobals.okHttpClient;
            if (okHttpClient == null) {
                Intrinsics.throwLateinit("okHttpClient");
                throw null;
            }
            selector = new KwaiIDCSelector(new IDCSpeedTester(okHttpClient, path), speedTestCallback, new KwaiDefaultIDCStorage(sharedPreferences, storage, "idc"));
        } catch (Throwable ignored) {

        }
        this.selector = selector;

        if(selector != null) {
            // Reports the host the selector already holds for API_HTTPS, tagged "cache".
            KwaiIDCHost host = selector.getHost("API_HTTPS");
            if(host != null) {
                AppConfig instance4 = d.v0;
                if(instance4 != null) {
                    instance4.reportHost(host.mDomain, "cache");
                }
            }
        }

        if(this.selector == null) {
            fallback = new FallbackResolver(storage);
            RouterHost routerHost = fallback.resolve("API_HTTPS");
            if(routerHost != null) {
                AppConfig instance3 = d.v0;
                if(instance3 != null) {
                    instance3.reportHost(routerHost.host, "native");
                }
            }
        }
    }



    public IdcSelectorInitializer(KwaIDCSpeedTestCallback speedTestCallback) {
        this.speedTestCallback = speedTestCallback;
    }


    /**
     * When a selector exists its answer is final: a missing host returns null without asking the
     * fallback.
     */
    public final RouterHost resolveHost(String url) {
        // url must be non-null; the error message names the parameter "name".
        Intrinsics.throwNullPointerIfNull(url, "name");
        if (this.selector != null) {
            KwaiIDCHost kwaiIDCHost = this.selector.getHost(url);
            if (kwaiIDCHost != null) {
                return new RouterHost(kwaiIDCHost.mDomain, kwaiIDCHost.mIsHttps);
            }
            return null;
        }
        FallbackResolver nativeChecker = this.fallback;
        if (nativeChecker != null) {
            return nativeChecker.resolve(url);
        }
        return null;
    }
}
