/*
 * Kotlin one-argument lambda run when a reward ad request fails. It writes the error code and
 * message to the track log under the loader's track id. It then reports an alliance_request_finish
 * custom event with success and has_riaid set to 0, and finally passes the error to the load
 * listener from the loader's config. Any throwable, including the checked JSONException that put
 * may throw, is rethrown unchanged.
 */
package com.kwai.network.core;

import kotlin.Unit;

import org.json.JSONObject;

import app.connection.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class RewardFailureCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    public final RewardAdLoader loader;

    public RewardFailureCallback(RewardAdLoader x) {
        // The 1 is the lambda's arity, matching Function1.
        super(1);
        this.loader = x;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            aderror.AdError adError = (aderror.AdError) obj;
            Intrinsics.checkNotNullParameter(adError, "it");
            TrackLogger.instance.error(loader.trackId, "reward request failed code = " + adError.getCode() + " msg = " + adError.getMsg());
            // Always a boxed zero, so the null check below passes and creative_id is always
            // written as 0.
            Long creativeId = 0L;
            String adTrackId = loader.trackId;
            String msg = adError.getMsg();
            JSONObject requestEvent = new JSONObject();
            requestEvent.put("success", 0);
            requestEvent.put("has_riaid", 0);
            if (msg != null) {
                requestEvent.put("msg", msg);
            }
            if (adTrackId != null) {
                requestEvent.put("track_id", adTrackId);
            }
            if (creativeId != null) {
                requestEvent.put("creative_id", creativeId.longValue());
            }
            AllianceSdk.logger.logCustomEvent("alliance_request_finish", requestEvent);
            // Runs only after the event is logged; if building the JSON throws, the listener is
            // never told.
            this.loader.config.getAdLoadListener().onAdLoadFailed(this.loader.trackId, adError);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable leaves unwrapped and the method
        // never returns normally.
        throw (T) thrown;
    }
}
