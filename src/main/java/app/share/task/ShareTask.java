package app.share.task;

import app.share.chain.ShareCallbackInterceptor;
import app.share.chain.ShareInterceptor;
import app.share.chain.ShortenUrlInterceptor;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

import java.util.List;

import share.ShareExecutor;
import share.ShareUrlAppender;
import share.log.ShareLogInterceptor;

/**
 * One share on its way through the interceptor chain: the model, the platform it goes to, who
 * hears the outcome, and the result record the interceptors fill.
 */
public final class ShareTask {
    public final KwaiActivity activity;
    public final ShareModel shareModel;
    public final String shareItemType;
    public final ShareResponseConfig shareInfo = new ShareResponseConfig();
    public BaseSharePlatform platform;
    public BaseSharePlatform.ShareListener platformCallback;

    public ShareTask(KwaiActivity activity, ShareModel shareModel, String shareItemType) {
        this.activity = activity;
        this.shareModel = shareModel;
        this.shareItemType = shareItemType;
    }

    /**
     * The chain of a web page's share: the outcome to the caller, the share params on the url,
     * the share log, a short url, then the share itself.
     */
    public void addDefaultInterceptors(List<ShareInterceptor> interceptors) {
        if (platformCallback != null) {
            interceptors.add(new ShareCallbackInterceptor(platformCallback));
        }
        interceptors.add(new ShareUrlAppender());
        interceptors.add(new ShareLogInterceptor());
        interceptors.add(new ShortenUrlInterceptor());
        interceptors.add(new ShareExecutor());
    }
}
