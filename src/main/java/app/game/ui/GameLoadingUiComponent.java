/*
 * Runs the full-screen loading overlay shown while a mini-game starts in the game activity, and
 * the upgrade screen that is added over it when the game is disabled. onCreate attaches a
 * FrogLoadingView to containerInnerView. Game-info callbacks then set its status, icon, title and
 * orientation, the download commands caught in filterSendToGameCommand move its progress, and
 * onGameReady fades it out. A startup display config fetched from the main process over IPC drives
 * StartupDisplayPlayer carousels on the loading view ("normal") or the upgrade view ("error"), and
 * onDestroy resets the flags that let each be built only once. Lifecycle callbacks also report
 * loading duration, pause, resume and exit events to EventStateMachineManager and
 * GameStateManager.
 */
package app.game.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackUtil;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;
import com.kwai.frog.game.ztminigame.ui.FrogLoadingView;
import com.kwai.frog.game.ztminigame.ui.FrogVersionUpgradeView;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.utility.TextUtils;
import app.frog.launch.EventMessage;
import app.frog.launch.EventStateMachineManager;
import app.frog.launch.GameStateManager;
import app.frog.launch.StartupPauseTask;
import app.frog.launch.StartupResumeTask;
import app.frog.launch.GameReadyChecker;
import drm.ErrorLogger;
import retry.TryAgainHelper;
import app.splash.FrogStartupDisplayBean;
import app.splash.FrogStartupDisplayConfig;
import app.startup.display.StartupDisplayPlayer;

import java.util.HashMap;

import org.json.JSONObject;

public class GameLoadingUiComponent extends BaseZtGameActivityComponent {
    /**
     * Set true only in onGameReady, after the first duration log. The config response also reads
     * it: when true, loading is treated as finished and only the resource download is requested.
     */
    public boolean durationLogged;
    /**
     * Set in moveToBackAndNoAnim and cleared in onResume. While true, onTelleFenInfoGetReady does
     * not schedule the delayed retention task.
     */
    public boolean inBackground;
    public FrogLoadingView loadingView;
    /**
     * Set when the fade starts, not when it ends, so a later onGameReady does not start a second
     * fade.
     */
    public boolean loadingHidden;
    public String scheme;
    /**
     * Raw text of the scheme's useLocalIcon query parameter. Only "true", in any case, selects the
     * bundled launcher icon.
     */
    public String useLocalIcon;
    /**
     * Elapsed-realtime milliseconds since the loading view was added or the activity last resumed.
     * It is -1 while paused.
     */
    public long loadStartTime = -1L;
    /**
     * This class only reads these two texts. They are copied into the loading view on failure and
     * into the upgrade view's button texts.
     */
    public String errorTitle;
    public String errorSubtitle;
    public FrogVersionUpgradeView upgradeView;
    /**
     * Carousel players, one on the loading view and one on the upgrade view. They are kept after
     * being stopped so that onResume can restart their loops.
     */
    public StartupDisplayPlayer normalDisplay;
    public StartupDisplayPlayer errorDisplay;
    /**
     * Stays null until the config response carries a startup display area. While it is null, no
     * carousel is built and no resource download is requested.
     */
    public FrogStartupDisplayConfig startupDisplayArea;
    /**
     * Each flag allows one carousel of its kind per component life. onDestroy clears both.
     */
    public boolean normalDisplayShown;
    public boolean errorDisplayShown;
    /**
     * Makes sendDownloadResRequest send at most once until onDestroy resets it.
     */
    public boolean downloadResSent;

    /**
     * Stops both loops but keeps the players. A new carousel is built only after this, so at most
     * one loops at a time.
     */
    public final void dismissStartupDisplays() {
        StartupDisplayPlayer startupDisplayPlayer = this.normalDisplay;
        if (startupDisplayPlayer != null) {
            startupDisplayPlayer.stopLoop();
        }
        StartupDisplayPlayer startupDisplayPlayer2 = this.errorDisplay;
        if (startupDisplayPlayer2 != null) {
            startupDisplayPlayer2.stopLoop();
        }
    }

