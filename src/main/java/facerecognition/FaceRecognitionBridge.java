/*
 * Exposes static entry points for face recognition, phone binding, mobile quick auth and login,
 * NFC reading and verification, third-party login, certificate video upload and result submission,
 * each taking an OnFaceRecognitionListener as its first argument. None of the bodies reads its
 * arguments: getFaceIntent returns null, parseResult and getAuthState return an empty string, and
 * every other method returns at once. The methods keep no state and need no call order.
 */
package facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.middleware.facerecognition.listener.OnMobileQuickAuthInfoListener;
import com.kwai.middleware.facerecognition.listener.OnMobileQuickLoginInfoListener;
import com.kwai.middleware.facerecognition.listener.OnNFCResultListener;
import com.kwai.middleware.facerecognition.listener.OnNFCVerifyListener;
import com.kwai.middleware.facerecognition.listener.OnPhoneBindListener;
import com.kwai.middleware.facerecognition.listener.OnUploadCertVideoListener;
import com.kwai.middleware.facerecognition.listener.OnVerifyThirdPartyLoginListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.HashMap;
import java.util.List;

/**
 * Final with no fields and only static members, so no state passes from one call to the next.
 */
public final class FaceRecognitionBridge {

    /**
     * Callers receive null here, so code that launches the returned intent has to check for null
     * first.
     */
    public static Intent getFaceIntent(OnFaceRecognitionListener onFaceRecognitionListener) {
        return null;
    }

    /**
     * Returns an empty string for any intent, including null.
     */
    public static String parseResult(OnFaceRecognitionListener onFaceRecognitionListener, Intent intent) {
        return "";
    }

    public static void startPhoneBind(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, OnPhoneBindListener onPhoneBindListener) {
    }

    /**
     * Returns an empty string for any activity, including null.
     */
    public static String getAuthState(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity) {
        return "";
    }

    /**
     * Returns without calling onNFCVerifyListener, and no void method below calls the listener it
     * is given, so a caller waiting on one gets no callback.
     */
    public static void startNfcVerify(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, YodaBaseWebView yodaWebView, String params, OnNFCVerifyListener onNFCVerifyListener) {
    }

    public static void openWebBridge(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, WebView webView, String name, String value) {
    }

    public static void reportWebResult(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, WebView webView, String name, String value) {
    }

    public static void startMobileQuickAuth(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, OnMobileQuickAuthInfoListener onMobileQuickAuthInfoListener) {
    }

    public static void startThirdPartyLogin(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, YodaBaseWebView yodaWebView, String params, OnVerifyThirdPartyLoginListener onVerifyThirdPartyLoginListener) {
    }

    public static void startMobileQuickLogin(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, OnMobileQuickLoginInfoListener onMobileQuickLoginInfoListener) {
    }

    /**
     * The raw List and HashMap parameters here and below are left unread.
     */
    public static void submitPhotoList(OnFaceRecognitionListener onFaceRecognitionListener, List list) {
    }

    public static void submitVerifyResult(OnFaceRecognitionListener onFaceRecognitionListener, String type, String token) {
    }

    public static void submitExtraParams(OnFaceRecognitionListener onFaceRecognitionListener, HashMap hashMap) {
    }

    public static void startNfcRead(OnFaceRecognitionListener onFaceRecognitionListener, OnNFCResultListener onNFCResultListener) {
    }

    public static void startUploadCertVideo(OnFaceRecognitionListener onFaceRecognitionListener, Activity activity, YodaBaseWebView yodaWebView, String params, OnUploadCertVideoListener onUploadCertVideoListener) {
    }
}
