// Stand-in for the maker's face-recognition SDK (com.kwai.middleware.facerecognition, not served here): told of the phone number quick-auth result.
package com.kwai.middleware.facerecognition.listener;

public interface OnMobileQuickAuthInfoListener {
    void onGetMobileQuickAuthInfoSuccess(Object info);
    void onGetMobileQuickAuthInfoFail(int resultCode, String message);
}
