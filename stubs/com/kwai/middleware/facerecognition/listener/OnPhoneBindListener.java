// Stand-in for the maker's face-recognition SDK (com.kwai.middleware.facerecognition, not served here): told of a phone binding.
package com.kwai.middleware.facerecognition.listener;

public interface OnPhoneBindListener {
    void onBindCancel();
    void onBindSucess();
    void onBindFailure();
}
