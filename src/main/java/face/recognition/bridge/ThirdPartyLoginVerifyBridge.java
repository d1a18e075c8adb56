/*
 * Asks the listener to verify a third-party login and relays the result to the page. handler
 * requires a listener and non-empty paramsJson and callbackId. It then passes the activity, web
 * view and raw params with a one-off OnVerifyThirdPartyLoginListener.
 */
package face.recognition.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.listener.OnVerifyThirdPartyLoginListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Objects;

import result.ErrorResult;
import facerecognition.YodaCallbackInvoker;
import bridge.BaseBridgeFunction;

public class ThirdPartyLoginVerifyBridge extends BaseBridgeFunction {

    public Activity activity;
    public OnFaceRecognitionListener listener;

    public ThirdPartyLoginVerifyBridge(Activity activity, OnFaceRecognitionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId,String namespace, String paramsJson, String callbackId) {
        if (null == listener) {
            return;
        }

        if (TextUtils.isEmpty(paramsJson)) {
            return;
        }

        // Without a callback id no result could be delivered, so verification is not started.
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        listener.verifyThirdPartyLogin(activity, webView, paramsJson, new OnVerifyThirdPartyLoginListener(){
            @Override
            public void onVerifyThirdPartyLoginSuccess(Object info) {
                Objects.toString(info);
                // On success the info object is sent to the page as it is, not wrapped.
                YodaCallbackInvoker.evaluateCallback(webView, callbackId, info);
            }

            @Override
            public void onVerifyThirdPartyLoginFail(int resultCode, String message) {
                // On failure the listener's code and message pass through unchanged in an
                // ErrorResult.
                ErrorResult result = new ErrorResult(resultCode, message);
                YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
            }
        });
    }

    /**
     * Empty, so timestamps given to this bridge are not kept.
     */
    @Override
    public void setInvokeStartTimestamp(long timeStamp) {}
}
