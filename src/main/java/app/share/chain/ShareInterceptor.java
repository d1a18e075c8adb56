/*
 * Contract for one step of the share chain. intercept receives the chain context and is expected
 * to advance it exactly once. onChainComplete runs on the last step when status is negative.
 * onFinish reaches each interceptor when the chain finishes. ChainContext has no members;
 * implementations cast it to InterceptorChain to proceed.
 */
package app.share.chain;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

public interface ShareInterceptor {

    void intercept(ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform baseSharePlatform, ShareModel shareModel, ShareResponseConfig cacheConfig);

    void onFinish(ShareResponseConfig cacheConfig, ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform baseSharePlatform, ShareModel shareModel);

    void onChainComplete(ShareResponseConfig cacheConfig, ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform baseSharePlatform, ShareModel shareModel);

    public interface ChainContext {
    }
}
