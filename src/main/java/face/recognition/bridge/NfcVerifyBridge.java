/*
 * Starts NFC verification through the listener and passes it an NfcStartedCallback bound to the
 * web view and callback id. Unlike the other bridges, it rejects empty params as well as null. It
 * also logs no invoke event and submits no face task.
 */
package face.recognition.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.analytics.events.NfcStartedCallback;
import bridge.BaseBridgeFunction;

public class NfcVerifyBridge extends BaseBridgeFunction {

    public OnFaceRecognitionListener listener;
    public Activity activity;

    public NfcVerifyBridge(Activity activity, OnFaceRecognitionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId, String namespace, String paramsJson, String callbackId) {
        if (null == listener) {
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either one ends the call without
        // a reply.
        if (TextUtils.isEmpty(paramsJson)) {
            return;
        }

        listener.startNFCVerify(activity, webView, paramsJson, new NfcStartedCallback(webView, callbackId));

    }

    @Override
    public void setInvokeStartTimestamp(long timeStamp) {}
}
