package logcallback;

/**
 * Told of the outcome of one opted upload.
 */
public interface UploadCallback {
}
