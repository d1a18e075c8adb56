// Stand-in for the maker's face recognition middleware listener (outside code, not served by any registry).
package com.kwai.middleware.facerecognition;

import android.app.Activity;
import android.content.Intent;

import com.kwai.middleware.facerecognition.listener.OnMobileQuickAuthInfoListener;
import com.kwai.middleware.facerecognition.listener.OnMobileQuickLoginInfoListener;
import com.kwai.middleware.facerecognition.listener.OnNFCResultListener;
import com.kwai.middleware.facerecognition.listener.OnNFCVerifyListener;
import com.kwai.middleware.facerecognition.listener.OnPhoneBindListener;
import com.kwai.middleware.facerecognition.listener.OnUploadCertVideoListener;
import com.kwai.middleware.facerecognition.listener.OnVerifyThirdPartyLoginListener;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.Map;

/**
 * Hears how a face recognition flow ended; onFailed gets the error code (-1: the user left).
 */
public interface OnFaceRecognitionListener {
    void onFailed(int errorCode);

    void onValidated(String type, String token);

    void onValidated(Map<String, String> resultData);

    /** The page to pick a picture with, or null for the default image chooser. */
    Intent getFaceRecognitionPageActionManagerIntent();

    /** The file path of the picture that the chooser's result names. */
    String getPicturePath(Intent intent);

    /** The account flows below are offered by hosts that have them; one without leaves the call unanswered. */

    /** Starts binding a phone number; the result reaches the given listener. */
    default void bindPhone(Activity activity, OnPhoneBindListener listener) {
    }

    /** Uploads the certification video that the page's params describe. */
    default void uploadCertVideo(Activity activity, YodaBaseWebView webView, String params, OnUploadCertVideoListener listener) {
    }

    default void mobileQuickAuthInfo(Activity activity, OnMobileQuickAuthInfoListener listener) {
    }

    default void mobileQuickLoginInfo(Activity activity, OnMobileQuickLoginInfoListener listener) {
    }

    default void verifyThirdPartyLogin(Activity activity, YodaBaseWebView webView, String params, OnVerifyThirdPartyLoginListener listener) {
    }

    /** The device's identity metadata for the cloud face check; null when the host has none. */
    default String onAliyunGetMetaInfo(Activity activity) {
        return null;
    }

    /** Starts the cloud face check; the host answers the page's callbackId itself. */
    default void onAliyunCloudFaceVerify(Activity activity, YodaBaseWebView webView, String params, String callbackId) {
    }

    default void onCloudFaceVerify(Activity activity, YodaBaseWebView webView, String params, String callbackId) {
    }

    /** Starts reading the ID card over NFC; the read's result goes to callback. */
    default void onNFCStarted(OnNFCResultListener callback) {
    }

    /** Starts the NFC identity check that the page's params describe; its result goes to callback. */
    default void startNFCVerify(Activity activity, YodaBaseWebView webView, String params, OnNFCVerifyListener callback) {
    }
}
