// Stand-in for the maker's face recognition middleware listener (outside code, not served by any registry).
package com.kwai.middleware.facerecognition;

import android.content.Intent;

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
}
