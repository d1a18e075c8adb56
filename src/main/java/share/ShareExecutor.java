/*
 * Chain step that performs the share through shareLinkText on the chosen platform and turns the
 * platform's outcome into a chain action. On success the chain proceeds. On cancel, status 2 and a
 * message are recorded in the chain's share info and the chain finishes. On error, the chain is
 * aborted with a message built from the throwable. The chain context is cast to InterceptorChain
 * in every callback, so it must be one.
 */
package share;

import aegon.chrome.base.LogStringBuilder;
import app.share.chain.InterceptorChain;
import app.share.chain.ShareInterceptor;
import com.velbeno.utility.Handlers;

import com.kuaishou.webkit.ToastRunnable;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.CopyLinkPlatform;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.ThrowableUtil;

import java.util.Map;

public class ShareExecutor implements ShareInterceptor {
    @Override
    public void intercept(ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel, ShareResponseConfig shareInfo) {
        BaseSharePlatform.ShareListener listener = new BaseSharePlatform.ShareListener() {
            @Override
            public void onSuccess(BaseSharePlatform sharedPlatform, Map<String, Object> map) {
                ((InterceptorChain) chainContext).proceed2();
                // Only copy-link shares post ToastRunnable.TOAST to the main handler, and only
                // after the chain has proceeded.
                if (platform instanceof CopyLinkPlatform) {
                    Handlers.MAIN_HANDLER.post(ToastRunnable.TOAST);
                }
            }

            @Override
            public void onCancel(BaseSharePlatform sharedPlatform, Map<String, Object> map) {
                // Reads the chain's own shareInfo, not the shareInfo parameter, and writes the
                // cancel result into it before finishing the chain.
                ShareResponseConfig shareInfo2 = ((InterceptorChain) chainContext).shareInfo;
                shareInfo2.status = 2;
                shareInfo2.url = "cancel by sdk";
                ((InterceptorChain) chainContext).finish();
            }

            @Override
            public void onError(Throwable th, Map<String, Object> map) {
                ChainContext chainContext2 = chainContext;
                // The message is a fixed prefix followed by ThrowableUtil's description of the
                // throwable.
                StringBuilder message = LogStringBuilder.create("perform share error:");
                message.append(ThrowableUtil.describe(th));
                ((InterceptorChain) chainContext2).abort(message.toString());
            }
        };
        // Set before the share starts, so the value is already in place when any listener callback
        // runs.
        shareInfo.retryCount = -1;
        // This method does not advance the chain itself; only the listener callbacks do.
        platform.shareLinkText(shareModel, listener);
    }

    /**
     * This step does nothing on finish or on chain completion.
     */
    @Override
    public void onFinish(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }

    @Override
    public void onChainComplete(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }
}
