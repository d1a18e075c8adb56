/*
 * Runs a play-time incentive for a game activity. Once the game is ready, or a new intent arrives
 * after that, it reads a module id and an incentive type from the host's launch option and asks
 * the main process over IPC for the incentive's tasks. It then starts a countdown timer for the
 * first play-time task it finds. The timer is paused and resumed with the activity, and when it
 * finishes the pending task list is sent back over IPC as a reward request. The timer, the pending
 * task list and the finished flag are the shared state, and clearIncentive resets the first two.
 */
package app.fission.bridge;

import android.content.Intent;
import android.net.Uri;

import app.account.AccountSession;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.minigame.tellefen.incentive.OnGameTimerListener;
import com.velbeno.utility.StringChecks;
import countdown.TaskResponse.TaskItem;
import countdown.TaskResponse.TaskData;
import countdown.TimerTickInfo;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncentiveComponent extends BaseZtGameActivityComponent implements OnGameTimerListener {
  /**
   * Set by onGameReady; onNewIntent only syncs once this is true, so no task request goes out
   * before the game is ready.
   */
  public boolean gameReady;
  
  /**
   * Set when the main process reports the incentive as finished, and never reset in this class, so
   * syncIncentiveTasks sends no further requests from then on.
   */
  public boolean incentiveFinished;
  
  /**
   * Non-null while a countdown exists; its presence blocks new sync requests and decides whether
   * onPause and onResume act.
   */
  public GameIncentiveTimer timer;
  
  /**
   * A task is added only when a new timer is created, and this list is what the reward request
   * carries.
   */
  public final List<TaskItem> pendingTasks = new ArrayList();
  
  /**
   * Cancels the timer before dropping the reference and empties the task list, so a later sync can
   * start a fresh timer.
   */
  public final void clearIncentive() {
    GameIncentiveTimer gameIncentiveTimer = this.timer;
    if (gameIncentiveTimer != null)
      gameIncentiveTimer.cancel(); 
    this.timer = null;
    this.pendingTasks.clear();
  }
  
  /**
   * Returns null when there is no host, the launch option or its scheme field is empty, or the URI
   * step throws. A launch option that is not valid JSON throws JSONException instead, because only
   * the URI step is inside the try. A missing query parameter gives a null field in the result.
   */
  public final IncentiveParam getIncentiveInfo() throws JSONException {
    GameProcessMessageHandler gameProcessMessageHandler = this.mHost;
    String launchOption;
    if (gameProcessMessageHandler != null) {
      launchOption = gameProcessMessageHandler.getLaunchOption();
    } else {
      launchOption = null;
    } 
    if (StringChecks.isNotEmpty(launchOption)) {
      String scheme = (new JSONObject(launchOption)).optString("scheme");
      if (StringChecks.isNotEmpty(scheme))
        try {
          Uri uri = Uri.parse(scheme);
          String incentiveType = uri.getQueryParameter("incentive_type");
          return new IncentiveParam(incentiveType, uri.getQueryParameter("module_id"));
        } catch (Exception exception) {
          return null;
        }  
    } 
    return null;
  }
  
  /**
   * Each guard returns quietly: a logged-out user, a finished incentive, an existing timer, or an
   * empty module id or incentive type all stop the request.
   */
  public final void syncIncentiveTasks() {
    try {
      if (!AccountSession.isLoggedIn())
        return;
      if (this.incentiveFinished)
        return;
      if (this.timer != null)
        return;
      IncentiveParam param = getIncentiveInfo();
      if (param == null)
        return;
      if (param.moduleId == null || param.moduleId.length() == 0)
        return;
      if (param.incentiveType == null || param.incentiveType.length() == 0)
        return;
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("module_id", param.moduleId);
      jsonObject.put("incentive_type", param.incentiveType);
      sendMessageToMainProcessByIPC("KwaiGame.Notify.Incentive.Info", jsonObject.toString(), new CmdHandlerCompleteListener() {
            @Override
            public void onResponse(int code, String message, JSONObject data, String extra) {
              // Only code 1 with a data object is acted on; any other reply leaves the state
              // unchanged.
              if (code != 1 || data == null)
                return;
              if (data.optBoolean("is_incentive_finished", false)) {
                IncentiveComponent.this.incentiveFinished = true;
                return;
              } 
              // The reply is converted to TaskData by serializing it back to JSON text and parsing
              // that text.
              TaskData response = FrogUtils.fromJson(data.toString(), TaskData.class);
              if (response == null || response.tasks == null)
                return;
              // Only the first task with a play-time award starts a timer.
              for (Object item : response.tasks) {
                TaskItem task = (TaskItem) item;
                if (task != null && task.awardType == 1 && task.requiredPlayTime > 0L) {
                  // The reply arrives later, so the timer is checked again here; two syncs sent
                  // before the first reply would otherwise each start a timer.
                  GameIncentiveTimer currentTimer = IncentiveComponent.this.timer;
                  if (currentTimer != null)
                    return; 
                  // requiredPlayTime is in seconds and the timer takes milliseconds, so a value of
                  // 45 becomes 45000.
                  GameIncentiveTimer newTimer = new GameIncentiveTimer(TimeUnit.MILLISECONDS.convert(task.requiredPlayTime, TimeUnit.SECONDS), IncentiveComponent.this);
                  newTimer.start();
                  IncentiveComponent.this.timer = newTimer;
                  IncentiveComponent.this.pendingTasks.add(task);
                  return;
                } 
              } 
            }
          });
    } catch (Throwable throwable) {
      // Checked exceptions such as JSONException leave through sneakyThrow unchecked, so callers
      // need no throws clause.
      throw sneakyThrow(throwable);
    } 
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    clearIncentive();
  }
  
  @Override
  public void onGameReady() {
    super.onGameReady();
    this.gameReady = true;
    syncIncentiveTasks();
  }
  
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent that arrives before the game is ready is ignored, because onGameReady will sync
    // later.
    if (this.gameReady)
      syncIncentiveTasks(); 
  }
  
  @Override
  public void onPause() {
    super.onPause();
    GameIncentiveTimer gameIncentiveTimer = this.timer;
    if (gameIncentiveTimer != null) {
      ZtGameLog.d("GameIncentiveTimer", "pauseTimer");
      // Pausing only cancels the timer and keeps the reference, so onResume can call resumeTimer
      // on the same object.
      gameIncentiveTimer.cancel();
    } 
  }
  
  @Override
  public void onResume() {
    super.onResume();
    GameIncentiveTimer gameIncentiveTimer = this.timer;
    if (gameIncentiveTimer != null)
      gameIncentiveTimer.resumeTimer(); 
  }
  
  @Override
  public void onTimerFinish() {
    try {
      if (!AccountSession.isLoggedIn())
        return;
      // If the parameters can no longer be read, the incentive is cleared instead of sending a
      // reward. A logged-out user returns earlier, without clearing, and the timer reference
      // stays.
      IncentiveParam param = getIncentiveInfo();
      if (param != null && param.moduleId != null && param.moduleId.length() != 0
          && param.incentiveType != null && param.incentiveType.length() != 0) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("module_id", param.moduleId);
        jsonObject.put("incentive_type", param.incentiveType);
        // Gson turns the task list into a JSON string, which is stored as a string value inside
        // the outer object rather than as a nested array.
        jsonObject.put("incentive_tasks", Gsons.GSON.toJson(this.pendingTasks));
        sendMessageToMainProcessByIPC("KwaiGame.Notify.Incentive.Reward", jsonObject.toString(), new RewardResponseListener(this));
        return;
      } 
      clearIncentive();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }
  
  @Override
  public void onTimerTick(TimerTickInfo tickInfo) {
    ZtGameLog.d("ZtGameIncentiveComponent", tickInfo.toString());
  }
  
  /**
   * At each call site T is inferred as RuntimeException, so any Throwable is rethrown without a
   * throws declaration. The method never returns; its return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
