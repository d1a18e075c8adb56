/*
 * Connects a web view's file-input requests to the FaceRecognitionActivity that hosts it.
 * onShowFileChooser takes the first non-empty accepted MIME type. An image request with capture
 * enabled opens the camera and keeps the web callback, which onActivityResult later completes with
 * the captured image URI or an empty array. Other requests go to the activity's file chooser along
 * with the callback. Registering this client as the activity's callback in the constructor is what
 * routes results back here.
 */
package fm;

import facerecognition.FaceRecognitionCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaWebChromeClient;

import java.util.regex.Pattern;

public class WebFileChooserClient extends YodaWebChromeClient implements FaceRecognitionCallback {

    public ValueCallback<Uri[]> filePathCallback;

    public FaceRecognitionActivity activity;

    public YodaBaseWebView webView;

    /**
     * The activity context is checked before the global one. If neither is a
     * FaceRecognitionActivity, activity stays null and every chooser request returns false.
     */
    public WebFileChooserClient(Context globalContext, Context activityContext, YodaBaseWebView yodaBaseWebView) {
        super(yodaBaseWebView);
        this.webView = yodaBaseWebView;
        if (activityContext instanceof FaceRecognitionActivity) {
            activity = (FaceRecognitionActivity) activityContext;
            activity.setActivityCallback(this);
        } else if (globalContext instanceof FaceRecognitionActivity) {
            activity = (FaceRecognitionActivity) globalContext;
            activity.setActivityCallback(this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 不存在 Activity || 没有回调
        if (activity == null || filePathCallback == null) {
            return;
        }

        // Only request code 1 is answered, and results for other codes leave the stored callback
        // untouched. A cancelled or failed capture still delivers an empty array, so the callback
        // does not stay pending.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && activity.getImageUri() != null) {
                filePathCallback.onReceiveValue(new Uri[]{activity.getImageUri()});
            } else {
                filePathCallback.onReceiveValue(new Uri[0]);
            }
        }
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        String mimeType = chooseMimeType(fileChooserParams.getAcceptTypes());
        // Image capture goes to the camera, and the callback is kept for onActivityResult; without
        // an activity false is returned.
        if (Pattern.matches("image/.*", mimeType) && fileChooserParams.isCaptureEnabled() && activity != null) {
            filePathCallback = valueCallback;
            if (activity != null) {
                activity.openCameraActivityWithRequestPermission();
            }
            return true;
        }

        if (activity != null) {
            return activity.openFileChooserActivityWithRequestPermission(mimeType, fileChooserParams.isCaptureEnabled(), valueCallback, null);
        }
        return false;
    }

    private String chooseMimeType(String[] accept) {
        if (accept == null || accept.length == 0) {
            return "*/*";
        } else {
            for (String acc : accept) {
                if (!StringUtils.isEmpty(acc)) {
                    return acc;
                }
            }
        }
        return "*/*";

    }
}
