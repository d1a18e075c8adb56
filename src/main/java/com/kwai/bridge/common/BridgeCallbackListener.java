/*
 * Reports bridge call errors to the log manager, sampled by a ratio read from a remote switch per
 * namespace and bridge. Successes are ignored. On each error, onError looks up the ratio, returns
 * early when it is zero or the sample misses, and otherwise stores a JSON-serialised ErrorReport
 * as a user parameter.
 */
package com.kwai.bridge.common;

import android.os.Bundle;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.bridge.callback.CallbackListener;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.log.LogManager2;
import logutil.Sampler;
import com.velbeno.utility.singleton.Singleton;

import com.google.gson.annotations.SerializedName;

import app.bridge3.BridgeRequestContext;

import java.io.Serializable;
import java.util.Map;

public class BridgeCallbackListener implements CallbackListener {

  @Override
  public void onSuccess(BridgeRequestContext requestContext, Object data) {}

  @Override
  public void onError(
      BridgeRequestContext requestContext, int errorCode, String errorMsg, Bundle extra) {
    // The ratio is looked up again on every error, so switch changes apply to the next error.
    float ratio =
        getRatio(
            requestContext.nameSpace,
            requestContext.bridge);

    // 如果是0 直接返回
    if (ratio == 0) return;
    // 如果没有命中配置，也直接返回
    if (!Sampler.isHit(ratio)) return;
    // The extra bundle is not copied into the report, and extraInfo is left null.
    ErrorReport errorReport = new ErrorReport();
    errorReport.nameSpace = requestContext.nameSpace;
    errorReport.bridge = requestContext.bridge;
    errorReport.biz = requestContext.getBizId();
    errorReport.errorCode = errorCode;
    errorReport.errorMsg = errorMsg;
    errorReport.ratio = ratio;
    // The report is stored under one fixed key, so each reported error replaces the one before it.
    Singleton.get(LogManager2.class)
        .setUserParam("BRIDGE_CENTER_BIZ_ERROR", Gsons.instance.toJson(errorReport));
  }

  /**
   * 获取上报率，SwitchManager.instance.getValue 返回的是一个json，这个json的key是nameSpace，
   * value是一个map， map的key是bridge，value是上报率
   */
  private float getRatio(String nameSpace, String bridge) {
    // Any missing level yields 0, which disables reporting: a null config, an unknown or empty
    // namespace, or an unlisted bridge.
    Map<String, Map<String, Double>> config =
        SwitchManager.instance.getValue(
            "bridge_center_biz_error_upload_ratio", Map.class, null);
    if (config == null) return 0;
    Map<String, Double> bridgeMap = config.get(nameSpace);
    if (bridgeMap == null || bridgeMap.isEmpty()) return 0;
    float ratio = 0;
    Double value = bridgeMap.get(bridge);
    if (value != null) {
      // Values are capped at 1, so a configured 2.5 becomes 1.0 and 0.3 stays 0.3.
      ratio = Math.min(value.floatValue(), 1);
    }

    return ratio;
  }

  /** 上报内容 */
  public static class ErrorReport implements Serializable {
    @SerializedName("namespace")
    public String nameSpace;

    @SerializedName("bridge")
    public String bridge;

    @SerializedName("biz")
    public String biz;

    public @SerializedName("errorCode") int errorCode;

    @SerializedName("errorMsg")
    public String errorMsg;

    @SerializedName("ratio")
    public float ratio;

    @SerializedName("extraInfo")
    public Object extraInfo;
  }
}
