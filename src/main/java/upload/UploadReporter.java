/*
 * Static upload reporting hooks for codes, progress and tagged messages; every body is empty, so
 * the listener is never called.
 */
package upload;

import com.kwai.logger.upload.ObiwanUploadListener;

public final class UploadReporter {

    public static void reportCode(ObiwanUploadListener listener, int code, String message) {
    }

    public static void reportProgress(ObiwanUploadListener listener, double progress) {
    }

    public static void reportMessage(ObiwanUploadListener listener, String tag, String message) {
    }
}
