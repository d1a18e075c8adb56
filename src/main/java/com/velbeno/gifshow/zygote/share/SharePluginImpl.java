/*
 * Opens a share panel for a mini-game and sends a chosen target straight to its platform.
 * shareDemo builds the panel and hands clicks to a forward-item handler. The static
 * shareToPlatform exposes the private doShareToPlatform, which builds a direct ShareRequest with
 * no panel and passes it to ShareHandler. putGameId stores the game id on a model under the
 * 'gameId' param.
 */
package com.velbeno.gifshow.zygote.share;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ISharePlugin;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import app.share.forward.ChannelShareHandler;
import app.share.forward.ForwardItemClickHandler;

import java.util.Map;

public class SharePluginImpl implements ISharePlugin {

    @Override
    public void shareDemo(KwaiActivity mActivity) {
        SharePanels.SharePanelBuilder builder = new SharePanels.SharePanelBuilder(mActivity);
        // type and shareItemType match the values doShareToPlatform sets, so the panel and the
        // later share use the same mini-game values.
        builder.type = "MINI_GAME";
        builder.shareItemType = "mini_game";
        builder.showPermissionTips = true;
        builder.panelListener = new SharePanelListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
        // Panel clicks go to this handler, which receives this plugin, the activity and a fixed id
        // string.
        builder.forwardItemClickListener = new ForwardItemClickHandler(
                this,
                mActivity,
                "1000717"
        );
        // Nothing happens until subscribe; the shown fragment and any error both reach empty
        // lambdas.
        SharePanels.showPanel(builder).subscribe(sharePlatformsFragment -> {
        }, throwable -> {
        });
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    private static void setGameId(String gameId, ShareModel shareModel) {
        shareModel.putParam("gameId", gameId);
    }

    private void doShareToPlatform(final KwaiActivity activity,
                                   final String gameId,
                                   ShareTarget target,
                                   int position) {
        ShareHandler.ShareRequest request = new ShareHandler.ShareRequest(activity);
        request.type = "MINI_GAME";
        request.shareItemType = "mini_game";
        request.platformName = target.mPlatformName;
        // The model is built with no panel and marked as a direct share to the target's platform.
        request.showPanel = false;
        request.directShare = true;
        // ChannelShareHandler receives the model, with the game id it was given, before the chain
        // runs.
        request.modelCallback = new ChannelShareHandler(gameId);
        request.platformCallback = new BaseSharePlatform.ShareListener() {
            @Override
            public void onSuccess(BaseSharePlatform platform, Map<String, Object> map) {

            }

            @Override
            public void onCancel(BaseSharePlatform platform, Map<String, Object> map) {

            }

            @Override
            public void onError(Throwable throwable, Map<String, Object> map) {

            }
        };
        ShareHandler.share(request);
    }

    public static void putGameId(String gameId, ShareModel shareModel) {
        setGameId(gameId, shareModel);
    }

    public static void shareToPlatform(
            SharePluginImpl sharePlugin,
            final KwaiActivity activity,
            final String gameId,
            ShareTarget target,
            int position
    ) {
        sharePlugin.doShareToPlatform(activity, gameId, target, position);
    }


}
