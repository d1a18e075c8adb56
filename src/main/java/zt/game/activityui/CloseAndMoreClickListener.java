/*
 * Handles taps and display events from the TelleFenCloseAndMoreView close button and more panel,
 * and does every action through the shared ZtGameActivityUIComponent: statistics, IPC to the main
 * process, messages to the game and starting other screens. Most handlers first report the tap and
 * then act. The logging handlers build a parameter map from the launch options, let the component
 * add extra fields, and send it. Login-dependent actions give an IPC reply listener a task to run
 * later. Scheduled actions remove any pending post of the same runnable before posting it again.
 */
package zt.game.activityui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Handler;
import android.os.SystemClock;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenAboutActivity;
import com.velbeno.gifshow.minigame.tellefen.moreactivitys.activity.TelleFenSettingActivity;
import com.velbeno.gifshow.minigame.tellefen.view.TelleFenCloseAndMoreView;
import com.velbeno.gifshow.util.swipe.SwipeBackUtils;
import com.velbeno.utility.TextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import app.download3.DelayedTask;
import app.storage3.BaseStatReporter;
import com.velbeno.utility.Handlers;
import drm.ErrorLogger;
import minigame.shortcut.ShortcutSaver;
import opacity.TranslucentCallback;
import tellefen.GameLogHelper;

public class CloseAndMoreClickListener implements TelleFenCloseAndMoreView.CloseAndMoreOnClickListener {
  /**
   * Shared component whose host, activity, start-up parameters and pending runnables every handler
   * reads.
   */
  public final ZtGameActivityUIComponent component;
  /**
   * Used here only as the view that schedules the landscape About pop-up.
   */
  public final TelleFenCloseAndMoreView closeAndMoreView;

  public CloseAndMoreClickListener(ZtGameActivityUIComponent ztGameActivityUIComponent, TelleFenCloseAndMoreView telleFenCloseAndMoreView) {
    this.component = ztGameActivityUIComponent;
    this.closeAndMoreView = telleFenCloseAndMoreView;
  }

  @Override
  public boolean shouldShowExitCommonDialog() {
    return this.component.showExitCommonDialog("close_btn");
  }

  @Override
  public void onCloseClick() {
    // "on".equals tolerates a missing parameter, so only an explicit "on" finishes the activity;
    // anything else, null included, moves the task to the back without animation.
    if ("on".equals(this.component.getParamFromOriginUri("mainTaskStack"))) {
      this.component.mHost.finishActivity();
      return;
    }
    this.component.moveToBackAndNoAnim();
  }

  @Override
  public void onClickClosePoint() {
    // Same log shape as onMoreClick with a different event name; the JSON is sent with no reply
    // listener.
    ZtGameActionLog ztGameActionLog = new ZtGameActionLog("PRIROBEX_GAME_COMMON_CLOSE_BUTTON", 2, "PRIROBEX_COMMON_PAGE", this.component.getParamsFromLaunchOption());
    this.component.fillExtraDigInfo(ztGameActionLog.params);
    this.component.sendMessageToMainProcessByIPC("ActionLog", GameLogHelper.toJson(ztGameActionLog), null);
  }

  @Override
  public void onMoreClick() {
    ZtGameActionLog ztGameActionLog = new ZtGameActionLog("PRIROBEX_GAME_COMMON_EXTRA_BUTTON", 2, "PRIROBEX_COMMON_PAGE", this.component.getParamsFromLaunchOption());
    this.component.fillExtraDigInfo(ztGameActionLog.params);
    this.component.sendMessageToMainProcessByIPC("ActionLog", GameLogHelper.toJson(ztGameActionLog), null);
  }

  @Override
  public void onPublishAlbumVideo() {
    // The task is not run here; ShareLoginCheckListener runs it only if the main process reports a
    // logged-in user, and otherwise shows the login dialog.
    DelayedTask publishTask = new DelayedTask(this, 7);
    try {
      this.component.sendMessageToMainProcessByIPC("KwaiGame.Platform.isLogin", "", new ShareLoginCheckListener(this.component, publishTask));
    } catch (Exception e) {
      ErrorLogger.logError(e, new StringBuilder("checkLoginCallback e="), "ZtGameActivityUIComponent");
    }
  }

