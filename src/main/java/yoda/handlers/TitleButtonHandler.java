/*
 * Bridge command that hands the params to observeUiHandle, typed as ButtonParams, with a
 * TitleButtonConsumer in mode 0, which sets the web view's right title-bar button, and reports
 * through subscribeResult.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;

import bridge.BaseBridgeFunction;

public class TitleButtonHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callback) {
    subscribeResult(webView, nameSpace, command, callback, observeUiHandle(webView, params,
        ButtonParams.class, new TitleButtonConsumer(webView, 0)));
  }
}
