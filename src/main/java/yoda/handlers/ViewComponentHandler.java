/*
 * Bridge command that checks its string arguments, hands the params to observeUiHandle typed as
 * ViewComponent, with a ViewComponentConsumer for the same web view, and reports through
 * subscribeResult.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;

import app.connection.Intrinsics;

import bridge.BaseBridgeFunction;
import component.ViewComponent;

public final class ViewComponentHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callbackId) {
    // All four strings must be non-null. The web view may be null, because the consumer then skips
    // adding the component.
    Intrinsics.throwIllegalArgumentIfNull(nameSpace, "nameSpace");
    Intrinsics.throwIllegalArgumentIfNull(command, "command");
    Intrinsics.throwIllegalArgumentIfNull(params, "params");
    Intrinsics.throwIllegalArgumentIfNull(callbackId, "callbackId");
    subscribeResult(webView, nameSpace, command, callbackId, observeUiHandle(webView, params,
        ViewComponent.class, new ViewComponentConsumer(webView)));
  }
}