  @Override
  public void onShareToFriends() {
    this.component.reportMorePanelClick("share");
    // Without a game id no share message is sent, though the tap has already been reported.
    if (!TextUtils.isEmpty(this.component.mHost.getGameId())) {
      this.component.mHost.sendMessageToGame("ks.nativeShare", "{}", String.valueOf(System.currentTimeMillis()), false);
    }
  }

  @Override
  public void onHomeClick(String str) {
    // A failure to send the navigation request is only logged, so the statistics below are still
    // recorded.
    try {
      this.component.sendMessageToMainProcessByIPC("Kwai.ExitCommonDialog.GotoPage", str, null);
    } catch (Exception e) {
      ErrorLogger.logError(e, new StringBuilder("goToGameHome: ex "), "ZtGameActivityUIComponent");
    }
    HashMap<String, Object> paramsFromLaunchOption = this.component.getParamsFromLaunchOption();
    this.component.fillExtraDigInfo(paramsFromLaunchOption);
    paramsFromLaunchOption.put("schema", str);
    // Time since the component's lastActiveTime: with elapsedRealtime 125000 and lastActiveTime
    // 5000, the value is "120000" milliseconds.
    paramsFromLaunchOption.put("play_duration", String.valueOf(SystemClock.elapsedRealtime() - this.component.lastActiveTime));
    // Same event name as onHomeIconShow; the only difference is 2 here and 1 there.
    this.component.sendStaticalEvent("PRIROBEX_GAME_HOME", "PRIROBEX_COMMON_PAGE", 2, paramsFromLaunchOption);
  }

  @Override
  public void onHomeIconShow(String str) {
    HashMap<String, Object> paramsFromLaunchOption = this.component.getParamsFromLaunchOption();
    this.component.fillExtraDigInfo(paramsFromLaunchOption);
    paramsFromLaunchOption.put("schema", str);
    this.component.sendStaticalEvent("PRIROBEX_GAME_HOME", "PRIROBEX_COMMON_PAGE", 1, paramsFromLaunchOption);
  }

  @Override
  public void digDialogShow(String str, HashMap<String, Object> hashMap) {
    HashMap<String, Object> paramsFromLaunchOption = this.component.getParamsFromLaunchOption();
    paramsFromLaunchOption.put("game_id", this.component.getCurrentGameId());
    paramsFromLaunchOption.put("popup_type", str);
    this.component.fillExtraDigInfo(paramsFromLaunchOption);
    // Caller-supplied entries are applied last, so they overwrite game_id, popup_type or any
    // filled extra field with the same key.
    if (hashMap != null) {
      paramsFromLaunchOption.putAll(hashMap);
    }
    // Passes 1 where digDialogClick passes 2 for the same event.
    this.component.sendStaticalEvent("PRIROBEX_GAME_COMMON_POPUP", "PRIROBEX_COMMON_PAGE", 1, paramsFromLaunchOption);
  }

  @Override
  public void digDialogClick(String str, HashMap<String, Object> hashMap) {
    HashMap<String, Object> paramsFromLaunchOption = this.component.getParamsFromLaunchOption();
    paramsFromLaunchOption.put("game_id", this.component.getCurrentGameId());
    paramsFromLaunchOption.put("popup_type", str);
    this.component.fillExtraDigInfo(paramsFromLaunchOption);
    if (hashMap != null) {
      paramsFromLaunchOption.putAll(hashMap);
    }
    this.component.sendStaticalEvent("PRIROBEX_GAME_COMMON_POPUP", "PRIROBEX_COMMON_PAGE", 2, paramsFromLaunchOption);
  }

  @Override
  public void onAboutClick() {
    this.component.reportMorePanelClick("about");
    // Landscape games show About through the component's delayedPopUpTask instead of an activity;
    // removing the pending post first means repeated taps within 250 ms leave one scheduled run.
    if (this.component.mZtGameStartUpParam != null && this.component.mZtGameStartUpParam.getGameInfo() != null && this.component.mZtGameStartUpParam.getGameInfo().isHorizontalScreen()) {
      this.closeAndMoreView.removeCallbacks(this.component.delayedPopUpTask);
      this.closeAndMoreView.postDelayed(this.component.delayedPopUpTask, 250);
      return;
    }
    TelleFenAboutActivity.startAboutActivity(this.component.mGameActivity, this.component.getCurrentGameId(), this.component.eid);
  }

