/*
 * Bridge command that hands the params to observeUiHandle, typed as ToastParams, with an
 * IndexedConsumer built from the web view and index 2, and reports the outcome through
 * subscribeResult.
 */
package yoda.handlers;

import com.kwai.logger.upload.internal.IndexedConsumer;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ToastParams;

import bridge.BaseBridgeFunction;

public class ToastHandler extends BaseBridgeFunction {

    @Override
    public void handler(YodaBaseWebView webView, String nameSpace, String command,
        String params, String callback) {
        subscribeResult(webView, nameSpace, command, callback, observeUiHandle(webView, params,
            ToastParams.class, new IndexedConsumer(webView, 2)));
    }

}
