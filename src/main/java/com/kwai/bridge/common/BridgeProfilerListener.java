/*
 * Logs each bridge call's find, invoke and end stages, then samples and reports a custom stat
 * event for each finished call. The sampling ratio comes from a remote switch string that is
 * parsed once into a per-biz map. onBridgeEnd asks getUploadRatio for a ratio, drops the event at
 * zero and samples below one. Otherwise it builds a JSON payload with the costs, lookup origin,
 * stack trace and optional page common params, then hands it to the log manager.
 */
package com.kwai.bridge.common;

import android.util.Log;

import app.core.source.FragmentBridgeContext;
import app.bridge3.BridgeRequestContext;
import app.device.DeviceInfo2;
import app.errors.Logger;
import app.logging2.DownloadLogger;

import com.google.gson.JsonObject;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.bridge.profiler.ProfilerListener;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.api.rn.Krn;
import com.velbeno.gifshow.log.LogManagerHolder;
import logutil.Sampler;
import com.velbeno.utility.TextUtils;

import drm.ErrorLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackSettings;

public class BridgeProfilerListener implements ProfilerListener {

  /**
   * Maps each biz key to its configured success sampling ratio; parseUploadRatio builds it once
   * and it is only read afterwards.
   */
  private Map<String, Float> mUploadRatioMap;
  /**
   * Volatile, so a thread that reads true also sees the fully built map that was written before
   * the flag.
   */
  private volatile boolean mUploadRatioParsed;

  private void parseUploadRatio() {
    if (mUploadRatioParsed) {
      return;
    }
    // Double-checked locking: the second check stops two threads that both passed the first check
    // from parsing twice.
    synchronized (this) {
      if (mUploadRatioParsed) {
        return;
      }
      // Expects comma-separated key=ratio entries, e.g. "feed=0.5,pay=0" gives feed 0.5 and pay 0.
      // An empty switch yields one empty entry that is skipped, leaving an empty map.
      String[] rateArray =
          SwitchManager.instance.getString("bridgesUploadRatio", "").split(",");
      mUploadRatioMap = new HashMap<>();
      for (String s : rateArray) {
        String[] item = s.split("=");

        // Entries without exactly one '=' are ignored; a duplicate key keeps the later value.
        if (item.length != 2) {
          continue;
        }
        try {
          mUploadRatioMap.put(item[0].trim(), Float.parseFloat(item[1]));
        } catch (Exception e) {
          Logger.handleException(DeviceInfo2.getApplication(), e, false);
        }
      }
      // Set only after the map is complete, so unlocked readers never see a partial map.
      mUploadRatioParsed = true;
    }
  }

  private String getErrorMsg(Throwable t) {
    // Gives the full stack trace for a failure and an empty string for a success, so the log line
    // and the exception field are never null.
    return t == null ? "" : Log.getStackTraceString(t);
  }

  @Override
  public void onBridgeStart(BridgeRequestContext context) {
    DownloadLogger.INSTANCE.info(
        "BridgeCenter-Profiler",
        "onBridgeStart: "
            + context.nameSpace
            + "."
            + context.bridge
            + " "
            + context.callbackId);
  }

  @Override
  public void onBridgeFindStart(BridgeRequestContext context) {}

  @Override
  public void onBridgeFindEnd(BridgeRequestContext context) {
    DownloadLogger.INSTANCE.info(
        "BridgeCenter-Profiler",
        "onBridgeFindCost : "
            + context.nameSpace
            + "."
            + context.bridge
            + " "
            + context.findBridgeCost);
  }

  @Override
  public void onBridgeInvokeStart(BridgeRequestContext context) {}

  @Override
  public void onBridgeInvokeEnd(BridgeRequestContext context) {
    DownloadLogger.INSTANCE.info(
        "BridgeCenter-Profiler",
        "onBridgeInvokeCost : "
            + context.nameSpace
            + "."
            + context.bridge
            + " "
            + context.invokeBridgeCost);
  }

