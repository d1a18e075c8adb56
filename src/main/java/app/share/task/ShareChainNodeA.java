package app.share.task;

import app.share.chain.InterceptorChain;
import app.share.chain.ShareInterceptor;

import com.google.gson.JsonElement;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.TextUtils;

import h5game.H5Urls;

/**
 * The mini game's link: without a share url the game entrance route is taken, and the game and
 * its share query from the model's params go on it, as the game's share link is read back
 * ("gameId", "shareQuery").
 */
public class ShareChainNodeA implements ShareInterceptor {

    @Override
    public void intercept(ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel, ShareResponseConfig shareInfo) {
        String url = TextUtils.isEmpty(shareModel.shareUrl) ? H5Urls.gameUrl : shareModel.shareUrl;
        url = SharePlatformUtils.appendParam(url, "gameId", param(shareModel, "gameId"));
        shareModel.shareUrl = SharePlatformUtils.appendParam(url, "shareQuery", param(shareModel, "shareQuery"));
        ((InterceptorChain) chainContext).proceed2();
    }

    /** The model's share param as text, or null when it has none. */
    static String param(ShareModel shareModel, String key) {
        JsonElement value = shareModel.logParams.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Override
    public void onFinish(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }

    @Override
    public void onChainComplete(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }
}
