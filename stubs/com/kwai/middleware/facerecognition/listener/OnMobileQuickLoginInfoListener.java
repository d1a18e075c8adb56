// Stand-in for the maker's face-recognition SDK (com.kwai.middleware.facerecognition, not served here): told of the phone number quick-login result.
package com.kwai.middleware.facerecognition.listener;

public interface OnMobileQuickLoginInfoListener {
    void onGetMobileQuickLoginInfoSuccess(Object info);
    void onGetMobileQuickLoginInfoFail(int resultCode, String message);
}
