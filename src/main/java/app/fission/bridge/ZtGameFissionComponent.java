/*
 * Runs a countdown for a task id read from the game's launch options. Once the game is ready, and
 * on each new intent after that, it asks the main process over IPC for the task state and starts a
 * timer for the returned duration. When the timer finishes, it reports the reward and marks the
 * incentive finished, which stops later info requests. The timer is cancelled on pause, and
 * resumeTimer is called on resume.
 */
package app.fission.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.velbeno.gifshow.minigame.tellefen.incentive.OnGameTimerListener;
import com.velbeno.utility.StringUtils;

import countdown.FloatCountdownResponse;
import countdown.TimerTickInfo;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import tellefen.GameLogHelper;

public final class ZtGameFissionComponent extends BaseZtGameActivityComponent implements
    OnGameTimerListener {

  /**
   * This is set in onGameReady, and onNewIntent only requests info once it is true.
   */
  public boolean gameReady;
  /**
   * When true, requestFissionInfo returns at once. It is set when the reply says the incentive is
   * finished or when the timer finishes.
   */
  public boolean incentiveFinished;
  /**
   * At most one timer is held. A new one cancels the old, and onTimerFinish and onDestroy cancel
   * it and clear the field.
   */
  public GameIncentiveTimer timer;

  @Override
  public void onGameReady() {
    super.onGameReady();
    this.gameReady = true;
    this.requestFissionInfo();
  }

  @Override
  public void onResume() {
    super.onResume();
    GameIncentiveTimer current = this.timer;
    if (current != null) {
      current.resumeTimer();
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing cancels the countdown but keeps the reference, so onResume can call resumeTimer on
    // the same object.
    CountDownTimer current = this.timer;
    if (current != null) {
      ZtGameLog.d("GameIncentiveTimer", "pauseTimer");
      current.cancel();
    }

  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (this.gameReady) {
      this.requestFissionInfo();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    CountDownTimer current = this.timer;
    if (current != null) {
      current.cancel();
    }

    this.timer = (GameIncentiveTimer) null;
  }

  /**
   * Reads ug_task_id from the query of the scheme URL stored in the launch-option JSON. It returns
   * null when there is no host or the query has no such parameter, and throws JSONException when
   * the options are not valid JSON.
   */
  public final String getUgTaskId() throws JSONException {
    String param = null;
    if (mHost != null) {
      param = mHost.getLaunchOption();
    }
    String taskId = null;
    if (StringUtils.isNotEmpty(param)) {
      JSONObject launchOption = new JSONObject(param);
      String scheme = launchOption.optString("scheme");
      if (StringUtils.isNotEmpty(scheme)) {
        taskId = Uri.parse(scheme).getQueryParameter("ug_task_id");
      }
    }

    return taskId;
  }

  public final void requestFissionInfo() {
    try {
      if (incentiveFinished) {
        return;
      }

      CharSequence ugTaskId = this.getUgTaskId();
      // Without a task id, no IPC request is sent.
      boolean empty = ugTaskId == null || ugTaskId.length() == 0;
      if (empty) {
        return;
      }

      JSONObject request = new JSONObject();
      request.put("ug_task_id", ugTaskId);
      this.sendMessageToMainProcessByIPC("KwaiGame.Notify.fission.Info", request.toString(),
          (CmdHandlerCompleteListener) (new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String message, JSONObject data, String extra) {
              // Only code 1 with non-null data is handled. Any other reply is ignored and changes
              // no state.
              if (code == 1 && data != null) {
                // A finished incentive blocks later requests and starts no timer.
                boolean finished = data.optBoolean("is_incentive_finished", false);
                if (finished) {
                  incentiveFinished = true;
                  return;
                }

                String json = data.toString();
                FloatCountdownResponse response = GameLogHelper.fromJson(json, FloatCountdownResponse.class);
                if (response != null) {
                  boolean hasDuration = false;
                  // A duration of zero or less starts no timer and leaves any existing one
                  // running.
                  if (response.durationSeconds > 0L) {
                    hasDuration = true;
                  }

                  if (hasDuration) {
                    CountDownTimer oldTimer = timer;
                    if (oldTimer != null) {
                      oldTimer.cancel();
                    }
                    // Seconds become milliseconds, so 90 gives 90000. The component itself
                    // receives the ticks and the finish.
                    GameIncentiveTimer newTimer = new GameIncentiveTimer(
                        TimeUnit.MILLISECONDS.convert(response.durationSeconds, TimeUnit.SECONDS),
                        ZtGameFissionComponent.this);
                    newTimer.start();
                    timer = newTimer;
                    return;
                  }
                }
              }
            }
          }));
    }
    catch (Throwable e) {
      // rethrow throws the caught throwable unchanged, including JSONException, so this statement
      // never completes.
      throw rethrow(e);
    }
  }

  @Override
  public void onTimerTick(TimerTickInfo timeState) {
    ZtGameLog.d("ZtGameFissionComponent", timeState.toString());
  }

  @Override
  public void onTimerFinish() {
    try {
      // The reward is reported only when a task id is found, but the incentive is marked finished
      // and the timer dropped either way.
      String param = getUgTaskId();
      boolean empty = param == null || param.length() == 0;
      if (!empty) {
        JSONObject request = new JSONObject();
        request.put("ug_task_id", param);
        this.sendMessageToMainProcessByIPC("KwaiGame.Notify.fission.Reward", request.toString(),
            (CmdHandlerCompleteListener) (new FissionRewardListener(this)));
      }

      this.incentiveFinished = true;
      CountDownTimer current = this.timer;
      if (current != null) {
        current.cancel();
      }

      this.timer = (GameIncentiveTimer) null;
    }
    catch (Throwable e) {
      // The original throwable, such as a JSONException from put or getUgTaskId, propagates
      // unchanged.
      throw rethrow(e);
    }
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
