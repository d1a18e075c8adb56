/*
 * Handles three game commands for the activity. It shows a two-button popup built from JSON
 * fields. It shows a centered loading view in the container with a delayed task posted after a
 * timeout. It removes that view and notifies the game. The loadingView field links showing to
 * dismissing, and a new show replaces any earlier view.
 */
package zt.game.activityui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.reflect.TaskRunnable;
import aegon.chrome.base.LogStringBuilder;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingProgressView;
import com.velbeno.utility.TextUtils;
import drm.ErrorLogger;
import tellefen.GameLogHelper;

import org.json.JSONObject;

public class GameTipComponent extends BaseZtGameActivityComponent {
    public FrogLoadingProgressView loadingView;

    /** The value of the key as text; empty when it is missing or null. */
    public static String getJSONValueSafely(JSONObject params, String key) {
        // Calling optString alone would turn a JSON null into the text "null", so the isNull check
        // comes first.
        return params.isNull(key) ? "" : params.optString(key);
    }

    @Override
    public String[] registerGameProcessImplCommands() {
        return new String[]{"KwaiGame.Dialog", "KwaiGame.ShowLoading", "KwaiGame.OnLoadingDismiss"};
    }

    @Override
    public void receiveGameCommand(String cmd, String param, CmdHandlerCompleteListener completeListener) {
        // No command is handled when h holds for the host's game id.
        if (TextUtils.h(this.mHost.getGameId())) {
            return;
        }
        switch (cmd) {
            case "KwaiGame.Dialog":
                try {
                    JSONObject params = new JSONObject(param);
                    String title = getJSONValueSafely(params, "title");
                    String message = getJSONValueSafely(params, "message");
                    String cancelButton = getJSONValueSafely(params, "cancelButton");
                    String otherButton = getJSONValueSafely(params, "otherButton");
                    // The completion listener goes to both button listeners and is not called
                    // here.
                    GameLogHelper.showPopup(this.mGameActivity, title, message, cancelButton, otherButton, false, new CancelButtonListener(this, completeListener), new OtherButtonListener(this, completeListener));
                } catch (Exception e) {
                    ZtGameLog.e("ZtGameActivityTipCompo", e.getMessage());
                }
                break;
            case "KwaiGame.ShowLoading":
                try {
                    JSONObject params = new JSONObject(param);
                    String message = params.optString("message");
                    // The timeout is in milliseconds and defaults to 10000 when the key is absent
                    // or not numeric.
                    int timeout = params.optInt("timeout", 10000);
                    // Without a container nothing is shown and no task is posted.
                    if (this.mContainerView != null) {
                        // Removing the old view first leaves only one loading view after repeated
                        // ShowLoading commands.
                        if (this.loadingView != null) {
                            this.mContainerView.removeView(this.loadingView);
                        }
                        this.loadingView = new FrogLoadingProgressView(this.mGameActivity);
                        this.loadingView.setTitle(message);
                        // WRAP_CONTENT with CENTER gravity, so the loading view is
                        // centered at its own size.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        this.mContainerView.addView(this.loadingView, layoutParams);
                        // The task is posted on the view itself, so {"timeout":3000} runs it about
                        // 3 seconds after the view is added.
                        this.loadingView.postDelayed(new TaskRunnable(this, 5), timeout);
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, LogStringBuilder.create("showLoadingView ex"), "ZtGameActivityTipCompo");
                }
                // Returning here has the same effect as break, since nothing follows the switch.
                return;
            case "KwaiGame.OnLoadingDismiss":
                // A dismiss with no loading view shown does nothing and sends no message to the
                // game.
                if (this.mContainerView != null && this.loadingView != null) {
                    this.mContainerView.removeView(this.loadingView);
                    this.loadingView = null;
                    if (this.mHost != null) {
                        // The current time in milliseconds is sent as text along with the command
                        // name.
                        this.mHost.sendMessageToGame("KwaiGame.OnLoadingDismiss", "", String.valueOf(System.currentTimeMillis()), false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
