/*
 * Starts a cloud face verification tagged with the webank event name by passing params and the
 * callback id to the listener. The listener answers the page later, and this bridge only reports
 * an invoke event marked 1. It then submits a face task event, using the timestamp it was given
 * before handler ran.
 */
package face.recognition.bridge;

import android.app.Activity;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.logger.YodaLogger;

import face.FaceTaskSubmitter;
import bridge.BaseBridgeFunction;
import bridge.BridgeResult;

public class CloudFaceVerifyBridge extends BaseBridgeFunction {

    public OnFaceRecognitionListener listener;
    public long invokeStartTimestamp;
    public Activity activity;

    @Override
    public void setInvokeStartTimestamp(long timeStamp) {
        // The stored value becomes the start time of the reported invoke event.
        invokeStartTimestamp = timeStamp;
    }

    public CloudFaceVerifyBridge(Activity activity, OnFaceRecognitionListener listener) {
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

        // Any result is sent later by the listener using callbackId; this method sends none
        // itself.
        listener.onCloudFaceVerify(activity,webView, paramsJson, callbackId);
        BridgeResult result = new BridgeResult();
        result.mResult = 1;
        YodaLogger.reportBridgeInvokeEvent(webView, invokeStartTimestamp, invokeId, namespace,
                com.kwai.yoda.util.GsonHelper.toJson(result), 1, null);
        FaceTaskSubmitter.submitFaceTask(invokeId, namespace, "face_recognition_webank_bridge_realname_event");
    }

}
