/*
 * Parses the params into PullLoadingResultParams and, if that works, posts a PullLoadingResultTask
 * through ThreadUtils.post, which forwards the result to the page action manager and reports back.
 * No bridge result is sent from this method itself.
 */
package yoda.handlers;

import com.kwai.middleware.azeroth.utils.ThreadUtils;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.model.PullLoadingResultParams;
import com.kwai.yoda.util.GsonHelper;

import app.yoda.log.BridgeLogger;

import bridge.BaseBridgeFunction;

public class PullLoadingResultHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callback) throws YodaException {

    PullLoadingResultParams typeParams = null;
    try {
      typeParams = GsonHelper.fromJson(params, PullLoadingResultParams.class);
    } catch (Exception e) {
      // The exception is logged and dropped, so a parse failure falls through to the null check
      // below, just like a null result.
      BridgeLogger.INSTANCE.flushIfDebug(PullLoadingResultHandler.class.getSimpleName(), e.getMessage());
    }

    if (typeParams == null) {
      // The exception is thrown to the caller with code 125007 before anything is posted.
      throw new YodaException(125007,
          "The Input is invalid: root params should be object.");
    }

    final PullLoadingResultParams typeParams_ = typeParams;
    ThreadUtils.post(new PullLoadingResultTask(this, webView, typeParams_, nameSpace, command, callback));

  }
}
