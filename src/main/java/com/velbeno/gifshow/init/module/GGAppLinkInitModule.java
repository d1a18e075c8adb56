/*
 * On creation, registers the shared GGAppLinkInitData listener on the default EventBus and reads
 * the ad redirect deep link from cold-start config, using its cache when that is enabled. The code
 * continues only if a link is configured, an event has been received and
 * MmapCache.decorContextReady is still unset. It then sets the flag and logs the time elapsed
 * since GGAppLinkInitData.startTime. Unless the received app-link event was already consumed, it
 * opens the link through UriRouterActivity when the top activity is the home activity and at most
 * 5 seconds have passed. Destroying any activity unregisters the listener.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalrario.oversea.platform.router.ui.UriRouterActivity;
import com.velbeno.gifshow.api.home.HomePlugin;
import com.velbeno.gifshow.events.FBAppLinkEvent;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.log.MmapCache;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;

import app.launch2.BaseInitModule;

import java.util.concurrent.ConcurrentHashMap;

import abtest.ColdStartConfigHelper;

import org.greenrobot.eventbus.EventBus;

public class GGAppLinkInitModule extends BaseInitModule {

    public static boolean initialized;

    @Override
    public void onCreate() {
        EventBus.getDefault().register(GGAppLinkInitData.INSTANCE);
        ColdStartConfigHelper.keys.add("ad_redirect_deeplink");
        String adRedirectDeepLink;
        if (ColdStartConfigHelper.enabled) {
            ConcurrentHashMap cache = ColdStartConfigHelper.cache;
            Object cached = cache.get("ad_redirect_deeplink");
            if (cached != null) {
                adRedirectDeepLink = (String) cached;
            } else {
                adRedirectDeepLink = ColdStartConfigHelper.preferences.getString("ad_redirect_deeplink", "");
                cache.put("ad_redirect_deeplink", adRedirectDeepLink);
            }
        } else {
            adRedirectDeepLink = ColdStartConfigHelper.preferences.getString("ad_redirect_deeplink", "");
        }
        // Missing config reads as the default "", so there is no redirect to perform.
        if (TextUtils.isEmpty(adRedirectDeepLink)) {
            return;
        }
        if (MmapCache.decorContextReady) {
            return;
        }
        if (!GGAppLinkInitData.eventReceived) {
            return;
        }
        // The flag is set before the checks below, so later calls stop at the check above even
        // when one of those checks ends this call early.
        MmapCache.decorContextReady = true;
        final long currentTimeMillis = System.currentTimeMillis() - GGAppLinkInitData.startTime;
        LogManagerHolder.logManager.logEvent("gg_deeplink_time_cost", String.valueOf(currentTimeMillis));
        final FBAppLinkEvent appLinkEvent = GGAppLinkInitData.appLinkEvent;
        if (appLinkEvent != null && appLinkEvent.isConsumed()) {
            return;
        }
        final Activity topActivity = DeviceInfo2.getHostInterface().getTopActivity();
        if (PluginManager.get(HomePlugin.class).instanceOfHomeActivity(topActivity)) {
            // For example, an event that started 4,000 ms earlier redirects, but one that started
            // 6,000 ms earlier does not, and because the flag is already set no later call
            // retries.
            if (currentTimeMillis <= 5000L) {
                final Intent intent = new Intent(topActivity, UriRouterActivity.class);
                intent.setData(Uri.parse(adRedirectDeepLink));
                topActivity.startActivity(intent);
            }
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // This runs for every destroyed activity, so the shared listener is unregistered the first
        // time any activity is destroyed.
        EventBus.getDefault().unregister(GGAppLinkInitData.INSTANCE);
    }
}
