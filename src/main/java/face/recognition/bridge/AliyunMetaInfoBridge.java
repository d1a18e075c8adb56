/*
 * Answers a page's request for Aliyun meta info by asking the listener for a string right away,
 * wrapping it in a result marked 1 and sending it back through the callback. Before replying it
 * reports the invoke event with the inherited mInvokeStartTimestamp, and afterwards it submits a
 * face task event.
 */
package face.recognition.bridge;

import android.app.Activity;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.logger.YodaLogger;

import face.FaceTaskSubmitter;
import bridge.BaseBridgeFunction;
import bridge.BridgeResult;

public class AliyunMetaInfoBridge extends BaseBridgeFunction {

    public Activity activity;
    public OnFaceRecognitionListener listener;

    public AliyunMetaInfoBridge(Activity activity, OnFaceRecognitionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handler(YodaBaseWebView webView, String invokeId, String namespace, String paramsJson, String callbackId) {
        // With no listener or no params the call ends silently, and the page never gets a
        // callback.
        if (null == listener)
            return;

        if (null == paramsJson) {
            return;
        }

        // The params are only checked for null, never read; the meta info depends on the activity
        // alone.
        String result = listener.onAliyunGetMetaInfo(activity);

        AliyunMetaInfoResult mResult = new AliyunMetaInfoResult();
        mResult.mResult = 1;
        mResult.mAliyunMetaInfo = result;
        YodaLogger.reportBridgeInvokeEvent(webView, mInvokeStartTimestamp, invokeId, namespace,
                com.kwai.yoda.util.GsonHelper.toJson(mResult), 1, null);
        callBackFunction(webView, mResult, invokeId, namespace, null, callbackId);

        FaceTaskSubmitter.submitFaceTask(invokeId, namespace, "face_recognition_aliyun_bridge_getmetainfo_event");
    }

    /**
     * Non-static inner result that adds the meta info string under the JSON key "aliyunMetaInfo".
     */
    public class AliyunMetaInfoResult extends BridgeResult {
        private static final long serialVersionUID = 4858011877915028211L;

        @com.google.gson.annotations.SerializedName("aliyunMetaInfo")
        public String mAliyunMetaInfo;

    }

}
