/*
 * Receives the callbacks of a common popup shown inside the game process. Each show, close or
 * click is logged as an action log sent to the main process over IPC. A click then carries out the
 * action configured for the clicked item. For clicks the order is: dismiss the dialog, report with
 * code 2, run handleDialogAction. That method runs several independent steps in turn: a timed
 * loading dialog, a path report, a desktop shortcut, navigation by schema, and a delayed move to
 * back that also posts the "ui_exit" event. requestImageUrl takes an icon path from a static cache
 * when the file still exists, and otherwise asks the main process for it.
 */
package app.minigame.exitdialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.connection.Intrinsics;
import app.frog.launch.EventMessage;
import app.frog.launch.EventStateMachineManager;
import app.popup.DialogActionBean;
import app.popup.DialogIconBean;
import com.velbeno.utility.Handlers;

import com.kwai.frog.game.combus.widgets.FrogRoundImageView;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameLoadingDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.CommonDialogShowedListener;
import com.kwai.frog.game.ztminigame.ui.commondialog.listeners.FrogGameCommonDialogListener;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import frog.async.FrogAsyncExecutor;
import minigame.shortcut.ShortcutSaver;

import drm.ErrorLogger;
import logging.ErrorReporter;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public final class CommonDialogListener implements FrogGameCommonDialogListener {
    public final Activity activity;
    public final FrogGameBaseCommonDialog dialog;
    /**
     * May be null; every IPC send and the move-to-back call check it first, so without it reports
     * and navigation are silently skipped.
     */
    public final GameProcessMessageHandler gameMessageHandler;
    public final FrogGameInfo gameInfo;
    public final String clickType;
    /**
     * A single shared instance, so handleDialogAction can cancel a pending run with
     * removeCallbacks before posting it again.
     */
    public final Runnable moveToBackTask = () -> {
        GameProcessMessageHandler gameProcessMessageHandler = CommonDialogListener.this.gameMessageHandler;
        if (gameProcessMessageHandler != null) {
            gameProcessMessageHandler.moveTaskToBack();
        }

        // 设置activity转场无动画
        CommonDialogListener.this.activity.overridePendingTransition(0, 0);

        // 游戏退出
        EventStateMachineManager manager = EventStateMachineManager.getInstance();
        manager.mainHandler.post(new EventMessage(manager, "ui_exit", 1));
    };
    public final String popupType;
    public final CommonDialogShowedListener showedListener;

    @Override
    public void clickTopCloseBtn(HashMap<String, Object> hashMap) {
        // The top close button is reported with the same code as clicks (2), but it neither
        // dismisses the dialog nor runs any action.
        this.reportDig(hashMap, 2);
    }

    @Override
    public void dialogShow(HashMap<String, Object> hashMap) {
        // A show is reported with code 1 before the showed listener is told.
        this.reportDig(hashMap, 1);
        this.showedListener.dialogShow();
    }

    /**
     * Fills the caller's map in place, so reportDig and the later paramMap in handleDialogAction
     * see the same entries. Game fields need a handler, and screen fields also need gameInfo.
     * popup_type is added in both cases. An exception is only logged and may leave the map partly
     * filled.
     */
    public final void addCommonParams(HashMap<String, Object> hashMap) {
        try {
            if (this.gameMessageHandler != null) {
                hashMap.put("click_type", this.clickType);
                hashMap.put("game_id", this.gameMessageHandler.getGameId());
                FrogGameInfo frogGameInfo = this.gameInfo;
                if (frogGameInfo != null) {
                    hashMap.put("from", frogGameInfo.getFrom());
                    hashMap.put("scene_from", frogGameInfo.getSceneFrom());
                    // Unboxed straight away: true gives "horizontal_screen" and false gives
                    // "vertical_screen".
                    hashMap.put("screen_type", Boolean.valueOf(frogGameInfo.isHorizontalScreen()) ?
                            "horizontal_screen" : "vertical_screen");
                }
            }
            hashMap.put("popup_type", this.popupType);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("addCommonDigParas e: "), "FrogGameCommonDialogListenerImpl");
        }
    }

    /**
     * i is the action code of the log (1 for show, 2 for clicks and close in this class). The log
     * is sent as JSON with the current time in milliseconds. Exceptions are logged and not
     * rethrown, so a failed report never stops the action that follows a click.
     */
    public final void reportDig(HashMap<String, Object> hashMap, int i) {
        try {
            addCommonParams(hashMap);
            ZtGameActionLog ztGameActionLog = new ZtGameActionLog("PRIROBEX_GAME_COMMON_POPUP", i, "PRIROBEX_COMMON_PAGE", hashMap);
            GameProcessMessageHandler gameProcessMessageHandler = this.gameMessageHandler;
            if (gameProcessMessageHandler != null) {
                gameProcessMessageHandler
                        .sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(ztGameActionLog),
                                String.valueOf(System.currentTimeMillis()), null);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("commonDialogDigReport e: "), "FrogGameCommonDialogListenerImpl");
        }
    }

    /**
     * A null bean does nothing. Each step runs only when its own field is set, so one bean can
     * show loading, report, add a shortcut, navigate and move back all at once. Any Throwable,
     * such as a JSONException from put, is rethrown unchanged through sneakyThrow.
     */
    public final void handleDialogAction(DialogActionBean dialogActionBean, HashMap<String, Object> hashMap) {
        try {
            if (dialogActionBean != null) {
                boolean showLoading = dialogActionBean.showLoading;
                long maxLoadingTime = dialogActionBean.showLoadingDuration;
                if (showLoading) {
                    // 显示loading
                    FrogGameLoadingDialog frogGameLoadingDialog = new FrogGameLoadingDialog();
                    Activity activity = this.activity;
                    // The loading dialog appears only for a FragmentActivity, yet its dismiss task
                    // is still scheduled below.
                    if (activity instanceof FragmentActivity) {
                        frogGameLoadingDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "FrogGameLoadingDialog");
                    }
                    // With zero or a negative duration no dismiss task is posted.
                    if (maxLoadingTime > 0) {
                        // loading 消失任务
                        LoadingDialogDismissTask task = new LoadingDialogDismissTask(frogGameLoadingDialog);
                        Handlers.mainHandler.postDelayed(task, maxLoadingTime);
                    }
                }
                String reportPath = dialogActionBean.reportPath;
                // A null or empty path skips the report.
                if (!((reportPath == null || reportPath.length() == 0) ? true : false)) {
                    JSONObject digPathData = new JSONObject();
                    digPathData.put("path", reportPath);
                    // The map already holds the common params added by reportDig. It is nested as
                    // a JSON string, not as an object.
                    digPathData.put("paramMap", FrogUtils.toJson(hashMap));
                    GameProcessMessageHandler gameProcessMessageHandler = this.gameMessageHandler;
                    if (gameProcessMessageHandler != null) {
                        gameProcessMessageHandler.sendMessageToMainProcessByIPC("Kwai.ExitCommonDialog.Report", digPathData.toString(), null, null);
                    }
                }
                String callNativeFunc = dialogActionBean.callNativeFunc;
                // The same moveToBackDelay value, handed to ShortcutSaveListener.
                long clientMoveToBacktime = dialogActionBean.moveToBackDelay;
                if (Intrinsics.objectsEqual(callNativeFunc, "addDesktopShortcut")) {
                    // 添加快捷方式
                    FrogGameInfo frogGameInfo = this.gameInfo;
                    if (frogGameInfo != null) {
                        ShortcutSaver.INSTANCE.saveGameToDesktop(this.activity, frogGameInfo.getGameId(), frogGameInfo.getGameName(), frogGameInfo.iconLocalPath,
                                "game_quit", new ShortcutSaveListener(this, clientMoveToBacktime), null);
                    }
                }
                String schema = dialogActionBean.schema;
                if (!((schema == null || schema.length() == 0) ? true : false)) {
                    // A separate try, so a failed navigation send is only reported and the
                    // move-to-back step still runs.
                    try {
                        GameProcessMessageHandler gameProcessMessageHandler2 = this.gameMessageHandler;
                        if (gameProcessMessageHandler2 != null) {
                            gameProcessMessageHandler2.sendMessageToMainProcessByIPC("Kwai.ExitCommonDialog.GotoPage", schema, null, null);
                        }
                    } catch (Exception e) {
                        ErrorReporter.report("click startActivity error:", e, "FrogGameCommonDialogListenerImpl");
                    }
                }
                boolean moveToBack = dialogActionBean.moveToBack;
                long moveToBackDelay = dialogActionBean.moveToBackDelay;
                if (moveToBack) {
                    Runnable task = this.moveToBackTask;
                    // Removing first leaves at most one pending run. For example, two actions with
                    // a 500 ms delay run the task once, 500 ms after the second.
                    Handlers.mainHandler.removeCallbacks(task);
                    Handlers.mainHandler.postDelayed(task, moveToBackDelay);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void iconClick(DialogActionBean dialogActionBean, HashMap<String, Object> hashMap) {
        // Unlike the buttons, an icon click does not notify showedListener.
        this.dialog.dismiss();
        this.reportDig(hashMap, 2);
        this.handleDialogAction(dialogActionBean, hashMap);
    }

    @Override
    public void clickLeftBtn(boolean z, DialogActionBean dialogActionBean, HashMap<String, Object> hashMap) {
        // z carries the button's isNegativeAction flag, as passed by LeftButtonClickListener.
        handleButtonClick(z, hashMap, dialogActionBean);
    }

    @Override
    public void clickRightBtn(boolean z, DialogActionBean dialogActionBean, HashMap<String, Object> hashMap) {
        handleButtonClick(z, hashMap, dialogActionBean);
    }

    public final void handleButtonClick(boolean z, HashMap<String, Object> hashMap, DialogActionBean dialogActionBean) {
        // On a "shortcut" popup whose action is addDesktopShortcut, moveToBack is cleared on the
        // bean itself. handleDialogAction then skips its own move to back, and
        // ShortcutSaveListener receives the delay instead.
        if (Intrinsics.objectsEqual("shortcut", this.popupType) && Intrinsics.objectsEqual("addDesktopShortcut", dialogActionBean != null ?
                dialogActionBean.callNativeFunc : null) && dialogActionBean != null) {
            dialogActionBean.moveToBack = false;
        }
        this.dialog.dismiss();
        this.showedListener.dialogBtnClick(z);
        this.reportDig(hashMap, 2);
        this.handleDialogAction(dialogActionBean, hashMap);
    }

    @Override
    public void requestImageUrl(String key, DialogIconBean dialogIconBean, FrogRoundImageView frogRoundImageView) {
        // The lookup is by key in a static map. A missing entry, or a path whose file no longer
        // exists, falls through to asking the main process.
        String str = IconPathCache.iconPaths.get(key);
        if (str != null) {
            File file = new File(str);
            if (file.exists()) {
                FrogAsyncExecutor.execute4(new ImageLoadTask(file, this, frogRoundImageView, dialogIconBean, "use_cache"));
                return;
            }
        }
        GameProcessMessageHandler gameProcessMessageHandler = this.gameMessageHandler;
        if (gameProcessMessageHandler != null) {
            // IconPathResponseListener handles the reply. With no handler the view gets no image.
            gameProcessMessageHandler.sendMessageToMainProcessByIPC("Game.Local.Icon.Path", key, null, new IconPathResponseListener(this, dialogIconBean, frogRoundImageView));
        }
    }

    /**
     * popupType and clickType are put into every report.
     */
    public CommonDialogListener(GameProcessMessageHandler gameProcessMessageHandler, Activity activity, String popupType, FrogGameBaseCommonDialog frogGameBaseCommonDialog, FrogGameInfo frogGameInfo, String clickType, CommonDialogShowedListener commonDialogShowedListener) {
        // dialog and showedListener are dereferenced on every click or show, while handler and
        // gameInfo may be null.
        this.gameMessageHandler = gameProcessMessageHandler;
        this.activity = activity;
        this.popupType = popupType;
        this.dialog = frogGameBaseCommonDialog;
        this.gameInfo = frogGameInfo;
        this.clickType = clickType;
        this.showedListener = commonDialogShowedListener;
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)"; the method
        // never returns.
        throw (T) thrown;
    }
}
