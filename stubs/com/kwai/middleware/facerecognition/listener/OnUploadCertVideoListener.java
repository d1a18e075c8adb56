// Stand-in for the maker's face-recognition SDK (com.kwai.middleware.facerecognition, not served here): told of a certification video upload.
package com.kwai.middleware.facerecognition.listener;

public interface OnUploadCertVideoListener {
    void onUploadCertVideoSuccess(Object info);
    void onUploadCertVideoFail(int resultCode, String message);
}
