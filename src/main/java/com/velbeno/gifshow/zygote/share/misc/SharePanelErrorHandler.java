/*
 * Turns a failed share-panel config request into a default value. The throwable is logged under
 * the "shareFeature"/"shareChainTag" tags, and an Observable emitting one new, empty
 * SharePanelData is returned. A stream that resumes with it therefore continues with default data
 * rather than ending in the error.
 */
package com.velbeno.gifshow.zygote.share.misc;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import app.logging2.SocialLogger;
import app.response.SharePanelResponse;

public final class SharePanelErrorHandler implements Function {
    public static final SharePanelErrorHandler INSTANCE;

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        Map<String, SharePanelResponse.SharePanelData> panelDataByKey = SharePlatformUtils.panelDataByKey;
        SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag",
            androidx.fragment.app.b_2.appendStackTrace(error, new StringBuilder("requestSharePanelConfig exp = ")));
        if (error instanceof KwaiException) {
            ((KwaiException) error).getErrorCode();
        }
        return Observable.just(new SharePanelResponse.SharePanelData());
    }

    static {
        // A single stateless instance, created once in the static initializer.
        INSTANCE = new SharePanelErrorHandler();
    }
}
