/*
 * Fetches mobile quick-auth info through the listener and returns it to the page. paramsJson is
 * only checked for emptiness and is not passed on; the listener gets just the activity and a
 * callback object. Success sends the info object as is, while failure wraps the listener's code
 * and message in an ErrorResult.
 */
package face.recognition.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.listener.OnMobileQuickAuthInfoListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Objects;

import result.ErrorResult;
import facerecognition.YodaCallbackInvoker;
import bridge.BaseBridgeFunction;

public class MobileQuickAuthBridge extends BaseBridgeFunction {

    public Activity activity;
    public OnFaceRecognitionListener listener;

    public MobileQuickAuthBridge(Activity activity, OnFaceRecognitionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId, String namespace, String paramsJson, String callbackId) {
        if (null == listener) {
            return;
        }

        // callbackId is not checked, so the request starts even when the id is empty.
        if (TextUtils.isEmpty(paramsJson)) {
            return;
        }

        listener.mobileQuickAuthInfo(activity, new OnMobileQuickAuthInfoListener() {
            @Override
            public void onGetMobileQuickAuthInfoSuccess(Object info) {
                // The info object itself, not a wrapper, becomes the payload sent to the page.
                Objects.toString(info);
                YodaCallbackInvoker.evaluateCallback(webView, callbackId, info);
            }

            @Override
            public void onGetMobileQuickAuthInfoFail(int resultCode, String message) {
                ErrorResult result = new ErrorResult(resultCode, message);
                YodaCallbackInvoker.evaluateCallback(webView, callbackId, result);
            }
        });
    }

    @Override
    public void setInvokeStartTimestamp(long timeStamp) {}
}
