// Stand-in for the maker's face-recognition SDK (com.kwai.middleware.facerecognition, not served here): told of a third-party login check.
package com.kwai.middleware.facerecognition.listener;

public interface OnVerifyThirdPartyLoginListener {
    void onVerifyThirdPartyLoginSuccess(Object info);
    void onVerifyThirdPartyLoginFail(int resultCode, String message);
}
