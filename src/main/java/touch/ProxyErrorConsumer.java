/*
 * RxJava error callback for the GET branch of ProxyRequestFunction. It prints the stack trace of a
 * non-null error and then routes the error to one of two callbacks depending on its type.
 */
package touch;

import app.splitinstall.SplitInstallLogger;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

public final class ProxyErrorConsumer implements Consumer {
    public final ProxyRequestFunction proxy;
    public final YodaBaseWebView webView;
    public final String bridgeName;
    public final String jsParam;
    public final String callbackName;

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        if (error != null) {
            error.printStackTrace();
        }

        int result;
        String jsResult;
        int code;
        String msg;
        // An exception of this type is reported through callBackSuccess with status 200, its
        // mErrorCode as the result, its toString as data and its mErrorMessage. The caller
        // therefore receives a completed request that carries an error code.
        if (error instanceof KwaiException) {

            result = ((KwaiException) error).mErrorCode;
            jsResult = ((KwaiException) error).toString();
            code = 200;
            msg = ((KwaiException) error).mErrorMessage;
            this.proxy.callBackSuccess(result, jsResult, code, this.webView, this.bridgeName, this.jsParam, this.callbackName, msg);
        } else {
            // Any other throwable, including null since instanceof is false for it, goes to
            // callBackFailure with result 125009, an empty body and the status SplitInstallLogger
            // computes for it.
            result = 125009;
            jsResult = "";
            code = SplitInstallLogger.getYodaErrorCode(error);
            this.proxy.callBackFailure(result, jsResult, code, this.webView, this.bridgeName, this.jsParam, this.callbackName);
        }

    }


    public ProxyErrorConsumer(ProxyRequestFunction proxy, YodaBaseWebView webView, String bridgeName, String jsParam, String callbackName) {
        this.proxy = proxy;
        this.webView = webView;
        this.bridgeName = bridgeName;
        this.jsParam = jsParam;
        this.callbackName = callbackName;
    }
}
