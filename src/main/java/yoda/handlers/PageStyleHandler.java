/*
 * Bridge command that hands the params to observeUiHandle, typed as PageStyleParams, with a
 * TopBarStyleConsumer that applies them to the web view's title bar, and reports through
 * subscribeResult.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.PageStyleParams;

import bridge.BaseBridgeFunction;

public class PageStyleHandler extends BaseBridgeFunction {
  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callback) {
    subscribeResult(webView, nameSpace, command, callback, observeUiHandle(webView, params,
        PageStyleParams.class, new TopBarStyleConsumer(webView, 0)));
  }
}
