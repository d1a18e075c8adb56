/*
 * Tells the listener that the page started NFC, passing it an NfcStartedCallback built from this
 * web view and callbackId. The call ends early without a listener or with empty params.
 */
package face.recognition.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.analytics.events.NfcStartedCallback;
import bridge.BaseBridgeFunction;

public class NfcStartBridge extends BaseBridgeFunction {

    public OnFaceRecognitionListener listener;

    /**
     * The activity argument is accepted but not kept; only the listener is stored.
     */
    public NfcStartBridge(Activity activity, OnFaceRecognitionListener listener) {
        this.listener = listener;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId,  String namespace, String paramsJson, String callbackId) {
        if (null == listener) {
            return;
        }

        if (TextUtils.isEmpty(paramsJson)) {
            return;
        }

        listener.onNFCStarted(new NfcStartedCallback(webView, callbackId));
    }

    /**
     * Empty, so timestamps given to this bridge are not kept.
     */
    @Override
    public void setInvokeStartTimestamp(long timeStamp) {}
}
