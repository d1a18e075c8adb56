// Stand-in for the maker's face recognition middleware's web page activity (com.kwai.middleware.facerecognition, not served here): takes a picture or picks a file for the page it shows.
package com.kwai.middleware.facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import facerecognition.FaceRecognitionCallback;

import java.io.File;

/**
 * The activity a face recognition page runs in. A picture it is asked to take is written to a
 * file in the cache (request code 1, answered through the callback); a file it is asked to pick
 * goes back to the page's own callback (request code 2).
 */
public class FaceRecognitionActivity extends Activity {

    private FaceRecognitionCallback mCallback;
    private Uri mImageUri;
    private ValueCallback<Uri[]> mFileCallback;

    public void setActivityCallback(FaceRecognitionCallback callback) {
        mCallback = callback;
    }

    /** Where the last picture was asked to go; null before one is. */
    public Uri getImageUri() {
        return mImageUri;
    }

    public void openCameraActivityWithRequestPermission() {
        mImageUri = Uri.fromFile(new File(getCacheDir(), "face_capture.jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, 1);
    }

    /** False when no app on the device picks files. */
    public boolean openFileChooserActivityWithRequestPermission(String mimeType, boolean capture,
            ValueCallback<Uri[]> callback, Object extra) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType);
        if (intent.resolveActivity(getPackageManager()) == null) {
            return false;
        }
        mFileCallback = callback;
        startActivityForResult(intent, 2);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && mFileCallback != null) {
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            mFileCallback.onReceiveValue(uri == null ? new Uri[0] : new Uri[]{uri});
            mFileCallback = null;
        } else if (mCallback != null) {
            mCallback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
