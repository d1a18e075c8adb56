package logcallback;

/**
 * Told of the outcome of one batch upload.
 */
public interface BatchUploadCallback {
}
