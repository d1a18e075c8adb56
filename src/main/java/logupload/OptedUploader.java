package logupload;

/**
 * Sends prebuilt log batches as bytes (see KwaiLogUploaderOpted).
 */
public interface OptedUploader {
}