  @Override
  public void onBridgeEnd(BridgeRequestContext requestContext) {
    String errorMsg = getErrorMsg(requestContext.error);
    DownloadLogger.INSTANCE.info(
        "BridgeCenter-Profiler",
        "onBridgeEnd : "
            + requestContext.nameSpace
            + "."
            + requestContext.bridge
            + " "
            + errorMsg);
    // A call counts as successful exactly when no error was recorded on the context.
    boolean success = requestContext.error == null;

    float uploadRatio = getUploadRatio(requestContext.getBizId(), success);

    // Zero means reporting is disabled for this biz, and this covers its failures too.
    if (uploadRatio == 0) {
      return;
    }

    // Ratios of one or more are always reported; below one, the sampler decides whether this call
    // is sent.
    if (uploadRatio < 1 && !Sampler.isHit(uploadRatio)) {
      return;
    }

    JSONObject logValue = new JSONObject();
    try {
      logValue.put("biz", TextUtils.emptyIfNull(requestContext.getBizId()));
      logValue.put("namespace", requestContext.nameSpace);
      logValue.put("bridge", requestContext.bridge);
      logValue.put("findCost", (int) requestContext.findBridgeCost);
      logValue.put("invokeCost", (int) requestContext.invokeBridgeCost);
      logValue.put("findFrom", requestContext.findFrom.getKey());
      logValue.put("exception", TextUtils.emptyIfNull(errorMsg));
      logValue.put("success", success);
      logValue.put("ratio", uploadRatio);
      logValue.put("pageSource", TextUtils.emptyIfNull(requestContext.getPageSource()));

      // Common log params come only from a fragment bridge context with a non-null payload;
      // otherwise extraInfo stays empty.
      Object commonParams = null;
      if (requestContext.bridgeContext != null
          && requestContext.bridgeContext instanceof FragmentBridgeContext) {
        Object payload = ((FragmentBridgeContext) requestContext.bridgeContext).getPayload();
        if (payload != null) {
          commonParams = Krn.INSTANCE.getLogCommonParams(payload);
        }
      }

      String commonParamsJson = null;
      if (commonParams != null) {
        // A serialization failure is logged and extraInfo falls back to empty instead of dropping
        // the event.
        try {
          commonParamsJson = Gsons.instance.toJson(commonParams);
        } catch (Exception ex) {
          Logger.handleException(DeviceInfo2.getApplication(), ex, false);
        }
      }

      logValue.put("extraInfo", TextUtils.emptyIfNull(commonParamsJson));

    } catch (JSONException e) {
      e.printStackTrace();
    }

    ClientStat.CustomStatEvent eventParam = new ClientStat.CustomStatEvent();
    eventParam.key = "bridge_center";
    eventParam.value = logValue.toString();
    eventParam.biz = 20;
    JsonObject sessionParams = ErrorLogger.createJsonObject("from_azeroth", "1");
    TrackSettings trackSettings = new TrackSettings();
    trackSettings.sessionParams = sessionParams;
    LogManagerHolder.logManager
        .reportCustomStatEvent(eventParam, trackSettings);
  }

  private float getUploadRatio(String biz, boolean success) {
    parseUploadRatio();
    // Calls without a biz share the "unknown" key, so they can be configured too.
    String ratioKey = TextUtils.isEmpty(biz) ? "unknown" : biz;
    // Unconfigured biz: sample 1% of successes, report every failure
    if (mUploadRatioMap == null || !mUploadRatioMap.containsKey(ratioKey)) {
      if (success) {
        return 0.01f;
      } else {
        return 1.0f;
      }
    }

    Float ratioValue = mUploadRatioMap.get(ratioKey);
    // A configured zero disables the biz entirely, unlike the unconfigured default.
    if (ratioValue == null || ratioValue == 0) {
      return 0f;
    }

    // Configured ratios govern successes only. For a biz set to 0.2, successes are sampled at 0.2
    // and every failure gets 1.0, so it is always reported.
    if (success) {
      return ratioValue;
    } else {
      return 1.0f;
    }
  }
}
