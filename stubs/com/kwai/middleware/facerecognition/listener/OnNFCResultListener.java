// Stand-in for the maker's face-recognition SDK (com.kwai.middleware.facerecognition, not served here): told of an ID card NFC read.
package com.kwai.middleware.facerecognition.listener;

public interface OnNFCResultListener {
    /** The read's result, as the page is to get it. */
    void onNFCResult(Object result);
}
