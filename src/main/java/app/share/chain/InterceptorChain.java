/*
 * Runs a list of ShareInterceptor objects one at a time: proceed2 calls the interceptor at this
 * index and gives it a chain one step further on. Past the end, status becomes 0 and finish
 * notifies each interceptor through onFinish, then empties the list. abort instead sets status 1
 * and the url, reports the error, and finishes. The status in the shared ShareResponseConfig is
 * the outcome that onFinish handlers read.
 */
package app.share.chain;

import aegon.chrome.base.LogStringBuilder;

import app.core.AppServices;
import app.share.model.ShareErrorCode;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

import java.util.List;

/**
 * Each instance stands at one index. Proceeding builds the next instance at index + 1, so the
 * list, activity, platform, model and ShareResponseConfig are shared by the whole chain.
 */
public class InterceptorChain implements ShareInterceptor.ChainContext {

    public final List<ShareInterceptor> interceptors;
    public final int index;
    public final KwaiActivity activity;
    public final BaseSharePlatform platform;
    public final ShareModel shareModel;
    public final ShareResponseConfig shareInfo;
    /**
     * Counts proceed2 calls that reach the guard on this instance; any call after the first is
     * reported and goes no further.
     */
    public int callCount;

    public InterceptorChain(List<ShareInterceptor> interceptors, int index,
                            KwaiActivity activity, BaseSharePlatform platform,
                            ShareModel shareModel, ShareResponseConfig cacheConfig) {
        this.interceptors = interceptors;
        this.index = index;
        this.activity = activity;
        this.platform = platform;
        this.shareModel = shareModel;
        this.shareInfo = cacheConfig;
    }

    public final void finish() {
        // A negative status skips notification and leaves the list intact.
        if (shareInfo.status < 0) return;
        if (platform == null) return;
        for (ShareInterceptor i : interceptors) i.onFinish(shareInfo, this, activity, platform, shareModel);
        // Emptying the list means a later finish on any chain sharing it notifies no one.
        interceptors.clear();
    }

    public void proceed2() {
        KwaiActivity kwaiActivity = activity;
        BaseSharePlatform basePlatform = platform;
        ShareModel model = shareModel;
        ShareResponseConfig config = shareInfo;
        // Past the last interceptor: with 2 interceptors, the chain at index 2 marks success and
        // finishes.
        if (index >= interceptors.size()) {
            shareInfo.status = 0;
            finish();
            return;
        }

        // On the last interceptor, a negative status with a platform first calls onChainComplete
        // on every interceptor.
        if( index == interceptors.size() - 1
                && shareInfo.status < 0 && platform != null)
        {
                for (ShareInterceptor i : interceptors) {
                    i.onChainComplete(shareInfo, this, activity, platform, shareModel);

            }
        }
        // a chain instance may be proceeded only once
        if (++callCount > 1) {
            // The interceptor at index - 1 received this chain, so it is the one named in the
            // report.
            AppServices.reportShareError(LogStringBuilder.create("uri interceptor ").append(interceptors.get(index - 1)).append(" must call proceed() exactly once").toString(), ShareErrorCode.CHAIN_ERROR_REPEAT);
            return;
        }
        // The next chain shares the list and all context objects; only the index moves up by one.
        InterceptorChain chain = new InterceptorChain(interceptors, index + 1, kwaiActivity, basePlatform, model, config);
        interceptors.get(index).intercept(chain, kwaiActivity, basePlatform, model, config);
    }

    public void abort(String url) {
        // Status 1 is the value ShareCallbackInterceptor turns into onError.
        shareInfo.status = 1;
        shareInfo.url = url;
        AppServices.reportShareError(url, ShareErrorCode.CHAIN_ERROR);
        finish();
    }
}
