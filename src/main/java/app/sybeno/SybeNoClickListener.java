/*
 * Handles a tap on one forward/share target for a mini-game: it builds a share request that skips
 * the panel and shares directly, then fills the share model with game details once that model is
 * ready. After handing the request to ShareHandler, it logs the click, builds one JSON payload of
 * game and target fields, and sends that same payload to the stats logger, the relay publish
 * manager and the web-view bridge. The activity, share controller and game params are fixed at
 * construction and read on every click.
 */
package app.sybeno;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;
import com.velbeno.gifshow.minigame.tellefen.playstation.event.ShareResultEvent;
import com.velbeno.gifshow.zygote.share.ShareHandler;
import com.velbeno.gifshow.zygote.share.misc.OnForwardItemClickListener;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.connection.Intrinsics;
import app.eventbus.EventHub;
import params.ElementParams;
import game.stats.FrogGameStats;
import me.GameParams;
import tellefen.service.RelayPublishManager;

import org.json.JSONObject;

public final class SybeNoClickListener implements OnForwardItemClickListener {

    public final ZtGameTransitLaunchExpandActivity activity;
    public final ShareController shareController;
    public final GameParams gameParams;

    public SybeNoClickListener(ZtGameTransitLaunchExpandActivity activity, ShareController processor, GameParams gameParams) {
        this.activity = activity;
        this.shareController = processor;
        this.gameParams = gameParams;
    }

    @Override
    public boolean intercept(ShareTarget target) {
        ZtGameLog.i("ZtSybeNoProcessor", "intercept");
        // Returns false for every target; the only other effect is the log line.
        return false;
    }

    @Override
    public void onForwardItemClick(final ShareTarget shareTarget, final int position) {
        ShareHandler.ShareRequest shareRequest = new ShareHandler.ShareRequest(this.activity);
        shareRequest.type = "MINI_GAME";
        shareRequest.shareItemType = "mini_game";
        // Stays null and is only used further down as the platform name for the result event when
        // no target was given.
        String str3 = null;
        // With a null target the platform name is null.
        shareRequest.platformName = shareTarget != null ? shareTarget.mPlatformName : null;
        shareRequest.showPanel = false;
        shareRequest.directShare = true;
        shareRequest.platformCallback = this.shareController.shareCallback;
        final GameParams gameParams = this.gameParams;
        final ShareController shareController = this.shareController;
        // Runs when ShareHandler supplies the model, not during this method's own steps; it reads
        // the final local copies of the params, the controller and the target.
        shareRequest.modelCallback = new ShareHandler.ShareModelCallback() {
            @Override
            public final void onModelReady(ShareModel shareModel) {
                try {
                    shareModel.title = gameParams.getTitle();
                    shareController.putShareParam(shareModel, "gameId", gameParams.getGameId());
                    shareController.putShareParam(shareModel, "shareSource", gameParams.getShareSource());
                    shareController.putShareParam(shareModel, "gameFrom", gameParams.getGameFrom());
                    shareController.putShareParam(shareModel, "sceneFrom", gameParams.getSceneFrom());
                    shareController.putShareParam(shareModel, "platformName", shareTarget != null ? shareTarget.mPlatformName : null);
                    shareController.putShareParam(shareModel, "shareQuery", gameParams.getShareQuery());
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("key", "game-share");
                    jSONObject.put("title", gameParams.getTitle());
                    jSONObject.put("imageUrl", gameParams.getImageUrl());
                    jSONObject.put("iconUrl", gameParams.getIconUrl());
                    String description = gameParams.getDescription();
                    // An empty description is replaced, so "" is sent as "It's a fun game", while
                    // any non-empty text passes through unchanged.
                    jSONObject.put("description", description.length() == 0 ? "It's a fun game" : description);
                    shareController.putShareParam(shareModel, "shareInfo", jSONObject.toString());
                } catch (Throwable thrown) {
                    // A checked exception such as JSONException is rethrown as it is, because
                    // onModelReady cannot declare it.
                    throw sneakyThrow(thrown);
                }
            }
        };
        ShareHandler.share(shareRequest);
        StringBuilder builder = new StringBuilder().append("onForwardItemClick  ").append(position)
                .append("  :: platformName: ");
        String str;
        // A missing target or platform name is logged as an empty string, for example
        // "onForwardItemClick  2  :: platformName: ".
        if (shareTarget == null || (str = shareTarget.mPlatformName) == null) {
            str = "";
        }
        ZtGameLog.i("ZtSybeNoProcessor", builder.append(str).toString());
        ElementParams elementParams = new ElementParams();
        String gameId = this.gameParams.getGameId();
        // Each string field goes through TextUtils.emptyIfNull before being added; position and
        // platform_id are stored as Integers, and platform_id is null when there is no target.
        elementParams.values.put("game_id", TextUtils.emptyIfNull(gameId));
        String gameFrom = this.gameParams.getGameFrom();
        elementParams.values.put("param_from", TextUtils.emptyIfNull(gameFrom));
        String sceneFrom = this.gameParams.getSceneFrom();
        elementParams.values.put("param_scene_from", TextUtils.emptyIfNull(sceneFrom));
        String shareSource = this.gameParams.getShareSource();
        elementParams.values.put("share_source", TextUtils.emptyIfNull(shareSource));
        String taskId = this.gameParams.getTaskId();
        elementParams.values.put("task_id", TextUtils.emptyIfNull(taskId));
        String ext = this.gameParams.getExt();
        elementParams.values.put("share_ext", TextUtils.emptyIfNull(ext));
        Integer num = position;
        elementParams.values.put("position", num);
        String platformName = shareTarget != null ? shareTarget.mPlatformName : null;
        elementParams.values.put("platform_name", TextUtils.emptyIfNull(platformName));
        Integer platformId = shareTarget != null ? Integer.valueOf(shareTarget.mPlatformId) : null;
        elementParams.values.put("platform_id", platformId);
        // This one JSON string is reused for the stats log, the relay event and the web-view
        // event.
        String json = elementParams.toJson();
        FrogGameStats.logShow("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_SHARE_CLICK", json);
        // The success result event is skipped only for the "im_friend_more" platform name; any
        // other name, such as "wechat", posts it with code 1 and "success".
        if (!Intrinsics.areEqual("im_friend_more", shareTarget != null ? shareTarget.mPlatformName : null)) {
            EventHub.getDefault().post(new ShareResultEvent(this.shareController.resultEventId, 1, "success",
                    shareTarget != null ? shareTarget.mPlatformName : str3));
        }
        // Sent on every click, including the "im_friend_more" case.
        RelayPublishManager.getInstance().postGameEvent(this.gameParams.getGameId(), 30, this.gameParams.getGameFrom(), 0L, json);
        // The web view gets "shareSuccess" with the same payload, whether or not the result event
        // above was posted.
        PluginManager.get(WebViewPlugin.class).dispatchEventListenerFromJsBridge("shareSuccess", json);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the original throwable is thrown unchanged, and the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
