/*
 * Runs the on-screen controls of a mini-game activity: it lays a close-and-more menu bar over the
 * game container, fixes the screen orientation once game info arrives, picks and shows an exit
 * dialog from pop-up data when a close-click event comes in, and answers the shortcut and close
 * commands sent by the game. Lifecycle callbacks from the base component set the shared state.
 * gameReady gates the exit dialog and the menu's loading spinner, inBackground suppresses the
 * retention pop-up, and launchOptionCache keeps launch-option lookups until the activity is moved
 * to the back. onCreate registers for bus events, and onDestroy unregisters and detaches the views
 * it added. This class never clears exitDialogShown, so each instance shows its exit dialog at
 * most once.
 */
package zt.game.activityui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.deeplink.DeepLinkParser;
import com.facebook.imageutils.PopUpDialogFilter;
import com.google.firebase.messaging.DeferredTaskRunnable;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;
import com.kwai.frog.game.ztminigame.event.FrogGameCloseClickEvent;
import com.kwai.frog.game.ztminigame.ui.commondialog.FrogGameBaseCommonDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.imagedialog.FrogGameImageCommonDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.imagedialog.FrogGameImageCommonNewUiDialog;
import com.kwai.frog.game.ztminigame.ui.commondialog.textdialog.FrogGameTextCommonDialog;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.minigame.shortcut.listeners.ShortcutListener;
import com.velbeno.gifshow.minigame.tellefen.core.mgr.ZtGameApkGuideManager;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenApkGuideView;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenFloatButtonView;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.AppUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.minigame.exitdialog.CommonDialogListener;
import app.minigame.exitdialog.DialogReportData;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bus.EventBusHelper;
import app.connection.Intrinsics;
import app.device2.DeviceUtils;
import app.minigame.bridge.ZtGameUiView;
import app.minigame.bridge.PopUpCallback;
import app.minigame.bridge.GameUiPresenter;
import delayed.DelayedTaskRunnable;
import org.greenrobot.eventbus.Subscribe;
import aegon.chrome.base.LogStringBuilder;
import prefs.PrefsWriter;
import intercept.InterceptStartCallback;
import tellefen.GameLogHelper;
import app.game.ui.RetentionPopUpTask;
import dialog.PopupDialogManager;
import dialog.DialogPopup.DialogPopupBuilder;
import app.frog.launch.EventMessage;
import app.frog.launch.EventStateMachineManager;
import drm.ErrorLogger;
import app.popup.DialogBean;
import app.popup.DialogUiBean;
import app.popup.FrogGameDialogResponseBean;
import minigame.shortcut.ShortcutSaver;

public class ZtGameActivityUIComponent extends BaseZtGameActivityComponent implements ZtGameUiView {


    /**
     * Starts empty. addMenuView overwrites it with the scheme's eid query parameter only when that
     * parameter is non-empty, so an earlier value survives a later scheme that lacks it. It is
     * passed to the menu bar and to shortcut saving.
     */
    public String eid = "";
    public TelleFenFloatButtonView floatButtonView;
    public TelleFenCloseAndMoreView closeAndMoreView;

    /**
     * showExitCommonDialog reads this and returns false while it is null.
     */
    public FrogGameDialogResponseBean popUpData;

    /**
     * Set once in onGameReady and never cleared here. It gates the exit dialog and the menu bar's
     * loading state.
     */
    public boolean gameReady;
    /**
     * Taken from elapsedRealtime, which counts from boot and is not moved by wall-clock changes.
     * It is refreshed on resume and on game ready.
     */
    public long lastActiveTime;
    /**
     * Set true by moveToBackAndNoAnim and false by onResume. showRetentionPopUpIfNeeded checks it
     * only at the moment it would schedule the pop-up.
     */
    public boolean inBackground;

    public final GameUiPresenter presenter = new GameUiPresenter(this);
    public final PopUpCallback popUpCallback = new PopUpCallback(this);
    /**
     * Maps launch-option keys to values. Only non-null values are stored, so a missing key is
     * looked up again on every call. moveToBackAndNoAnim empties it.
     */
    public final HashMap<String, String> launchOptionCache = new HashMap<>();
    public boolean exitDialogShown = false;

    public final Runnable delayedPopUpTask = new DelayedTaskRunnable(this, 7);
    public final Runnable deferredTask = new DeferredTaskRunnable(this, 7);

