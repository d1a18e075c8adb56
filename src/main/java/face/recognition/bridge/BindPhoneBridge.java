/*
 * Lets the page ask the host app to bind a phone number and sends the outcome to the page's
 * callback. handler checks listener, paramsJson and callbackId, then gives the listener a one-off
 * OnPhoneBindListener whose three methods each send one result to callbackId. No logging or face
 * task happens here, and setInvokeStartTimestamp is empty, so start timestamps are dropped.
 */
package face.recognition.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.listener.OnPhoneBindListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import result.ErrorResult;
import result.SuccessResult;
import facerecognition.YodaCallbackInvoker;
import bridge.BaseBridgeFunction;

public class BindPhoneBridge extends BaseBridgeFunction {

    public Activity activity;
    public OnFaceRecognitionListener listener;

    public BindPhoneBridge(Activity activity, OnFaceRecognitionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId, String namespace, String paramsJson, String callbackId) {
        if (null == listener)
            return;

        if (null == paramsJson) {
            return;
        }

        // Without a callback id the outcome could not be delivered, so the bind flow is not
        // started at all.
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        listener.bindPhone(activity, new OnPhoneBindListener() {
                    @Override
                    public void onBindCancel() {
                        // Cancel and failure are told apart by code: 0 for cancel, -1 for error.
                        ErrorResult result = new ErrorResult(0, "bind phone cancel");
                        YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
                    }

                    @Override
                    public void onBindSucess() {
                        // Success sends a new SuccessResult with no fields set here.
                        SuccessResult result = new SuccessResult();
                        YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
                    }

                    @Override
                    public void onBindFailure() {
                        ErrorResult result = new ErrorResult(-1, "bind phone error");
                        YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
                    }
                }
        );
    }

    @Override
    public void setInvokeStartTimestamp(long timeStamp) {}
}
