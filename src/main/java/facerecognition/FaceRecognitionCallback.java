package facerecognition;

import android.content.Intent;

/**
 * Told of the results the face recognition activity gets back.
 */
public interface FaceRecognitionCallback {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
