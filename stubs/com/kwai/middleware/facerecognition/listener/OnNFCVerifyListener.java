// Stand-in for the maker's face-recognition SDK (com.kwai.middleware.facerecognition, not served here): told of an NFC identity check.
package com.kwai.middleware.facerecognition.listener;

public interface OnNFCVerifyListener {
    /** The check's result, as the page is to get it. */
    void onVerify(Object result);
}
