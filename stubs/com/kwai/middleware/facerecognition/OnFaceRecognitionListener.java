// Stand-in for the maker's face recognition middleware listener (outside code, not served by any registry).
package com.kwai.middleware.facerecognition;

/**
 * Hears how a face recognition flow ended; onFailed gets the error code (-1: the user left).
 */
public interface OnFaceRecognitionListener {
    void onFailed(int errorCode);
}
