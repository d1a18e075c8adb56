/*
 * Fails the selected-feed request fast when the device has no network, instead of sending it. A
 * remote switch, read from preferences and optionally cached, decides whether the check runs. When
 * it runs and the device is offline, the interceptor logs an event, schedules a background
 * connectivity check for the request host while retries remain, and throws NoNetworkException. All
 * other requests, and feed requests while online, proceed normally.
 */
package com.velbeno.gifshow.init.network;

import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.gifshow.log.LogManagerHolder;
import app.network2.DefaultNetworkConfig.NoNetworkException;

import app.device.DeviceInfo2;

import app.text.KotlinStrings;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import abtest.HotStartConfigHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import threads.ActivityStack;

import netcheck.NoNetworkCheckTask;

public final class NoNetworkInterceptor implements Interceptor {
    /**
     * Caps the background checks at five per interceptor instance. It is never reset, so after
     * five offline feed requests, later ones still fail but schedule no check.
     */
    public int remainingRetries = 5;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean enabled = false;
        if (KotlinStrings.contains(request.url().encodedPath(), "o/feed/selected", false, 2)) {
            // Records the switch name in the helper's key collection each time a feed request
            // reads it.
            HotStartConfigHelper.keys.add("enableNoNetworkInterceptor");
            boolean booleanValue;
            // 开启缓存时优先读取缓存的开关值，未命中则读取后写入缓存
            if (HotStartConfigHelper.enabled) {
                ConcurrentHashMap cache = HotStartConfigHelper.cache;
                Object cached = cache.get("enableNoNetworkInterceptor");
                if (cached != null) {
                    booleanValue = (Boolean) cached;
                } else {
                    booleanValue = HotStartConfigHelper.preferences.getBoolean("enableNoNetworkInterceptor", true);
                    cache.put("enableNoNetworkInterceptor", booleanValue);
                }
            } else {
                // The switch defaults to true, so the check runs unless preferences turn it off.
                booleanValue = HotStartConfigHelper.preferences.getBoolean("enableNoNetworkInterceptor", true);
            }
            if (booleanValue) {
                enabled = true;
            }
        }
        if (enabled && !NetworkUtils2.isNetworkConnected(DeviceInfo2.getApplication())) {
            // Holds the request host, not its path; the background check task receives it.
            String path = request.url().host();
            LogManagerHolder.logManager.logCustomEvent("NoNetworkConnectedCheck", "null");
            if (this.remainingRetries > 0) {
                this.remainingRetries--;
                NoNetworkCheckTask checkNetworkTask = new NoNetworkCheckTask(path);
                ActivityStack.getExecutor().submit(checkNetworkTask);
            }
            throw new NoNetworkException();
        } else {
            return chain.proceed(request);
        }
    }
}
