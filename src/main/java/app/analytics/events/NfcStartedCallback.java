package app.analytics.events;

import com.kwai.middleware.facerecognition.listener.OnNFCResultListener;
import com.kwai.middleware.facerecognition.listener.OnNFCVerifyListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import facerecognition.YodaCallbackInvoker;

/**
 * What the face-recognition listener answers a page's NFC start or NFC check through: the result
 * goes to the page's callback id.
 */
public final class NfcStartedCallback implements OnNFCResultListener, OnNFCVerifyListener {
    public final YodaBaseWebView webView;
    public final String callbackId;

    public NfcStartedCallback(YodaBaseWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public void onNFCResult(Object result) {
        YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
    }

    @Override
    public void onVerify(Object result) {
        onNFCResult(result);
    }
}