  @Override
  public void onSettingClick() {
    this.component.reportMorePanelClick("setting");
    TelleFenSettingActivity.startActivity(this.component.mGameActivity, this.component.getCurrentGameId());
  }

  @Override
  public void onCancel() {
    this.component.reportMorePanelClick("cancel");
  }

  @Override
  public void onAddDesktop() {
    this.component.reportMorePanelClick("addDesktop");
    // Without start-up parameters or game info nothing is saved, though the tap is still reported.
    if (this.component.mZtGameStartUpParam != null && this.component.mZtGameStartUpParam.getGameInfo() != null) {
      FrogGameInfo gameInfo = this.component.mZtGameStartUpParam.getGameInfo();
      ShortcutSaver.INSTANCE.saveGameToDesktop(this.component.mGameActivity, this.component.getCurrentGameId(), gameInfo.getGameName(), gameInfo.iconLocalPath, "game_save", null, this.component.eid);
    }
  }

  @Override
  public void onRefreshGame() {
    this.component.reportMorePanelClick("restart");
    // When this returns true, the activity is made translucent before the component's deferredTask
    // restarts the game; otherwise the main process is asked to kill and restart it.
    if (BaseStatReporter.isAndroidPOrLater()) {
      Activity activity = this.component.mGameActivity;
      if (activity != null) {
        ZtGameLog.d("ActivityOpacityHelper", "convertToTranslucent");
        // resolve the hidden translucent-conversion API of Activity once via reflection
        if (SwipeBackUtils.convertToTranslucentMethod == null) {
          TranslucentCallback callback = TranslucentCallback.INSTANCE;
          try {
            // Picks the Activity inner type whose simple name contains
            // TranslucentConversionListener but not SemTranslucentConversionListener; if several
            // match, the last one in declaration order wins.
            Class[] declaredClasses = Activity.class.getDeclaredClasses();
            int length = declaredClasses.length;
            Class listenerClass = null;
            for (int i = 0; i < length; i++) {
              Class declaredClass = declaredClasses[i];
              if (!declaredClass.getSimpleName().contains("SemTranslucentConversionListener")
                  && declaredClass.getSimpleName().contains("TranslucentConversionListener")) {
                listenerClass = declaredClass;
              }
            }
            // The proxy forwards listener calls to a handler around TranslucentCallback.INSTANCE,
            // and the results are cached in SwipeBackUtils statics so later taps skip this lookup.
            SwipeBackUtils.TranslucentConversionHandler invocationHandler = new SwipeBackUtils.TranslucentConversionHandler(callback);
            SwipeBackUtils.translucentConversionListener = Proxy.newProxyInstance(Activity.class.getClassLoader(), new Class[]{listenerClass}, invocationHandler);
            (SwipeBackUtils.getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions")).setAccessible(true);
            Method convertMethod = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
            convertMethod.setAccessible(true);
            SwipeBackUtils.convertToTranslucentMethod = convertMethod;
          } catch (Throwable e) {
            // hidden API not available on this device
          }
        }
        try {
          // Clears any earlier callback reference before the new conversion starts.
          SwipeBackUtils.translucentCallbackRef = new WeakReference<>(null);
          // Any failure here, including a lookup that never succeeded, is swallowed, and the
          // restart below is still scheduled.
          Object options = SwipeBackUtils.getActivityOptionsMethod.invoke(activity);
          SwipeBackUtils.convertToTranslucentMethod.invoke(activity, SwipeBackUtils.translucentConversionListener, options);
        } catch (Exception e) {
          // conversion is best effort
        }
      }
      Runnable restartTask = this.component.deferredTask;
      Handler handler = Handlers.handler;
      // Removing first means taps less than 500 ms apart produce a single restart run.
      handler.removeCallbacks(restartTask);
      handler.postDelayed(this.component.deferredTask, 500L);
    } else {
      this.component.sendMessageToMainProcessByIPC("KwaiGame.killThenStartGame", "", null);
    }
  }
}