    public final void hideLoadingView() {
        // The flag is set even when no loading view exists, so onGameReady will not call this
        // again.
        this.loadingHidden = true;
        FrogLoadingView frogLoadingView = this.loadingView;
        if (frogLoadingView != null) {
            dismissStartupDisplays();
            // The view is removed only after the 500 ms fade ends. Until then it stays in the
            // container, and progress or status updates still reach it.
            this.loadingView.animate().alpha(0.0f).setDuration(500L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    FrogLoadingView frogLoadingView2 = GameLoadingUiComponent.this.loadingView;
                    if (frogLoadingView2 != null) {
                        frogLoadingView2.setVisibility(View.GONE);
                    }
                    if (GameLoadingUiComponent.this.containerInnerView != null) {
                        GameLoadingUiComponent gameLoadingUiComponent = GameLoadingUiComponent.this;
                        gameLoadingUiComponent.containerInnerView.removeView(gameLoadingUiComponent.loadingView);
                        // The container is hidden only when nothing else is left in it, so an
                        // upgrade view added to it during the fade stays visible.
                        if (GameLoadingUiComponent.this.containerInnerView.getChildCount() == 0) {
                            GameLoadingUiComponent.this.containerInnerView.setVisibility(View.GONE);
                        }
                    }
                    // Once this is null, progress and status updates, the normal carousel and its
                    // restart in onResume all skip the loading view.
                    GameLoadingUiComponent.this.loadingView = null;
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This request goes out before the loading view exists. If its response is handled first,
        // handleNormalStartupDisplay skips the carousel for lack of a view, and
        // onTelleFenInfoGetReady tries again later.
        requestStartupDisplayConfig("onCreate");
        ZtGameLog.d("ZtGameActivityUIComponent", "CMD_GET_GAME_CONFIG request: ");
        sendMessageToMainProcessByIPC("Kwai.Get.Game.Ui.Config", "", new GameUiConfigListener(this));
        ZtGameLog.d("ZtGameActivityUIComponent", "addLoadingView start");
        // The icon choice here and the ignoreLoading check in checkIgnoreLoading both read query
        // parameters of this scheme.
        this.scheme = getValueFromLaunchOption("scheme");
        this.loadingHidden = false;
        // A loading view that is already attached is not added again
        boolean loadingViewExists = false;
        try {
            FrameLayout frameLayout = this.containerInnerView;
            if (frameLayout != null && frameLayout.getChildCount() > 0) {
                for (int i = 0; i < this.containerInnerView.getChildCount(); i++) {
                    if (this.containerInnerView.getChildAt(i) != null && (this.containerInnerView.getChildAt(i) instanceof FrogLoadingView)) {
                        loadingViewExists = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure while scanning counts as no view found, so a new loading view is still
            // added.
            ZtGameLog.e("ZtGameActivityUIComponent", Log.getStackTraceString(e));
        }
        if (!loadingViewExists) {
            this.loadingView = new FrogLoadingView(this.mGameActivity);
            if (!TextUtils.isEmpty(this.scheme)) {
                try {
                    Uri parse = Uri.parse(this.scheme);
                    this.useLocalIcon = parse.getQueryParameter("useLocalIcon");
                    // parseBoolean gives false for null or any text other than "true", case
                    // ignored. So a missing useLocalIcon parameter keeps the remote icon path used
                    // in onTelleFenInfoGetReady.
                    if (Boolean.parseBoolean(this.useLocalIcon)) {
                        // Looks up the launcher mipmap in the activity's own package, so the
                        // bundled icon and label replace the remote ones.
                        int identifier = this.mGameActivity.getResources().getIdentifier("ic_launcher", "mipmap", this.mGameActivity.getPackageName());
                        ZtGameLog.e("ZtGameActivityUIComponent", "loadGameIcon: use local Icon " + identifier);
                        if (identifier >= 0) {
                            String str = null;
                            try {
                                str = this.mGameActivity.getPackageManager().getApplicationInfo(this.mGameActivity.getPackageName(), 128).loadLabel(this.mGameActivity.getPackageManager()).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FrogLoadingView frogLoadingView = this.loadingView;
                            // Falls back to the game name from the start-up params when the
                            // application label could not be read or is empty.
                            if (TextUtils.isEmpty(str)) {
                                str = this.mZtGameStartUpParam.getGameInfo().getGameName();
                            }
                            ImageView gameIconView = frogLoadingView.logoIcon;
                            if (gameIconView != null) {
                                gameIconView.setImageResource(identifier);
                            }
                            frogLoadingView.setGameTitle(str);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or lookup error leaves the loading view with its default icon and
                    // title.
                    ErrorLogger.logException(e, new StringBuilder("updateLoadingView: ex "), "ZtGameActivityUIComponent");
                }
            }
            this.loadingView.setResultListener(new LoadingResultListenerImpl(this));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.containerInnerView.addView(this.loadingView, layoutParams);
            this.containerInnerView.setVisibility(View.VISIBLE);
            // Status 1 is set while loading or downloading, and status 2 on failures in
            // onTelleFenInfoGetFaild and filterSendToGameCommand.
            this.loadingView.setStatus(1);
            // Starts the window that logLoadingDuration measures.
            this.loadStartTime = SystemClock.elapsedRealtime();
        }
        ZtGameLog.d("ZtGameActivityUIComponent", "addLoadingView end");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the config and flags makes a later onCreate on this instance fetch the config
        // again, rebuild carousels and resend the download request.
        this.startupDisplayArea = null;
        this.normalDisplayShown = false;
        this.errorDisplayShown = false;
        this.downloadResSent = false;
    }

    @Override
    public void onGameReady() {
        super.onGameReady();
        // Logs once. Setting the flag here also stops onPause from logging again and turns later
        // config responses into a download request only.
        if (!this.durationLogged) {
            logLoadingDuration();
            this.durationLogged = true;
        }
        SystemClock.elapsedRealtime();
        if (!this.loadingHidden) {
            // Skipped when the view was already hidden, for example by checkIgnoreLoading.
            hideLoadingView();
        }
        // Does nothing while the config is missing. The config response then sends the request
        // itself, because durationLogged is now true.
        sendDownloadResRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set only in onGameReady, so each pause before the game is ready logs the
        // time since the last start or resume.
        if (!this.durationLogged) {
            logLoadingDuration();
        }
        // Marks the paused state. onResume starts a new timing window.
        this.loadStartTime = -1L;
        EventStateMachineManager eventStateMachineManager = EventStateMachineManager.getInstance();
        // The state machine receives the pause as a task posted to its main handler, not as a
        // direct call.
        eventStateMachineManager.mainHandler.post(new StartupPauseTask(eventStateMachineManager));
        GameStateManager.getInstance().reportPlayInfo();
        // Stops the carousels while paused. onResume restarts them.
        dismissStartupDisplays();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The duration logged later counts from this resume, not from the first start.
        this.loadStartTime = SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        this.inBackground = false;
        EventStateMachineManager eventStateMachineManager = EventStateMachineManager.getInstance();
        eventStateMachineManager.mainHandler.post(new StartupResumeTask(eventStateMachineManager));
        StartupDisplayPlayer startupDisplayPlayer = this.normalDisplay;
        // Restarts the normal loop only while the loading view is still attached, since
        // hideLoadingView nulls it. The error loop needs an upgrade view.
        if (startupDisplayPlayer != null && this.loadingView != null) {
            startupDisplayPlayer.startLoop();
        }
        StartupDisplayPlayer startupDisplayPlayer2 = this.errorDisplay;
        if (startupDisplayPlayer2 != null && this.upgradeView != null) {
            startupDisplayPlayer2.startLoop();
        }
    }

    @Override
    public void onTelleFenInfoDisabled() {
        super.onTelleFenInfoDisabled();
        // The disabled case shows the same upgrade view as the end of onTelleFenInfoGetReady.
        showUpgradeView();
    }

    @Override
    public void onTelleFenInfoGetFaild() {
        super.onTelleFenInfoGetFaild();
        FrogLoadingView frogLoadingView = this.loadingView;
        if (frogLoadingView != null) {
            // Shows the failure state with the error texts, then sends an invalid-game action log
            // built from the launch options.
            frogLoadingView.gameCenterText = this.errorTitle;
            frogLoadingView.gameCenterPath = this.errorSubtitle;
            frogLoadingView.setStatus(2);
        }
        HashMap<String, Object> paramsFromLaunchOption = getParamsFromLaunchOption();
        sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(new ZtGameActionLog("PRIROBEX_GAME_INFO_INVALID", 1, "PRIROBEX_COMMON_PAGE", paramsFromLaunchOption)), null);
    }

    @Override
    public void onTelleFenInfoGetReady() {
        super.onTelleFenInfoGetReady();
        // Builds the normal carousel, or requests the config first if it has not arrived yet.
        handleNormalStartupDisplay("gameInfoReady");
        FrogLoadingView frogLoadingView = this.loadingView;
        if (frogLoadingView != null) {
            frogLoadingView.setStatus(1);
            ZtGameStartUpParam ztGameStartUpParam = this.mZtGameStartUpParam;
            // Resets the bar to 0 when resources still have to be downloaded.
            // filterSendToGameCommand then moves it up to 100.
            if (ztGameStartUpParam != null && ztGameStartUpParam.isNeedDownloadRes()) {
                ZtGameLog.d("ZtGameActivityUIComponent", "updateLoadingView: progress 0");
                this.loadingView.setLoadProgress(0);
            }
            ZtGameStartUpParam ztGameStartUpParam2 = this.mZtGameStartUpParam;
            if (ztGameStartUpParam2 != null && ztGameStartUpParam2.getGameInfo() != null) {
                String gameIcon = this.mZtGameStartUpParam.getGameInfo().getGameIcon();
                try {
                    // Asks the main process for a local path of the remote icon only when the
                    // local icon was not chosen and the icon URL is not empty. The third argument
                    // is the current time in milliseconds followed by LOCAL_ICON_PATH.
                    if (!Boolean.parseBoolean(this.useLocalIcon) && !TextUtils.isEmpty(gameIcon)) {
                        this.mHost.sendMessageToMainProcessByIPC("Game.Local.Icon.Path", gameIcon, System.currentTimeMillis() + "LOCAL_ICON_PATH", new LocalIconPathCallback(this));
                    }
                } catch (Exception e) {
                    ZtGameLog.d("ZtGameActivityUIComponent", new StringBuilder("loadGameIcon useLocalIcon ").append(e.getMessage()).toString());
                }
            }
        }
        ZtGameStartUpParam ztGameStartUpParam3 = this.mZtGameStartUpParam;
        if (ztGameStartUpParam3 != null && ztGameStartUpParam3.getGameInfo() != null) {
            String gameName = this.mZtGameStartUpParam.getGameInfo().getGameName();
            if (!TextUtils.isEmpty(gameName)) {
                FrogTaskStackUtil.updateTaskIconAndNameInfo(this.mGameActivity, gameName);
            }
        }
        // Can hide the loading view right away when no download is pending and the scheme asks for
        // ignoreLoading.
        checkIgnoreLoading();
        if (this.mGameActivity.getResources() != null && this.mGameActivity.getResources().getConfiguration() != null) {
            // The loading view is switched to a landscape or portrait layout to match the game
            // before the activity orientation is changed.
            boolean isHorizontalScreen = this.mZtGameStartUpParam.getGameInfo().isHorizontalScreen();
            FrogLoadingView frogLoadingView2 = this.loadingView;
            if (frogLoadingView2 != null) {
                frogLoadingView2.setLandScape(isHorizontalScreen);
            }
            int orientation = this.mGameActivity.getResources().getConfiguration().orientation;
            // The requested orientation is changed only when it differs from what the game
            // declares.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (isHorizontalScreen) {
                    this.mGameActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && !isHorizontalScreen) {
                this.mGameActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // The retention task is scheduled only in the foreground, only when launched with from
        // equal to retention_apk in any case, and runs 2000 ms later on the main looper.
        if (!this.inBackground) {
            ZtGameStartUpParam ztGameStartUpParam4 = this.mZtGameStartUpParam;
            if (ztGameStartUpParam4 != null && ztGameStartUpParam4.getGameInfo() != null) {
                HashMap<String, Object> paramsFromLaunchOption = getParamsFromLaunchOption();
                if (paramsFromLaunchOption != null && paramsFromLaunchOption.get("from") != null && "retention_apk".equalsIgnoreCase(paramsFromLaunchOption.get("from").toString())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RetentionPopUpTask(this, 0), 2000L);
                }
            }
        }
        // Runs last, so an upgrade view for a disabled game is added above the already configured
        // loading view.
        showUpgradeView();
    }

    /**
     * Sends an action log with the launch options plus fillExtraDigInfo data. button_type is added
     * only when the button type is non-empty.
     */
    public void reportActionLog(String page, String action, int type, String buttonType) {
        HashMap<String, Object> paramsFromLaunchOption = getParamsFromLaunchOption();
        fillExtraDigInfo(paramsFromLaunchOption);
        if (!TextUtils.isEmpty(buttonType)) {
            paramsFromLaunchOption.put("button_type", buttonType);
        }
        sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(new ZtGameActionLog(action, type, page, paramsFromLaunchOption)), null);
    }

    /**
     * Hides the overlay only when no resource download is pending, the scheme is non-empty and its
     * engineOptions enable ignoreLoading. A finished download clears the pending flag and calls
     * this again.
     */
    public final void checkIgnoreLoading() {
        String value;
        ZtGameStartUpParam ztGameStartUpParam = this.mZtGameStartUpParam;
        if (ztGameStartUpParam != null && !ztGameStartUpParam.isNeedDownloadRes() && !TextUtils.isEmpty(value = getValueFromLaunchOption("scheme"))) {
            if (GameReadyChecker.isOptionEnabled(Uri.parse(value).getQueryParameter("engineOptions"), "ignoreLoading")) {
                hideLoadingView();
            }
        }
    }

    @Override
    public void receiveGameCommand(String command, String body, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
    }

    @Override
    public void moveToBackAndNoAnim() {
        // The flag is set before super runs, so the retention task is not scheduled while the game
        // is in the background. A ui_exit event with value 1 is posted to the state machine.
        this.inBackground = true;
        GameStateManager.getInstance().reportPlayInfo();
        EventStateMachineManager eventStateMachineManager = EventStateMachineManager.getInstance();
        eventStateMachineManager.mainHandler.post(new EventMessage(eventStateMachineManager, "ui_exit", 1));
        super.moveToBackAndNoAnim();
    }

    /**
     * Needs the startup display config and sends at most once per component life.
     */
    public void sendDownloadResRequest() {
        FrogStartupDisplayConfig frogStartupDisplayConfig = this.startupDisplayArea;
        if (frogStartupDisplayConfig == null) {
            return;
        }
        if (this.downloadResSent) {
            return;
        }
        this.downloadResSent = true;
        JsonObject jsonObject = new JsonObject();
        // The config is serialized to a JSON string and stored as a string property, so the
        // message body holds JSON inside a JSON string.
        jsonObject.addProperty("param_startup_display_config", FrogUtils.toJson(this.startupDisplayArea));
        sendMessageToMainProcessByIPC("Kwai.StartupDisplay.DownloadRes", jsonObject.toString(), null);
    }

    public final void requestStartupDisplayConfig(final String from) {
        // Nothing is requested when startup display is disabled in the preferences.
        if (MiniGamePreferenceUtil.getConfig().enableStartupDisplay) {
            ZtGameLog.d("ZtGameActivityUIComponent", "requestStartupDisplayConfig from = " + from);
            sendMessageToMainProcessByIPC("Kwai.StartupDisplay.GetConfig", "", new CmdHandlerCompleteListener() {
                @Override
                public void onResponse(int retCode, String errMsg, JSONObject jSONObject, String srcCmd) {
                    // A null response is ignored, as are an empty config string, a bean that fails
                    // to parse or a bean without a display area. Each of the last three is logged.
                    if (jSONObject != null) {
                        String optString = jSONObject.optString("param_startup_display_config");
                        if (TextUtils.isEmpty(optString)) {
                            ZtGameLog.e("ZtGameActivityUIComponent", "displayConfigStr is null");
                            return;
                        }
                        ZtGameLog.d("ZtGameActivityUIComponent", "displayConfigStr = " + optString);
                        FrogStartupDisplayBean frogStartupDisplayBean = FrogUtils.fromJson(optString, FrogStartupDisplayBean.class);
                        if (frogStartupDisplayBean != null) {
                            GameLoadingUiComponent.this.startupDisplayArea = frogStartupDisplayBean.startupDisplayArea;
                            if (GameLoadingUiComponent.this.startupDisplayArea != null) {
                                // After the game is ready, no carousel is built. The component
                                // only requests the display resources.
                                if (GameLoadingUiComponent.this.durationLogged) {
                                    GameLoadingUiComponent.this.sendDownloadResRequest();
                                    return;
                                } else {
                                    // Both are tried because which view exists depends on how far
                                    // startup has got. Each one checks for its own view.
                                    GameLoadingUiComponent.this.handleNormalStartupDisplay("IpcResponse");
                                    GameLoadingUiComponent.this.handleErrorStartupDisplay("IpcResponse");
                                    return;
                                }
                            }
                            ZtGameLog.e("ZtGameActivityUIComponent", "startupDisplayConfig is null");
                            return;
                        }
                        ZtGameLog.e("ZtGameActivityUIComponent", "displayBean is null");
                    }
                }
            });
        }
    }

    /**
     * Builds the error carousel on the upgrade view, once per life and only for portrait games.
     * Unlike the normal case, it does not request a missing config.
     */
    public void handleErrorStartupDisplay(String from) {
        if (MiniGamePreferenceUtil.getConfig().enableStartupDisplay) {
            ZtGameLog.d("ZtGameActivityUIComponent", "handleErrorStartupDisplay from = " + from);
            ZtGameStartUpParam ztGameStartUpParam = this.mZtGameStartUpParam;
            if (ztGameStartUpParam != null && ztGameStartUpParam.getGameInfo() != null && this.startupDisplayArea != null) {
                if (!this.mZtGameStartUpParam.getGameInfo().isHorizontalScreen()) {
                    if (!this.errorDisplayShown && this.upgradeView != null) {
                        ZtGameLog.d("ZtGameActivityUIComponent", "begin showErrorStartupDisplay");
                        // Stops the normal carousel first, so only the error one plays over the
                        // upgrade view.
                        dismissStartupDisplays();
                        this.errorDisplay = new StartupDisplayPlayer(this.upgradeView.getDisplayViewPager(), this.startupDisplayArea, "error");
                        this.errorDisplayShown = true;
                    }
                }
            }
        }
    }

    /**
     * Builds the normal carousel on the loading view, once per life, for portrait games only.
     */
    public void handleNormalStartupDisplay(String from) {
        if (MiniGamePreferenceUtil.getConfig().enableStartupDisplay) {
            ZtGameLog.d("ZtGameActivityUIComponent", "handleNormalStartupDisplay from = " + from);
            ZtGameStartUpParam ztGameStartUpParam = this.mZtGameStartUpParam;
            if (ztGameStartUpParam != null && ztGameStartUpParam.getGameInfo() != null) {
                if (this.startupDisplayArea != null) {
                    if (!this.mZtGameStartUpParam.getGameInfo().isHorizontalScreen()) {
                        if (!this.normalDisplayShown && this.loadingView != null) {
                            ZtGameLog.d("ZtGameActivityUIComponent", "begin showNormalStartupDisplay");
                            dismissStartupDisplays();
                            this.normalDisplay = new StartupDisplayPlayer(this.loadingView.getDisplayViewPager(), this.startupDisplayArea, "normal");
                            this.normalDisplayShown = true;
                        }
                    }
                } else {
                    // The origin is tagged, for example gameInfoReady_handleStartupDisplay. The
                    // response calls back here only with a non-null area, so this branch is not
                    // reached again from that response.
                    requestStartupDisplayConfig(from + "_handleStartupDisplay");
                }
            }
        }
    }

    /**
     * Returns true for the download status and progress commands, even when their data fails to
     * parse, and false for every other command.
     */
    @Override
    public boolean filterSendToGameCommand(String cmd, String data) {
        FrogLoadingView frogLoadingView2;
        if ("KwaiGame.Download.Status".equals(cmd)) {
            try {
                String optString = new JSONObject(data).optString("downloadResult");
                // On finish, the bar goes to 100 and the pending-download flag is cleared so that
                // checkIgnoreLoading can hide the overlay.
                if ("finish".equals(optString)) {
                    FrogLoadingView frogLoadingView3 = this.loadingView;
                    if (frogLoadingView3 != null) {
                        frogLoadingView3.setLoadProgress(100);
                    }
                    ZtGameLog.d("ZtGameActivityUIComponent", "filterSendToGameCommand: finish 100");
                    this.mZtGameStartUpParam.setNeedDownloadRes(false);
                    checkIgnoreLoading();
                } else if ("faild".equals(optString)) {
                    FrogLoadingView frogLoadingView4 = this.loadingView;
                    if (frogLoadingView4 != null) {
                        frogLoadingView4.gameCenterText = this.errorTitle;
                        frogLoadingView4.gameCenterPath = this.errorSubtitle;
                        frogLoadingView4.setStatus(2);
                    }
                    // Besides showing the failure state, the failure is reported to
                    // GameStateManager with code -1002.
                    GameStateManager.getInstance().reportLaunchFailure(-1002);
                } else if ("start".equals(optString) && (frogLoadingView2 = this.loadingView) != null) {
                    // A restarted download sets the loading status and resets the bar to 0.
                    frogLoadingView2.setStatus(1);
                    ZtGameLog.d("ZtGameActivityUIComponent", "filterSendToGameCommand: status " + optString);
                    this.loadingView.setLoadProgress(0);
                }
            } catch (Exception e) {
                ZtGameLog.e("ZtGameActivityUIComponent", e.getMessage());
            }
            return true;
        }
        if ("KwaiGame.Download.Progress.Notify".equals(cmd)) {
            try {
                int optInt = new JSONObject(data).optInt("progressResult");
                // optInt yields 0 when progressResult is missing, and 0 is skipped, so such a
                // notification leaves the bar unchanged.
                if (this.loadingView != null && optInt != 0) {
                    ZtGameLog.d("ZtGameActivityUIComponent", " getProgress:" + optInt);
                    this.loadingView.setStatus(1);
                    this.loadingView.setLoadProgress(optInt);
                }
            } catch (Exception e) {
                ZtGameLog.e("ZtGameActivityUIComponent", e.getMessage());
            }
            return true;
        }
        return false;
    }

    public void logLoadingDuration() {
        String queryParameter;
        // Needs a host and does nothing once durationLogged is true.
        if (this.mHost != null && !this.durationLogged) {
            try {
                HashMap<String, Object> paramsFromLaunchOption = getParamsFromLaunchOption();
                // Example: with loadStartTime 10000 and the clock now at 13500, the logged
                // duration is 3500 ms.
                paramsFromLaunchOption.put("duration", Long.valueOf(SystemClock.elapsedRealtime() - this.loadStartTime));
                paramsFromLaunchOption.put("unique_seq", this.mUniqueSeq);
                try {
                    // ext is read from the scheme in the host's launch option and becomes an empty
                    // string when the scheme is empty or parsing fails.
                    String optString = new JSONObject(this.mHost.getLaunchOption()).optString("scheme");
                    queryParameter = !TextUtils.isEmpty(optString) ? Uri.parse(optString).getQueryParameter("ext") : "";
                } catch (Exception e) {
                    ZtGameLog.e("ZtGameActivityUIComponent", Log.getStackTraceString(e));
                    queryParameter = "";
                }
                paramsFromLaunchOption.put("ext", queryParameter);
                sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(new ZtGameActionLog("PRIROBEX_GAME_LOADING_DURATION", 1, "PRIROBEX_COMMON_PAGE", paramsFromLaunchOption)), null);
            } catch (Exception e) {
                ZtGameLog.e("ZtGameActivityUIComponent", e.getMessage());
            }
        }
    }

    /**
     * Adds an upgrade view in two cases. When the start-up params mark the game disabled, a new
     * view is built and the disable info is fetched over IPC. When the wrapper already holds
     * disable info, that info is shown at once and an existing view is reused.
     */
    public final void showUpgradeView() {
        try {
            // Both branches share this listener. It routes page jumps to the main process and
            // turns clicks into action logs.
            FrogLoadingView.FrogLoadingResultListener resultListener = new FrogLoadingView.FrogLoadingResultListener() {
                @Override
                public void gotoGameCenter(String packageName, String gameId, String pageType) {
                    GameLoadingUiComponent.this.sendMessageToMainProcessByIPC("Kwai.ExitCommonDialog.GotoPage", FrogUtils.mergeSchemaFromParams(packageName, gameId, pageType), null);
                    // On the update page, the click is logged as a click area with button type
                    // game_center. Otherwise it is logged as the game center enter button, with no
                    // button type.
                    if ("update_page".equals(pageType)) {
                        GameLoadingUiComponent.this.reportActionLog("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CLICK_AREA", 2, "game_center");
                    } else {
                        GameLoadingUiComponent.this.reportActionLog("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CENTER_ENTER_BUTTON", 2, null);
                    }
                }

                @Override
                public void onTryAgainClick() {
                    TryAgainHelper.handleTryAgain(this);
                }

                @Override
                public void onUpdateClick() {
                    GameLoadingUiComponent.this.reportActionLog("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_CLICK_AREA", 2, "update_app");
                }

                @Override
                public void reportBtnDig(String page, String action, int type, String buttonType) {
                    GameLoadingUiComponent.this.reportActionLog(page, action, type, buttonType);
                }
            };
            ZtGameStartUpParam ztGameStartUpParam = this.mZtGameStartUpParam;
            if (ztGameStartUpParam != null && ztGameStartUpParam.isDisable() && this.containerInnerView != null) {
                ZtGameLog.d("ZtGameActivityUIComponent", " checkoutShowUpgradeView is Disable");
                FrogVersionUpgradeView frogVersionUpgradeView = new FrogVersionUpgradeView(this.mGameActivity);
                this.upgradeView = frogVersionUpgradeView;
                frogVersionUpgradeView.buttonText = this.errorTitle;
                frogVersionUpgradeView.buttonSubText = this.errorSubtitle;
                frogVersionUpgradeView.setListener(resultListener);
                if (this.mZtGameStartUpParam != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("gameId", this.mHost.getGameId());
                    sendMessageToMainProcessByIPC("GetFrogDisableInfo", jsonObject.toString(), new CmdHandlerCompleteListener() {
                        @Override
                        public void onResponse(int retCode, String errMsg, JSONObject resp, String srcCmd) {
                            if (resp == null) {
                                return;
                            }
                            try {
                                FrogGameDisableInfo frogGameDisableInfo = FrogUtils.fromJson(resp.toString(), FrogGameDisableInfo.class);
                                // Runs when the response arrives, which may be after the view has
                                // been added below. Parse errors are logged and the view is left
                                // without info.
                                GameLoadingUiComponent.this.upgradeView.showUpgradeInfo(frogGameDisableInfo);
                            } catch (Exception e) {
                                ErrorLogger.logException(e, new StringBuilder("CMD_GET_FROG_DISABLE_INFO error: "), "ZtGameActivityUIComponent");
                            }
                        }
                    });
                }
                // upgradeView is already set here, so handleErrorStartupDisplay can build the
                // error carousel on it.
                handleErrorStartupDisplay("checkout");
                // Added over the loading view. hideLoadingView's child count check keeps the
                // container visible while this view is present.
                this.containerInnerView.addView(this.upgradeView);
            } else if (this.mWrapper.getFrogGameDisableInfo() != null) {
                if (this.upgradeView == null) {
                    this.upgradeView = new FrogVersionUpgradeView(this.mGameActivity);
                }
                FrogVersionUpgradeView frogVersionUpgradeView2 = this.upgradeView;
                frogVersionUpgradeView2.buttonText = this.errorTitle;
                frogVersionUpgradeView2.buttonSubText = this.errorSubtitle;
                frogVersionUpgradeView2.setListener(resultListener);
                // Unlike the first branch, this one shows the wrapper's disable info immediately,
                // with no IPC round trip.
                this.upgradeView.showUpgradeInfo(this.mWrapper.getFrogGameDisableInfo());
                handleErrorStartupDisplay("checkout");
                this.containerInnerView.addView(this.upgradeView);
            }
        } catch (Exception e) {
            // Any error while building or adding the upgrade view is logged. The loading view
            // stays as it was.
            ErrorLogger.logException(e, new StringBuilder("CMD_SHOW_UPGRADE_VIEW e="), "ZtGameActivityUIComponent");
        }
    }
}
