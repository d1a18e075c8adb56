/*
 * Handles a short-link API response for a share. A result of 1 counts as success: the short link
 * is logged and passed to onSuccess. Any other result is wrapped in a KwaiException built from its
 * code and message, then sent to onError followed by onFinish. With a null listener nothing
 * happens, not even a change to the ShareModel.
 */
package com.velbeno.gifshow.zygote.share.misc;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

import app.logging2.SocialLogger;
import network.ApiResponse;
import shortlink.ShortenUrlResponse;

public class ShortenUrlConsumer implements Consumer<ApiResponse<ShortenUrlResponse>> {
    public final SharePlatformUtils.ShareUrlCallback listener;
    public final ShareModel shareModel;

    @Override
    public void accept(ApiResponse<ShortenUrlResponse> socialShortenResponse) {
        if (listener == null) {
            return;
        }

        if (socialShortenResponse.result == 1) {
            SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag",
                new StringBuilder("createShortenUrl shortLink = ").append(socialShortenResponse.body.mShortlink)
                    .toString());
            // The model's description is replaced only when useShortLinkDescription is set. This
            // happens before onSuccess, so the callback already sees the new text.
            if (shareModel.useShortLinkDescription)
                shareModel.description = socialShortenResponse.body.mDescription;
            listener.onSuccess(socialShortenResponse.body.mShortlink);
        } else {
            KwaiException e = new KwaiException(new ApiResponse<>(null, socialShortenResponse.result, socialShortenResponse.errorMessage, null, 0L, 0L));
            listener.onError(e);
            listener.onFinish();
        }
    }

    public ShortenUrlConsumer(SharePlatformUtils.ShareUrlCallback listener, ShareModel shareModel) {
        this.listener = listener;
        this.shareModel = shareModel;
    }
}
