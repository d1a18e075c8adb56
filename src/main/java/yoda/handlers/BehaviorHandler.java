/*
 * Bridge command that checks its string arguments, hands the params to observeUiHandle with
 * BehaviorParams as the target type and a BehaviorConsumer bound to the same web view, and reports
 * the outcome through subscribeResult.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.BehaviorParams;

import app.connection.Intrinsics;

import bridge.BaseBridgeFunction;

public final class BehaviorHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callbackId) {
    // Each of the four strings must be non-null, but webView is not checked here; BehaviorConsumer
    // skips its work when the view is null.
    Intrinsics.throwIllegalArgumentIfNull(nameSpace, "nameSpace");
    Intrinsics.throwIllegalArgumentIfNull(command, "command");
    Intrinsics.throwIllegalArgumentIfNull(params, "params");
    Intrinsics.throwIllegalArgumentIfNull(callbackId, "callbackId");
    subscribeResult(webView, nameSpace, command, callbackId, observeUiHandle(webView, params,
        BehaviorParams.class, new BehaviorConsumer(webView)));
  }
}
