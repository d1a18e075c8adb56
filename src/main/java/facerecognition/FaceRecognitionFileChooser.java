/*
 * Adapts a face recognition web page's actions: it checks connectivity before loading, reports a
 * stored verification result to the listener when the page resumes, and returns chosen files to
 * whichever file-chooser callback the web view supplied. showFileChooser stores the callbacks and
 * starts the chooser with request code 200. onFileChosen later delivers the URIs to one callback
 * and clears it so it fires once. handleResume nulls the shared listener after reporting, so later
 * resumes report nothing unless the field is set again.
 */
package facerecognition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.kwai.middleware.azeroth.utils.NullSafeStrings;
import com.kwai.middleware.azeroth.utils.ThreadUtils;
import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.model.JsFaceValidateParams;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.bridge.PendingResultStore;
import app.game.ui.RetentionPopUpTask;

import java.util.HashMap;

import org.json.JSONObject;

import app.ui.bar.BasePageActionManager;

/**
 * 人脸识别 文件选择
 */
public class FaceRecognitionFileChooser extends BasePageActionManager {

    /**
     * Connectivity is checked only for two specific host package names; for any other package
     * isNetworkValid stays false and the task is always posted. When checked, only a connected
     * active network returns early without posting.
     */
    @Override
    public void checkNetworkAndLoad() {
        boolean isNetworkValid = false;
        boolean needCheck = "com.smile.gifmaker".equalsIgnoreCase(mActivity.getPackageName())
                || "com.kuaishou.nebula".equalsIgnoreCase(mActivity.getPackageName());

        if (needCheck) {
            Context context = mActivity.getApplicationContext();
            if (context == null) {
                context = mActivity;
            }
            NetworkInfo networkInfo = null;
            // Any exception from the service lookup is swallowed and leaves networkInfo null,
            // which counts as no network.
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                }
            } catch (Exception e) {
                //ignore e
            }
            isNetworkValid = networkInfo != null && networkInfo.isConnected();
        }
        if (isNetworkValid) return;

        ThreadUtils.post(new RetentionPopUpTask(this, 2));
    }

    /**
     * Receives the verification outcome; set to null once handleResume has reported.
     */
    public OnFaceRecognitionListener listener;
    /**
     * Built lazily by showFileChooser unless a caller assigns one first, as FaceRecognitionPage
     * does.
     */
    public Intent chooserIntent;
    public ValueCallback<Uri> fileUriCallback;
    public ValueCallback<Uri[]> filePathCallback;

    public FaceRecognitionFileChooser(Activity activity, YodaBaseWebView yodaBaseWebView, OnFaceRecognitionListener onFaceRecognitionListener) {
        super(activity, yodaBaseWebView);
        this.listener = onFaceRecognitionListener;
    }

    @Override
    public void handleResume() {
        ThreadUtils.post(new aegon.chrome.net.a_2(this, 3));
        if (this.listener == null) return;
        JSONObject jsonObject;
        // Reading and removing the "resume" entry under the store's lock consumes it once for
        // callers that lock the same instance.
        synchronized (PendingResultStore.getInstance()) {
            jsonObject = (JSONObject) PendingResultStore.results.get("resume");
            if (jsonObject != null) {
                PendingResultStore.results.remove("resume");
            }
        }
        if (jsonObject != null) {
            JsFaceValidateParams jsFaceValidateParams = com.kwai.yoda.util.GsonHelper.fromJson(jsonObject.toString(), JsFaceValidateParams.class);
            if (jsFaceValidateParams != null && jsFaceValidateParams.mInputData != null) {
                // Success needs result 1 plus a non-empty type and token; otherwise the raw result
                // goes to onFailed, e.g. result 1 with an empty token gives onFailed(1).
                if (jsFaceValidateParams.mInputData.mResult == 1
                        && !NullSafeStrings.isEmpty(jsFaceValidateParams.mInputData.mType)
                        && !NullSafeStrings.isEmpty(jsFaceValidateParams.mInputData.mToken)) {
                    // When the NullSafeStrings.equal check against "captcha" holds, the type is sent as "2" to
                    // both callbacks.
                    if (NullSafeStrings.equal(jsFaceValidateParams.mInputData.mType, "captcha")) {
                        jsFaceValidateParams.mInputData.mType = "2";
                    }
                    this.listener.onValidated(jsFaceValidateParams.mInputData.mType, jsFaceValidateParams.mInputData.mToken);
                    HashMap<String, String> resultData = new HashMap<>(4);
                    resultData.put("ztIdentityVerificationType", jsFaceValidateParams.mInputData.mType);
                    resultData.put("ztIdentityVerificationCheckToken", jsFaceValidateParams.mInputData.mToken);
                    this.listener.onValidated(resultData);
                } else {
                    this.listener.onFailed(jsFaceValidateParams.mInputData.mResult);
                }
            } else {
                // Missing params or input data, like a missing stored entry below, are reported as
                // -1.
                this.listener.onFailed(-1);
            }
        } else {
            this.listener.onFailed(-1);
        }
        // Clearing the listener means each listener gets exactly one outcome.
        this.listener = null;
    }

    @Override
    public void onFileChosen(Uri... uris) {
        // The array callback wins; if both were set, only it is called and the single-URI callback
        // stays set.
        if (fileUriCallback != null || filePathCallback != null) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(uris);
                filePathCallback = null;
            } else {
                // A single-URI callback gets null for no selection, otherwise only the first URI,
                // e.g. three URIs deliver uris[0].
                fileUriCallback.onReceiveValue((uris.length == 0) ? null : uris[0]);
                fileUriCallback = null;
            }
        }
    }

    @Override
    public void showFileChooser(String acceptType, boolean capture, ValueCallback<Uri[]> pathsCallback, ValueCallback<Uri> uriCallback) {
        // Both fields are overwritten on each call, even with null, replacing any pending
        // callback.
        filePathCallback = pathsCallback;
        fileUriCallback = uriCallback;

        if (chooserIntent == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            chooserIntent = Intent.createChooser(intent, "File Chooser");
        }
        if (mActivity != null) {
            // Request code 200 is the one FaceRecognitionPage.interceptActivityResult accepts;
            // with no activity nothing starts and the callbacks stay pending.
            mActivity.startActivityForResult(chooserIntent, 200);
        }
    }
}
