/*
 * Fetches Facebook deferred app-link data on launches where the ColdLaunchCount preference is
 * absent, and publishes a NetworkSession result through the static pendingResult observable. This
 * happens only in release builds, on the main thread. When the preference exists, or when setup
 * throws, a result is published right away so observers are not left waiting. reportTiming logs
 * the start, end, cost and state of a step as a custom JSON event.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;

import com.facebook.applinks.AppLinkData;
import com.velbeno.gifshow.init.model.NetworkSession;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;

import app.device.DeviceInfo2;
import app.observable.ObservableValue;
import abtest.DefaultPreferenceHelper;
import channel.DeepLinkReceiver;

import org.json.JSONObject;

public final class FbAppLinkInitTask extends BaseInitTask {
  public static final FbAppLinkInitTask INSTANCE = new FbAppLinkInitTask();
  /**
   * Holds the most recent session for observers; it stays null until a result is published by
   * assigning value and then calling onNext on subject.
   */
  public static final ObservableValue<NetworkSession> pendingResult = new ObservableValue<>(null);

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public void execute() {
    Context context = AppContextHolder.appContext;
    if (DeviceInfo2.isReleaseBuild) {
      NetworkSession result = new NetworkSession(0, null);
      long now = System.currentTimeMillis();
      Context appContext = context.getApplicationContext();

      try {
        // When the ColdLaunchCount key exists, no fetch is made and the idle result (state 0) is
        // published at once.
        if (!DefaultPreferenceHelper.contains("ColdLaunchCount")) {
          LogManagerHolder.logger.log("checkBeUsed", "FBAppLinkInitTask executeWork");
          result.startTime = System.currentTimeMillis();
          // State 1 marks the session as in progress; the DeepLinkReceiver gets the launch
          // timestamp, this session and the application context for when the fetch completes.
          result.state = 1;
          DeepLinkReceiver completionHandler = new DeepLinkReceiver(now, result, appContext);
          AppLinkData.fetchDeferredAppLinkData(appContext, completionHandler);
          System.currentTimeMillis();
        } else {
          ObservableValue holder = FbAppLinkInitTask.pendingResult;
          holder.value = result;
          holder.subject.onNext(result);
        }
      } catch (Exception ex) {
        ObservableValue e = FbAppLinkInitTask.pendingResult;
        // The fallback is only published if nothing was published before, so a result already
        // delivered is never overwritten by the reset one.
        if (e.value == null) {
          result.reset();
          e.value = result;
          e.subject.onNext(result);
        }

        ex.printStackTrace();
      }

    }
  }

  /**
   * Cost is end minus start; for example, start 1000 and end 1450 log cost 450, with channel
   * always 0. Failures are printed and not rethrown.
   */
  public final void reportTiming(String name, long start, long end, int state) {
    try {
      JSONObject e = new JSONObject();
      e.put("start", start);
      e.put("end", end);
      e.put("cost", end - start);
      e.put("state", state);
      e.put("channel", 0);
      LogManagerHolder.logManager.logCustomEvent(name, e.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public String getName() {
    return "FBAppLinkInitTask";
  }
}
