/*
 * Shortens the share URL before the chain moves on, unless the item already has a short link or
 * shortening does not apply. When shortening runs, it first adds the shareEnter and kpn params to
 * the URL and to the model's share params. It then requests a short URL on the IO scheduler with a
 * ten-second timeout while a cancelable progress fragment is passed along. On the main scheduler
 * it writes the result back into the ShareModel. Early exits call proceed2 directly. On the
 * request path, proceed2 is called from the callback, and the request time is recorded in the
 * shared ShareResponseConfig.
 */
package app.share.chain;

import android.app.Activity;
import android.os.SystemClock;

import app.device.DeviceInfo2;
import app.logging2.SocialLogger;
import app.response.SharePanelResponse;
import app.response.ShareItemConfig;
import schedulers.AppSchedulers;
import app.share.api.ShortUrlApi;
import app.util7.ActivityContentHelper;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.dialog.ObservableBox;
import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.misc.ShortenUrlConsumer;
import com.velbeno.gifshow.zygote.share.misc.ShortenUrlErrorConsumer;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.TextUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ShortenUrlInterceptor implements ShareInterceptor {

    @Override
    public void intercept(ChainContext context, KwaiActivity kwaiActivity, BaseSharePlatform platform, ShareModel shareModel, ShareResponseConfig cacheConfig) {
         SocialLogger.INSTANCE.infoWithTag("shareFeature","shareChainTag","ShortenUrlInterceptor ShareModel = "+shareModel.toDescription());
        // Fails fast with NullPointerException when no platform is given.
        Objects.requireNonNull(platform);


        ShareItemConfig shareItemConfig = shareModel.shareItemConfig;
        // Skip shortening when the item config already has a short link and the model has a URL.
        if (shareItemConfig != null && !TextUtils.isEmpty(shareItemConfig.mShortlink) && !TextUtils.isEmpty(shareModel.shareUrl)) {
            ((InterceptorChain) context).proceed2();
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Set before the remaining checks, so it is 1 on every path after the short-link
            // check.
            cacheConfig.retryCount = 1;
            // && binds tighter than ||, so this skips when shortening is disabled, or when there
            // is no share URL and no signed URL to build. For example, an empty shareUrl with
            // useSignedUrl true still goes on to shorten.
            if (TextUtils.isEmpty(shareModel.shareUrl) && !shareModel.useSignedUrl || !shareModel.shortenEnabled) {
                ((InterceptorChain) context).proceed2();
                return;
            }
            // Captures context, cacheConfig, shareModel and the start time; the two consumers
            // passed to subscribe below are given this callback.
            SharePlatformUtils.ShareUrlCallback shareUrlCallback = new SharePlatformUtils.ShareUrlCallback() {
                @Override
                public void onSuccess(String str) {
                    Objects.requireNonNull(cacheConfig);
                    // Holds the request duration in elapsedRealtime milliseconds; for example,
                    // starting at 5000 and succeeding at 5300 gives 300.
                    cacheConfig.startTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                    ShareModel model = shareModel;
                    model.shortened = true;
                    // Keeps the unshortened URL in originalUrl and sets shortened, which
                    // ShareCallbackInterceptor reads to add shortUrl to its result map.
                    model.originalUrl = model.shareUrl;
                    model.shareUrl = str;
                    ((InterceptorChain) context).proceed2();
                }

                @Override
                public void onError(Throwable th) {
                    if (th instanceof KwaiException) {
                        ((KwaiException) th).getErrorCode();
                    }
                    Objects.requireNonNull(cacheConfig);
                }
                @Override
                public void onFinish() {
                    ((InterceptorChain) context).proceed2();
                }
            };
            Map<String, SharePanelResponse.SharePanelData> map = SharePlatformUtils.panelDataByKey;

            // With no top activity there are no resources for the progress message, so the request
            // is skipped and the chain continues with the URL unchanged.
            Activity environment = DeviceInfo2.getHostInterface().getTopActivity();
            if (environment != null) {
                NewProgressFragment newProgressFragment = new NewProgressFragment();
                newProgressFragment.setCancelable(true);
                newProgressFragment.progressStyle = 0;
                newProgressFragment.message = ActivityContentHelper.getString(environment.getResources(), R.string.cz9);
                newProgressFragment.progressType = 1;
                // The same two params go into both the URL sent for shortening and the model's
                // share params.
                String url = SharePlatformUtils.appendParam(shareModel.shareUrl, "shareEnter", String.valueOf(1));

                 url = SharePlatformUtils.appendParam(url,"kpn","SAMPLE_PRODUCT");
                shareModel.putShareParam("shareEnter", String.valueOf(1));
                shareModel.putShareParam("kpn", "SAMPLE_PRODUCT");
                // When useSignedUrl is set, the URL is rebuilt from the model by buildShareUrl and
                // the tagged url is not used. The call goes to ObservableBox.wrap with the
                // progress fragment, is subscribed on IO and observed on main, so the callback
                // methods run on the main thread.
                ObservableBox.wrap(ShortUrlApi.INSTANCE.getShortUrl(shareModel.useSignedUrl ? SharePlatformUtils.buildShareUrl(shareModel) : url, "").timeout(10L, TimeUnit.SECONDS), newProgressFragment, true)

                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.MAIN)
                        .subscribe(new ShortenUrlConsumer(shareUrlCallback,shareModel), new ShortenUrlErrorConsumer(shareUrlCallback));
            } else {
                ((InterceptorChain) context).proceed2();
            }
        }
    }

    @Override
    public void onChainComplete(ShareResponseConfig cacheConfig, ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform platform, ShareModel shareModel) {

    }

    @Override
    public void onFinish(ShareResponseConfig shareInfo, ShareInterceptor.ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform platform, ShareModel shareModel) {

    }
}
