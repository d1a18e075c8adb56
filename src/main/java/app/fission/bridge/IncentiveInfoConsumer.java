/*
 * Success handler for the incentive info request. A response whose data holds a non-empty task
 * list is sent to the listener as JSON with code 1. A response with no data or no tasks is
 * answered as already finished, and a null response is only logged.
 */
package app.fission.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import countdown.TaskResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tellefen.GameLogHelper;

public final class IncentiveInfoConsumer<T> implements Consumer<TaskResponse> {

  public final CmdHandlerCompleteListener listener;

  @Override
  public void accept(TaskResponse response) throws JSONException {
        if (response == null) {
            ZtGameLog.e("ZtGameIncentiveBridges", "getIncentiveInfo: response is null");
        } else {
            TaskResponse.TaskData data = response.data;
            if (data != null) {
                List tasks = data.tasks;
                if (tasks != null) {
                    boolean hasTasks = !tasks.isEmpty();
                    if (hasTasks) {
                        if (this.listener != null) {
                            // Returns here so the finished reply below is not also sent.
                            this.listener.onResponse(1, "trigger incentive", GameLogHelper.toJsonObject(response.data), (String)null);
                        }

                        return;
                    }
                }
            }

            // Reached when data or tasks is null or when tasks is empty.
            ZtGameLog.consoleLog("ZtGameIncentiveBridges", "激励任务已完成");
            if (this.listener != null) {
                org.json.JSONObject result = new org.json.JSONObject();
                result.put("is_incentive_finished", true);
                this.listener.onResponse(1, "incentive already finished", result, (String)null);
            }
        }
    }

  public IncentiveInfoConsumer(CmdHandlerCompleteListener listener) {
    super();
    this.listener = listener;
  }
}
