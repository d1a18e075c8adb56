/*
 * Acts as a pass-through link in the share interceptor chain that reports the final outcome to an
 * optional listener. Interception forwards at once. onFinish builds a result map from the response
 * config, the platform and the model, then calls success, error or cancel on the listener based on
 * the response status.
 */
package app.share.chain;

import app.logging2.SocialLogger;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

import java.util.HashMap;

public class ShareCallbackInterceptor implements ShareInterceptor {
    /**
     * May be null; then onFinish only logs.
     */
    public final BaseSharePlatform.ShareListener callback;
    public ShareCallbackInterceptor(BaseSharePlatform.ShareListener listener) {
        callback = listener;
    }

    /**
     * Does no work before forwarding, so this class acts only in onFinish.
     */
    @Override
    public void intercept(ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform platform, ShareModel shareModel, ShareResponseConfig cacheConfig) {
        ((InterceptorChain) chainContext).proceed2();
    }

    /**
     * Left empty; the listener is notified from onFinish instead.
     */
    @Override
    public void onChainComplete(ShareResponseConfig cacheConfig, ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform platform, ShareModel shareModel) {

    }

    @Override
    public void onFinish(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform platform, ShareModel shareModel) {
        // toDescription runs before the callback null check, so shareModel must be non-null even
        // when there is no listener.
        SocialLogger.INSTANCE.infoWithTag("shareFeature","shareChainTag","ShareCallbackInterceptor onFinish ShareModel = "+shareModel.toDescription());
        if (callback != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The url goes under msg and expireTime under share_cost, next to the platform object.
            map.put("msg", shareInfo.url);
            map.put("share_cost", shareInfo.expireTime);
            map.put("sharePlatform",platform);
            // A shortened share hands its short link back to the caller.
            if (shareModel.shortened) map.put("shortUrl", shareModel.shareUrl);
                // Status 0 calls onSuccess, 1 calls onError with a generic exception, and any
                // other value, such as 2 or -1, calls onCancel.
                switch (shareInfo.status) {
                    case 0:
                        callback.onSuccess(platform,map);
                        break;
                    case 1:
                        callback.onError(new Exception("Unknown Exception"),map);
                        break;
                    default:
                        callback.onCancel(platform,map);
                        break;
                }

        }
    }
}
