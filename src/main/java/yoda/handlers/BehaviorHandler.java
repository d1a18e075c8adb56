package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.BehaviorParams;

import app.connection.NullChecks;

import bridge.BaseBridgeFunction;

public final class BehaviorHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callbackId) {
    // All four string arguments must be non-null. webView is not checked here, and
    // BehaviorConsumer tolerates a null view.
    NullChecks.throwIllegalArgumentIfNull(nameSpace, "nameSpace");
    NullChecks.throwIllegalArgumentIfNull(command, "command");
    NullChecks.throwIllegalArgumentIfNull(params, "params");
    NullChecks.throwIllegalArgumentIfNull(callbackId, "callbackId");
    // The parsed BehaviorParams go to a BehaviorConsumer bound to this view.
    subscribeResult(webView, nameSpace, command, callbackId, observeUiHandle(webView, params,
        BehaviorParams.class, new BehaviorConsumer(webView)));
  }
}
