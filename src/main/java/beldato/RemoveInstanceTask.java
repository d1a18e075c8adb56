/*
 * Removes one activity's key from a supplied map when run, logs the outcome, and, if the app
 * context is ready, reports the removal through the holder's leak reporter. The map, the key and
 * the activity name used in logs and reports are fixed at construction, and execute does all the
 * work.
 */
package beldato;

import core.AppContext;

import android.util.Log;
import java.util.Map;

import task.TaskBase;

public class RemoveInstanceTask extends TaskBase<Void> {

  public final Map instanceMap;

  public final Integer activityKey;
  public final String activityName;

  public RemoveInstanceTask(LeakFixerHolder holder, Map instanceMap, Integer activityKey, String activityName) {
    this.instanceMap = instanceMap;
    this.activityKey = activityKey;
    this.activityName = activityName;
  }

  @Override
  public void execute() {
    // 如果存在就直接删除就行
    if (instanceMap.containsKey(activityKey)) {
      instanceMap.remove(activityKey);
      Log.d("LeakFixer", "Remove activity " + activityName
          + "(" + activityKey + ") from mInstanceMap success");
      // The holder is read only after isReady returns true.
      if (AppContext.isReady()) {
        AppContext.holder.get().leakReporter.report("beldato.huawei.HwChangeButtonWindowCtrl", activityName, false);
      }
    } else {
      Log.i("LeakFixer", "mInstanceMap is not contain key = " + activityKey + ", act = " + activityName + ", size = " + instanceMap.size()
          + ", no worry just haven't trigger case");
      // Keys are logged only for maps under 20 entries, so a map of 25 logs its size but no keys.
      if (instanceMap.size() < 20) {
        Log.i("LeakFixer", "mInstanceMap keys = " + instanceMap.keySet());
      }
    }
  }
}
