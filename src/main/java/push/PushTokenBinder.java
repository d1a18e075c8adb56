/*
 * Sends the device's push token to the server's bind endpoint, skipping empty tokens and, unless
 * forced, a token equal to the one stored after the last successful bind. The API service is
 * created lazily in a shared static holder. An A/B flag, read through an optional shared cache,
 * picks which retry strategy wraps the request. On success the token is stored in preferences;
 * errors go to PushBindErrorLogger.
 */
package push;

import request.RequestTransformer;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.api.ApiServiceFactory;

import app.device.DeviceInfo2;

import app.log.LogHolder;

import app.reflect3.PushApiHolder;

import app.response.BaseResponse;

import app.storage3.BaseStatReporter;

import abtest.AbTestConfig;

import app.util7.RetryPolicy;
import app.util7.RetryWithDelayFunction;

import com.velbeno.gifshow.zygote.push.api.PushApiService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenBinder {
    public static final void bindToken(boolean force, final String token) {
        BaseStatReporter.logSimpleEvent("start bindToken", new StringBuilder("did：").append(DeviceInfo2.osName).toString());
        if (TextUtils.isEmpty(token)) {
            BaseStatReporter.logSimpleEvent("bindToken", "token is null");
            return;
        } else if (!force && Intrinsics.areEqual(token, ((SharedPreferences) LogHolder.preferences.getValue()).getString("sp_push_register_token", null))) {
            BaseStatReporter.logSimpleEvent("bindToken", "渠道重复注册：Token未变");
            return;
        } else {
            BaseStatReporter.logSimpleEvent("bindToken", "push token bind start");
            // Created on first use and reused by later calls.
            if (PushApiHolder.service == null) {
                PushApiHolder.service = (PushApiService) ApiServiceFactory.create(PushApiService.class);
            }
            Observable observable = RequestTransformer.transform(PushApiHolder.service.pushBind("firebase", token, ""));
            // Records the experiment key as requested before its value is read.
            AbTestConfig.requestedKeys.add("EnableWeakNetworkRetry");
            boolean weakNetworkRetry;
            // Cached values are reused when the cache is enabled.
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("enable_weak_network_retry");
                if (cached != null) {
                    weakNetworkRetry = (Boolean) cached;
                } else {
                    // On a cache miss, preferences are read (default false) and the result is
                    // cached for later binds.
                    weakNetworkRetry = AbTestConfig.preferences.getBoolean("enable_weak_network_retry", false);
                    cache.put("enable_weak_network_retry", weakNetworkRetry);
                }
            } else {
                weakNetworkRetry = AbTestConfig.preferences.getBoolean("enable_weak_network_retry", false);
            }
            // Both strategies get the same arguments; the flag only changes which class handles
            // retries.
            observable.retryWhen(weakNetworkRetry ? new RetryPolicy(3, 10000) : new RetryWithDelayFunction(3, 10000)).subscribe(new Consumer() {
                @Override
                public void accept(Object result) {
                    BaseResponse response = (BaseResponse) result;
                    ((SharedPreferences) LogHolder.preferences.getValue()).edit().putString("sp_push_register_token", token).apply();
                    BaseStatReporter.logSimpleEvent("bindToken", "push token bind success");
                }
            }, PushBindErrorLogger.INSTANCE);
        }
    }
}
