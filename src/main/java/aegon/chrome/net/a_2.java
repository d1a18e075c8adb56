package aegon.chrome.net;

import facerecognition.FaceRecognitionFileChooser;

/**
 * App task the shrinker placed in a library package: runs one action on its target, chosen by type
 * (3: the face recognition page's web view resumes with the page).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 3) {
            FaceRecognitionFileChooser chooser = (FaceRecognitionFileChooser) target;
            if (chooser.mWebView != null) {
                chooser.mWebView.onResume();
            }
        }
    }
}
