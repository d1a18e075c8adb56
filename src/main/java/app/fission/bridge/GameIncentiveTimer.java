/*
 * Count-down timer that ticks once per second, keeps the remaining time in a TimerTickInfo, and
 * reports each tick and the finish to an OnGameTimerListener. The owner pauses it with cancel()
 * and restarts it with resumeTimer; once finished is set, restarts are blocked.
 */
package app.fission.bridge;

import android.os.CountDownTimer;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.minigame.tellefen.incentive.OnGameTimerListener;

import countdown.TimerTickInfo;

public final class GameIncentiveTimer extends CountDownTimer {

  public final OnGameTimerListener listener;
  public final TimerTickInfo timeState;

  public boolean finished;

  public final void resumeTimer() {
    if (!finished) {
      ZtGameLog.d("GameIncentiveTimer", "resumeTimer");
      cancel();
      start();
    } else {
      ZtGameLog.d("GameIncentiveTimer", "resumeTimer_finished");
    }
  }

  @Override
  public void onFinish() {
    ZtGameLog.d("GameIncentiveTimer", "onFinish");
    listener.onTimerFinish();
    finished = true;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Borrows from minutes and hours like a clock, so 1:00:00 becomes 0:59:59. When hours would go
    // negative, the loops stop and leave a negative field, which ends the timer.
    timeState.seconds--;
    while (timeState.seconds < 0) {
      timeState.minutes--;
      while (timeState.minutes < 0) {
        timeState.hours--;
        if ((timeState.hours < 0 ? -1 : timeState.hours) == -1) break;
        timeState.minutes += 60;
      }
      if ((timeState.minutes < 0 ? -1 : timeState.minutes) == -1) break;
      timeState.seconds += 60;
    }
    int tickResult = timeState.seconds < 0 ? -1 : timeState.seconds;
    ZtGameLog.d("GameIncentiveTimer",
        "onTick millisUntilFinished = " + millisUntilFinished + ", tickResult = " + tickResult);
    // A result of -1 means the clock ran out before the platform's own onFinish, so the timer is
    // stopped and finished here.
    if (tickResult == -1) {
      cancel();
      onFinish();
    } else {
      listener.onTimerTick(timeState);
    }
  }


  public GameIncentiveTimer(long millisInFuture, OnGameTimerListener listener) {
    super(millisInFuture, 1000L);
    this.listener = listener;
    this.timeState = new TimerTickInfo(millisInFuture);
  }
}
