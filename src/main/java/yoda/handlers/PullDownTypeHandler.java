/*
 * Parses the params into PullDownTypeParams on the calling thread, then posts a PullDownTypeTask
 * through ThreadUtils.post, and that task applies them and reports the result. The handler returns
 * before the pull-down change is made.
 */
package yoda.handlers;

import com.kwai.middleware.azeroth.utils.ThreadUtils;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;
import com.kwai.yoda.model.PullDownTypeParams;
import com.kwai.yoda.util.GsonHelper;

import app.yoda.log.BridgeLogger;

import bridge.BaseBridgeFunction;

public class PullDownTypeHandler extends BaseBridgeFunction {

  @Override
  public void handler(YodaBaseWebView webView, String nameSpace, String command,
      String params, String callback) throws YodaException {

    PullDownTypeParams pullDownTypeParams = null;
    try {
      pullDownTypeParams = GsonHelper.fromJson(params, PullDownTypeParams.class);

    } catch (Exception e) {
      // The parse error is passed to the logger and swallowed, so it ends in the same
      // invalid-input exception as a null parse result.
      BridgeLogger.INSTANCE.flushIfDebug(PullDownTypeHandler.class.getSimpleName(), e.getMessage());
    }

    if (pullDownTypeParams == null) {
      // The exception reaches the caller synchronously with code 125007, and no task is posted.
      throw new YodaException(125007,
          "The Input is invalid: root params should be object.");
    }

    final PullDownTypeParams params_ = pullDownTypeParams;
    ThreadUtils.post(new PullDownTypeTask(this, webView, params_, nameSpace, command, callback));
  }
}
