/*
 * Handles the loading view's button callbacks for a GameLoadingUiComponent. Retry resets the view,
 * posts a timestamp event, restarts the review timer and reloads the config. Game-center clicks
 * send a merged scheme to the main process. Each click is also reported through the owner's action
 * log.
 */
package app.game.ui;

import android.os.SystemClock;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import app.frog.launch.EventStateMachineManager;
import app.frog.launch.GameStateManager;
import app.frog.launch.TimestampTask;
import listeners.LoadingResultDefaults;

/**
 * 页面按钮点击回调
 */
public class LoadingResultListenerImpl implements FrogLoadingView.FrogLoadingResultListener {

    public final GameLoadingUiComponent owner;

    public LoadingResultListenerImpl(GameLoadingUiComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onTryAgainClick() {
        if (owner.loadingView != null) {
            try {
                // The view is switched to status 1 before the reload. The retry click is still
                // reported even when no loading view exists.
                owner.loadingView.setStatus(1);

                EventStateMachineManager mInstance = EventStateMachineManager.getInstance();
                mInstance.mainHandler.post(new TimestampTask(mInstance));
                // Restarts the elapsed-time reference so the retried load is timed from this
                // click.
                GameStateManager.getInstance().reviewStartTime = SystemClock.elapsedRealtime();
                owner.mWrapper.loadGameConfig("onRetryAgainClick");
            } catch (Exception e) {
                ZtGameLog.e("ZtGameActivityUIComponent", e.getMessage());
            }
        }
        owner.reportActionLog("PRIROBEX_COMMON_PAGE",
            "PRIROBEX_GAME_CLICK_AREA",
            2,
            "try_again");
    }

    @Override
    public void onUpdateClick() {
        // Update clicks are handled entirely by the shared defaults.
        LoadingResultDefaults.onUpdateClick(this);
    }

    @Override
    public void gotoGameCenter(String schemeUrl, String fromValue, String ext) {
        // The scheme merged from its parts is sent with no reply callback.
        owner.sendMessageToMainProcessByIPC("Kwai.ExitCommonDialog.GotoPage",
            FrogUtils.mergeSchemaFromParams(schemeUrl, fromValue, ext), null);
        owner.reportActionLog("PRIROBEX_COMMON_PAGE",
            "PRIROBEX_GAME_CLICK_AREA",
            2,
            "game_center");
    }

    @Override
    public void reportBtnDig(String pageName, String areaName, int actionType,
                             String btnName) {
        owner.reportActionLog(pageName, areaName, actionType, btnName);
    }
}
