package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.connection.NullChecks;

import bridge.BaseBridgeFunction;
import components.ViewComponent;

public final class ViewComponentHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callbackId) {
    // All four string arguments must be non-null. A null webView still passes, and
    // ViewComponentConsumer ignores it.
    NullChecks.throwIllegalArgumentIfNull(nameSpace, "nameSpace");
    NullChecks.throwIllegalArgumentIfNull(command, "command");
    NullChecks.throwIllegalArgumentIfNull(params, "params");
    NullChecks.throwIllegalArgumentIfNull(callbackId, "callbackId");
    // Each parsed ViewComponent is added to this view's component manager.
    subscribeResult(webView, nameSpace, command, callbackId, observeUiHandle(webView, params,
        ViewComponent.class, new ViewComponentConsumer(webView)));
  }
}
