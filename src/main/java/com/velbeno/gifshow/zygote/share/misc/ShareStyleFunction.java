/*
 * Maps a string emitted upstream into a share-style request. apply passes that string, the two
 * keys, client info, the share model's style fields and the extra string to
 * ShareApiHolder.service.getShareStyle. The request is cut off after 3 seconds and wrapped by
 * ObservableBox.withProgress with the progress fragment. Its subscription is delayed by 150 ms,
 * and the result is passed through PrefsWriter.wrap and returned.
 */
package com.velbeno.gifshow.zygote.share.misc;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.dialog.ObservableBox;
import com.velbeno.gifshow.fragment.NewProgressFragment;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import rxutil.PrefsWriter;
import shareapi.ShareApiHolder;
import util.ClientInfo;

public final class ShareStyleFunction implements Function {
    public final String platformKey;
    public final String styleKey;
    public final ShareModel shareModel;
    public final String extra;
    public final NewProgressFragment progressFragment;


    @Override
    public final Object apply(Object response) {
        String key1 = this.platformKey;
        String key2 = this.styleKey;
        ShareModel model = this.shareModel;
        String extra = this.extra;
        NewProgressFragment progress = this.progressFragment;
        // The upstream value must be a String; it is cast here and sent as the first request
        // argument.
        String dline = (String) response;
        // Order matters: timeout is applied to the request alone, so the 150 ms subscription delay
        // does not count toward the 3 s limit. A request slower than 3 s ends with a
        // TimeoutException.
        return PrefsWriter.wrap(
            ObservableBox.withProgress(
                ShareApiHolder.service.getShareStyle(
                    dline,
                    key1,
                    key2,
                    ClientInfo.get(),
                    model.shareStyleBiz,
                    model.shareStyleId,
                    model.shareStyleType,
                    extra,
                    model.shareStyleExtra
                ).timeout(3L, TimeUnit.SECONDS),
                progress,
                false
            ).delaySubscription(150L, TimeUnit.MILLISECONDS));
    }

    public ShareStyleFunction(String platformKey, String styleKey, ShareModel shareModel, String extra, NewProgressFragment progressFragment) {
        this.platformKey = platformKey;
        this.styleKey = styleKey;
        this.shareModel = shareModel;
        this.extra = extra;
        this.progressFragment = progressFragment;
    }
}
