/*
 * Holds the shared state and callbacks for one mini-game share. resultEventId and activityRef are
 * public, and callers assign them. panelListener posts a cancel ShareResultEvent when the panel is
 * cancelled. shareCallback finishes the transit activity on platform cancel, error or success, and
 * shows a toast on error. putShareParam adds a value to a ShareModel only when the model, key and
 * value are all usable.
 */
package app.sybeno;

import aegon.chrome.base.LogStringBuilder;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;
import com.velbeno.gifshow.minigame.tellefen.playstation.event.ShareResultEvent;
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.StringChecks;

import app.eventbus.EventHub;
import app.util7.ActivityContentHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ShareController {
    /**
     * Empty until a caller sets it. It is sent with each ShareResultEvent so listeners can match
     * the result to a request.
     */
    public String resultEventId = "";
    /**
     * Null until assigned. Every finish path checks for both a null reference and a cleared one.
     */
    public WeakReference<ZtGameTransitLaunchExpandActivity> activityRef = null;
    public final SharePanelListener panelListener = new SharePanelListener() {
        @Override
        public void onCancel() {
            // Only a panel cancel posts a result event, with status 0. A platform-level cancel in
            // shareCallback only logs and finishes.
            EventHub.getDefault().post(new ShareResultEvent(ShareController.this.resultEventId, 0, "cancel", ""));
            WeakReference<ZtGameTransitLaunchExpandActivity> weakReference = ShareController.this.activityRef;
            if (weakReference != null) {
                ZtGameTransitLaunchExpandActivity activity = weakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onShow() {
        }
    };
    public final BaseSharePlatform.ShareListener shareCallback = new BaseSharePlatform.ShareListener() {
        @Override
        public void onCancel(BaseSharePlatform sharePlatform, Map<String, Object> map) {
            StringBuilder builder = LogStringBuilder.newBuilder(" on cancel  ");
            // A null platform is appended as the text "null".
            builder.append(sharePlatform == null ? null : sharePlatform.getKey());
            ZtGameLog.i("ZtSybeNoProcessor", builder.toString());
            WeakReference<ZtGameTransitLaunchExpandActivity> weakReference = ShareController.this.activityRef;
            if (weakReference != null) {
                ZtGameTransitLaunchExpandActivity activity = weakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onError(Throwable th, Map<String, Object> map) {
            FrogUtils.showToast(ActivityContentHelper.getString(R.string.e5l), 1);
            WeakReference<ZtGameTransitLaunchExpandActivity> weakReference = ShareController.this.activityRef;
            if (weakReference != null) {
                ZtGameTransitLaunchExpandActivity activity = weakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onSuccess(BaseSharePlatform sharePlatform, Map<String, Object> map) {
            // Success only closes the activity. The success result event is posted at click time
            // by SybeNoClickListener, not here.
            WeakReference<ZtGameTransitLaunchExpandActivity> weakReference = ShareController.this.activityRef;
            if (weakReference != null) {
                ZtGameTransitLaunchExpandActivity activity = weakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    };

    /**
     * Does nothing for a null model or an empty key or value, so missing game fields are left out
     * of the model.
     */
    public final void putShareParam(ShareModel shareModel, String key, String value) {
        if (shareModel == null || !StringChecks.isNotEmpty(key) || !StringChecks.isNotEmpty(value)) {
            return;
        }
        shareModel.putParam(key, value);
    }
}
