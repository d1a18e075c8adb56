/*
 * Reports a failed short-link request. The throwable is always logged under the
 * "shareFeature"/"shareChainTag" tags. Then, only if a listener was given, onError is called
 * followed by onFinish.
 */
package com.velbeno.gifshow.zygote.share.misc;

import io.reactivex.functions.Consumer;
import app.logging2.SocialLogger;

public class ShortenUrlErrorConsumer implements Consumer<Throwable> {
    public final SharePlatformUtils.ShareUrlCallback listener;

    public ShortenUrlErrorConsumer(SharePlatformUtils.ShareUrlCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) {
        SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag",
            androidx.fragment.app.b_2.appendStackTrace(throwable, new StringBuilder("createShortenUrl throwable = ")));
        if (listener != null) {
            listener.onError(throwable);
            listener.onFinish();
        }
    }
}