    /**
     * Delegates to the host and may return null; showExitCommonDialog checks for that before it
     * builds any dialog.
     */
    public String getCurrentGameId() {
        return mHost.getGameId();
    }

    /**
     * Returns null when the start-up params are absent, so callers must check the result before
     * use.
     */
    public FrogGameInfo getFrogGameInfo() {
        if (mZtGameStartUpParam != null) {
            return mZtGameStartUpParam.getGameInfo();
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Asks the main process over IPC for the exit-dialog config, with the result going to the
        // callback. The bus registration that follows is what lets onGameCloseClickEvent receive
        // events, and it must stay paired with the unregister call in onDestroy.
        sendMessageToMainProcessByIPC("Kwai.ExitCommonDialog.GetConfig", "", new ExitConfigCallback(this));
        EventBusHelper.registerEventBus(this);
    }

    @Override
    public void onInterceptStartGame() {
        ZtGameLog.d("ZtGameActivityUIComponent", "onInterceptStartGame: ");
        // Shows the interception dialog first, then schedules the retention pop-up if the launch
        // source qualifies.
        GameLogHelper.showDialog(mGameActivity, new StartGameCallback(this) , new InterceptStartCallback(this, 0));
        showRetentionPopUpIfNeeded();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZtGameLog.d("ZtGameActivityUIComponent", "onResume");
        // Marks the activity as foreground again, so retention pop-ups may be scheduled after a
        // return from the background.
        lastActiveTime = SystemClock.elapsedRealtime();
        inBackground = false;
    }

    @Override
    public void onTelleFenInfoDisabled() {
        super.onTelleFenInfoDisabled();
        // Even without the extra info, the menu bar is still added so the player has a close
        // button.
        addMenuView();
        showRetentionPopUpIfNeeded();
    }

    @Override
    public void onTelleFenInfoGetFaild() {
        super.onTelleFenInfoGetFaild();
        addMenuView();

        // Reports invalid game info to the main process as a JSON action log. No callback is
        // passed, so no reply is handled.
        HashMap<String, Object> params = getParamsFromLaunchOption();
        ZtGameActionLog ztGameActionLog = new ZtGameActionLog("PRIROBEX_GAME_INFO_INVALID", 1, "PRIROBEX_COMMON_PAGE", params);
        String eventLog = GameLogHelper.toJson(ztGameActionLog);
        sendMessageToMainProcessByIPC("ActionLog", eventLog, null);

    }

    @Override
    public String[] registerGameProcessImplCommands() {
        // Every command listed here has a matching case in receiveGameCommand; a command added to
        // one must be added to the other.
        String[] cmds = {"KwaiGame.checkShortcut","KwaiGame.addShortcut", "WillClose"};
        return cmds;
    }

    public final void showRetentionPopUpIfNeeded() {
        // Needs the foreground state plus start-up params that carry game info. Without a "from"
        // launch parameter, the method returns with nothing scheduled.
        if (!inBackground && mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null) {
            HashMap<String, Object> params = getParamsFromLaunchOption();
            if (params == null || params.get("from") == null) {
                return;
            }
            String from = params.get("from").toString();
            // Matching ignores case, so a "from" value of "Retention_APK" qualifies as well.
            if ("retention_apk".equalsIgnoreCase(from) || "user_growth_01".equalsIgnoreCase(from)) {
                // The pop-up task is posted to the main looper and runs 2000 ms later, after the
                // first frames of the game have had time to draw.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RetentionPopUpTask(this, 8), 2000);
            }
        }
    }

    @Override
    public void moveToBackAndNoAnim() {
        super.moveToBackAndNoAnim();
        ZtGameLog.d("ZtGameActivityUIComponent", "ActivityUI moveToBackAndNoAnim: ");
        // Set before the state-machine message is posted, so any pop-up scheduled from now on is
        // skipped until onResume.
        inBackground = true;
        EventStateMachineManager stateMachineManager = EventStateMachineManager.getInstance();
        // Posts a "ui_exit" message through the state machine's main handler rather than calling
        // it directly, so it is handled on that handler's thread.
        stateMachineManager.mainHandler.post(new EventMessage(stateMachineManager, "ui_exit", 1));
        // Clearing the cache makes the next launch read fresh launch options instead of the
        // previous game's values.
        launchOptionCache.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guide manager is a singleton. Unregistering the install receiver and nulling its
        // guide view stops it from holding this activity's view after destroy.
        ZtGameApkGuideManager guideManager = ZtGameApkGuideManager.InstanceHolder.instance;
        TelleFenApkGuideView guideView = guideManager.guideView;
        if (guideView != null) {
            guideView.unregisterInstallReceiver();
            guideManager.guideView = null;
        }
        if(floatButtonView != null){
            try {
                // The float button is removed only when its parent is a ViewGroup. Any exception
                // is logged and not rethrown, so the bus unregister below still runs.
                if(floatButtonView.getParent() instanceof ViewGroup){
                    ((ViewGroup) floatButtonView.getParent()).removeView(floatButtonView);
                    ZtGameLog.d("TelleFenFloatButtonView", "TelleFenFloatButtonView destroy");
                }
            }catch (Exception e) {
                ErrorLogger.logError(e, LogStringBuilder.newBuilder("TelleFenFloatButtonView destroy ex="), "TelleFenFloatButtonView");
            }
            floatButtonView = null;
        }
        EventBusHelper.unregisterEventBus(this);
    }

    public final void addMenuView(){
        // For this one game id, no menu bar is added at all.
        if ("1001750".equals(mHost.getGameId())) {
            return;
        }
        Activity mActivity = mGameActivity;
        FrameLayout mRootView = mContainerView;
        ZtGameLog.d("ZtGameActivityUIComponent", "addMenuView ... ");
        // addMenuView can be reached from the disabled, failed and ready callbacks. Removing the
        // old bar first keeps repeated calls from stacking several bars.
        if(closeAndMoreView != null){
            mRootView.removeView(closeAndMoreView);
        }
        closeAndMoreView = new TelleFenCloseAndMoreView(mActivity);
        closeAndMoreView.setIsGameReady(gameReady);
        closeAndMoreView.showLoading(true);
        // FILL_PARENT has the same value as MATCH_PARENT, so the bar spans the full width and its
        // height is then fixed to the view's constant.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = TelleFenCloseAndMoreView.closeMoreHeight;
        // Top margin is in dp. It is 40 on a notched device when the game is portrait or the
        // start-up param is disabled, and also when the params are missing. For example, a notched
        // device running an enabled landscape game keeps 16.
        int topMargin = 16;
        if (DeviceUtils.hasNotch(mGameActivity)) {
            if(mHost != null && mZtGameStartUpParam != null){
                if((mZtGameStartUpParam.getGameInfo() != null && !mZtGameStartUpParam.getGameInfo().isHorizontalScreen()) || mZtGameStartUpParam.isDisable()) {
                    topMargin = 40;
                }
            }else if(mZtGameStartUpParam == null){
                topMargin = 40;
            }
        }
        // Left and right margins are 8 dp, and the bottom margin is 0. All values are converted to
        // pixels for the activity's display density.
        layoutParams.setMargins(AppUtils2.dpToPx(mActivity, 8f), AppUtils2.dpToPx(mActivity, topMargin), AppUtils2.dpToPx(mActivity, 8f), 0);
        mRootView.addView(closeAndMoreView, layoutParams);
        closeAndMoreView.setGameId(mHost.getGameId());
        if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null) {
            // Game info is read here and below only when the start-up params hold it.
            closeAndMoreView.setLandScapeGame(mZtGameStartUpParam.getGameInfo().isHorizontalScreen());
        }
        // Only the exact lowercase string "true" turns on the chatroom layout.
        String isChatRoom = getParamFromOriginUri("is_chatroom_ui");
        if ("true".equals(isChatRoom)) {
            closeAndMoreView.setAdapterChatroomUi(true);
        }

        // The app id and eid are applied only when the launch option parses as JSON; a
        // JSONException is logged and skips both. For example, a scheme whose query holds eid=abc
        // sets eid to "abc".
        String launchOption = mHost.getLaunchOption();
        if (!TextUtils.isEmpty(launchOption)) {
            try {
                JSONObject jsonObject = new JSONObject(launchOption);
                if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null) {
                    ZtGameLog.d("ZtGameActivityUIComponent", "addMenuView appId " + mZtGameStartUpParam.getGameInfo().getAppId());
                    closeAndMoreView.setAppId(mZtGameStartUpParam.getGameInfo().getAppId());
                }

                String scheme = jsonObject.optString("scheme");
                if (!TextUtils.isEmpty(scheme)) {
                    Uri uri = Uri.parse(scheme);
                    String eida = uri.getQueryParameter("eid");
                    if (!TextUtils.isEmpty(eida)) {
                        eid = eida;
                    }
                }
                closeAndMoreView.setEid(eid);
            } catch (JSONException e) {
                ZtGameLog.e("ZtGameActivityUIComponent", "addMenuView  ex appId " + e.getMessage());
            }
        }
        // The listener is built with the bar instance just created, so each rebuilt bar gets its
        // own listener.
        closeAndMoreView.setCloseAndMoreOnClickListener(new CloseAndMoreClickListener(this, closeAndMoreView));
    }

    @Override
    public void onGameReady() {
        super.onGameReady();
        // The check makes repeat calls harmless; gameReady only ever moves from false to true.
        if (!gameReady) {
            gameReady = true;
        }
        if(closeAndMoreView != null){
            closeAndMoreView.showLoading(false);
            // Stops the spinner and marks the bar ready so it can act on the game being playable.
            closeAndMoreView.setIsGameReady(gameReady);
        }
        lastActiveTime = SystemClock.elapsedRealtime();

        // The pop-up data request is made only after the game is ready, which is also a
        // precondition for showing the exit dialog.
        presenter.requestPopUpData();
    }

    @Override
    public void onTelleFenInfoGetReady() {
        super.onTelleFenInfoGetReady();
        // 屏幕方向适配
        if (mGameActivity.getResources() != null && mGameActivity.getResources().getConfiguration() != null) {
            final boolean isGameLandscapeScreen = mZtGameStartUpParam.getGameInfo().isHorizontalScreen();
            int orientation = mGameActivity.getResources().getConfiguration().orientation;
            // For example, a device in landscape running a portrait game requests portrait.
            // Matching or undefined orientations are left alone.
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    if (!isGameLandscapeScreen) {
                        mGameActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    if (isGameLandscapeScreen) {
                        mGameActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    break;
                default:
                    break;
            }
        }
        // The menu bar is added only after the orientation request, and the UI config and APK
        // guide info are requested last.
        addMenuView();
        showRetentionPopUpIfNeeded();
        presenter.requestGameUiConfigInfo();
        presenter.requestApkGuideInfo();
    }

    public void reportMorePanelClick(String buttonType) {
        // The params map must be non-null, because put is called on it directly. The button type
        // is added under "type" before the extra info is filled in.
        HashMap<String, Object> params = getParamsFromLaunchOption();
        params.put("type", buttonType);
        fillExtraDigInfo(params);
        sendStaticalEvent("PRIROBEX_GAME_MORE_PANEL_BUTTON", "PRIROBEX_COMMON_PAGE", 2, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCloseClickEvent(FrogGameCloseClickEvent event) {
        // When no exit dialog is shown, the close click sends the activity straight to the back
        // without animation.
        boolean commonDialogShown = showExitCommonDialog(event.getClickType());
        if (!commonDialogShown) {
            moveToBackAndNoAnim();
        }
    }

    public String getParamFromOriginUri(String key) {
        // The scheme comes through the launch-option cache. The method returns null when the key
        // or the scheme is empty and otherwise reads one query parameter from the parsed scheme.
        String pageUrl = getLaunchOptionValue("scheme");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(pageUrl)) {
            return null;
        }
        ZtGameLog.e("ZtGameActivityUIComponent","getParamFromOriginURI url:" + pageUrl);
        return app.hardware.AppContextHolder.getQueryParam(Uri.parse(pageUrl), key);
    }

    public String getLaunchOptionValue(String key) {

        // A cache hit returns at once, without reading the launch option again.
        if(launchOptionCache.containsKey(key)){
            ZtGameLog.d("ZtGameActivityUIComponent", "getValueLaunchOptionFromCache: " + key + "  " + launchOptionCache.get(key));
            return launchOptionCache.get(key);
        }

        String value = getValueFromLaunchOption(key);
        if(value != null){
            launchOptionCache.put(key, value);
        }
        return value;
    }

    /**
     * 展示退出common弹窗，弹窗展示后返回true，否则返回false
     */
    public boolean showExitCommonDialog(String clickDirect) {
        // Returns false before game ready, after a dialog has already been shown, or with no
        // activity; any false result makes the caller move to the back.
        if (!gameReady || exitDialogShown || mGameActivity == null) {
            return false;
        }
        if (popUpData == null || getCurrentGameId() == null) {
            return false;
        }
        ZtGameLog.i("ZtGameActivityUIComponent", "begin showExitCommonDialog");

        // A singleton filter decides for each dialog, its key and the game whether that dialog may
        // be shown.
        PopUpDialogFilter dialogFilter = PopUpDialogFilter.INSTANCE;
        GameProcessMessageHandler gameProcessActivityWrapper = mHost;
        Activity gameActivity = mGameActivity;

        boolean hasShow = false;

        FrogGameDialogResponseBean responseBean = popUpData;
        String gameId = getCurrentGameId();
        FrogGameInfo gameInfo = getFrogGameInfo();

        final String dialogTypeRecommend = "recommend";
        final String dialogTypeRecommendOld = "recommend_old";
        final String dialogTypeCommon = "common";

        // Dialogs are tried in list order. Entries with a null bean, an empty key, no UI, no type
        // or a filter rejection are skipped, and the first one with a known type is shown before
        // the loop breaks.
        List<DialogBean> dialogs = responseBean.dialogs;
        if (dialogs != null) {
            for (DialogBean dialog : dialogs) {
                if (dialog == null) {
                    continue;
                }
                String dialogKey = dialog.dialogKey;
                if (dialogKey == null || dialogKey.length() == 0) {
                    continue;
                }
                DialogUiBean uiBean = dialog.dialogUi;
                if (uiBean == null) {
                    continue;
                }
                String dialogType = dialog.dialogType;
                if (dialogType == null) {
                    continue;
                }
                if (!dialogFilter.shouldShow(dialog, dialogKey, gameId)) {
                    continue;
                }

                FrogGameBaseCommonDialog commonDialog = null;
                // Maps "common" to a text dialog, "recommend_old" to the old image dialog and
                // "recommend" to the new-UI image dialog; any other type falls through and the
                // loop moves on to the next dialog.
                switch (dialogType) {
                    case dialogTypeCommon:
                        commonDialog = new FrogGameTextCommonDialog();
                        break;
                    case dialogTypeRecommendOld:
                        commonDialog = new FrogGameImageCommonDialog();
                        break;
                    case dialogTypeRecommend:
                        commonDialog = new FrogGameImageCommonNewUiDialog();
                        break;
                    default:
                        break;
                }

                if (commonDialog != null) {
                    commonDialog.dialogKey = dialogKey;
                    commonDialog.bindDialogUi(uiBean);
                    // hasShown takes the game's landscape flag and is false when the game info is
                    // null.
                    commonDialog.hasShown = gameInfo != null && gameInfo.isHorizontalScreen();
                    // The listener gets the host, activity, click direction and a report bundle of
                    // game id, key and bean, so dialog actions can be handled and reported for
                    // this dialog.
                    CommonDialogListener listener = new CommonDialogListener(gameProcessActivityWrapper, gameActivity, dialogKey, commonDialog, gameInfo, clickDirect, new DialogReportData(gameId, dialogKey, dialog));
                    commonDialog.listener = listener;
                    if (gameActivity instanceof FragmentActivity) {
                        commonDialog.show(((FragmentActivity) gameActivity).getSupportFragmentManager(), "FrogGameBaseCommonDialog");
                    }
                    hasShow = true;
                    break;
                }

            }
        }

        // Recording the show here makes every later close click skip the dialog and go straight to
        // the back.
        if (hasShow) {
            exitDialogShown = true;
        }
        return hasShow;
    }

    public void onPopUpDataResponse(JSONArray obj) {
        try {
            // Logs the array size and each entry; the scene value is read but not kept.
            ZtGameLog.d("ZtGameActivityUIComponent", "requestPopUpData onResponse:size " + obj.length());
            for (int i = 0; i < obj.length(); i++) {
                JSONObject object = obj.getJSONObject(i);
                ZtGameLog.d("ZtGameActivityUIComponent", "requestPopUpData onResponse:Obj= " + object.toString());
                object.optInt("scene");
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logError(e, new StringBuilder().append("requestPopUpData onResponse ex->"), "ZtGameActivityUIComponent");
        }

        // Sits outside the try block, so the callback completes even when parsing an entry throws.
        popUpCallback.onComplete();
    }

    @Override
    public JSONObject sendMessageToMainProcessByIPCBlock(String cmd, String params) {
        return super.sendMessageToMainProcessByIPCBlock(cmd, params);
    }


    @Override
    public boolean filterSendToGameCommand(String cmd,String param) {
        // The coin-limit command is consumed here and never reaches the game, since true is
        // returned even if parsing fails. Every other command goes to the superclass.
        if (cmd.equals("Kwai.Coin.Reach.Limit")) {
            try {
                JSONObject paramObj = new JSONObject(param);
                String content = paramObj.optString("message");
                String title = paramObj.optString("title");
                ZtGameLog.d("ZtGameActivityUIComponent", "filterSendToGameCommand:CMD_PUSH_KCOIN_REACH ");
                // The dialog appears only when both message and title are non-empty. It has one
                // positive button, closes on button press and cannot be cancelled.
                if( !TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) ){
                    DialogPopupBuilder builder = new DialogPopupBuilder(mGameActivity);
                    builder.content = content;
                    builder.title = title;
                    builder.positiveText = mGameActivity.getString(R.string.c56);
                    builder.dismissOnButton = true;
                    builder.cancelable = false;
                    builder.conflictStrategy = PopupInterface.ConflictStrategy.NOT_AGAINST;
                    PopupDialogManager.applyDialogDefaults(builder);
                    builder.showWithoutVisibilityListener(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return super.filterSendToGameCommand(cmd, param);
        }
    }

    @Override
    public void receiveGameCommand(String method,String params,CmdHandlerCompleteListener callback){
        // Commands that arrive without a game id are dropped, and the callback is not invoked.
        if(TextUtils.isEmpty(mHost.getGameId())){
            return;
        }
        switch (method){
            case "KwaiGame.addShortcut":
                if(mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null){
                    FrogGameInfo gameInfo = mZtGameStartUpParam.getGameInfo();
                    // The shortcut is saved with the game name, the local icon path, the
                    // "firm_call" source tag and eid. Success answers code 1; failure answers -1
                    // with the failure message appended.
                    ShortcutSaver.INSTANCE.saveGameToDesktop(mGameActivity, getCurrentGameId(), gameInfo.getGameName(), gameInfo.iconLocalPath, "firm_call", new ShortcutListener() {
                        @Override
                        public void saveShortcutSuccess() {
                            callback.onResponse(1, "addShortcut:ok", null, null);
                        }

                        @Override
                        public void saveShortcutFail(String msg) {
                            // An empty message is replaced with "" before the failure text is
                            // built.
                            if(TextUtils.isEmpty(msg)){
                                msg = "";
                            }
                            callback.onResponse(-1, PrefsWriter.concat("addShortcut:fail, ", msg), null, null);
                        }

                        @Override
                        public void saveShortcutComplete() {

                        }
                    }, eid);
                    // Returning here keeps the fallback failure response below from being sent as
                    // well.
                    return;
                }
                callback.onResponse(-1, "addShortcut:fail, native params error", null, null);
                break;
            case "KwaiGame.checkShortcut":
                try {
                    JSONObject result = new JSONObject();
                    // The reply carries an "installed" boolean, both as a JSON object and as its
                    // string form; a JSON error answers -1.
                    result.put("installed", checkShortcut(mGameActivity, getCurrentGameId()));
                    callback.onResponse(1, "checkShortcut:ok", result, result.toString());
                }catch (Exception e){
                    callback.onResponse(-1, "checkShortcut:fail, parse cmd error", null, null);
                }

                break;
            case "WillClose":
                // Asks the host to finish the activity and sends no response to the callback.
                mHost.finishActivity();
                break;
            default:
                break;
        }
    }

    // A pinned shortcut whose id equals the game id counts as installed
    private boolean checkShortcut(Activity activity, String gameId) {
        // Pinned shortcuts can only be queried from API 26 onward. Below that level, or when
        // pinning is unsupported, the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                Iterator<ShortcutInfo> iterator = shortcutManager.getPinnedShortcuts().iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(iterator.next().getId(), gameId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
