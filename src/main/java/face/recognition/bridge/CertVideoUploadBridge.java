/*
 * Forwards a certificate video upload request to the listener and relays its success or failure to
 * the page callback. paramsJson and callbackId must both be non-empty, because TextUtils.isEmpty
 * rejects both null and "". Otherwise the call returns without any reply.
 */
package face.recognition.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.listener.OnUploadCertVideoListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Objects;

import result.ErrorResult;
import facerecognition.YodaCallbackInvoker;
import bridge.BaseBridgeFunction;

public class CertVideoUploadBridge extends BaseBridgeFunction {

    public Activity activity;
    public OnFaceRecognitionListener listener;

    public CertVideoUploadBridge(Activity activity, OnFaceRecognitionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId, String namespace, String paramsJson, String callbackId) {
        if (null == listener) {
            return;
        }

        if (TextUtils.isEmpty(paramsJson)) {
            return;
        }

        if (TextUtils.isEmpty(callbackId)) {
            return;
        }

        listener.uploadCertVideo(activity, webView, paramsJson, new OnUploadCertVideoListener() {
            @Override
            public void onUploadCertVideoSuccess(Object info) {
                Objects.toString(info);
                // On success the listener's info object is sent to the page as it is, not wrapped
                // in a result.
                YodaCallbackInvoker.evaluateCallback(webView, callbackId, info);
            }

            @Override
            public void onUploadCertVideoFail(int resultCode, String message) {
                // On failure the listener's code and message pass through unchanged in an
                // ErrorResult.
                ErrorResult result = new ErrorResult(resultCode, message);
                YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
            }
        });
    }

    @Override
    public void setInvokeStartTimestamp(long timeStamp) {}
}
