package logupload;

/**
 * Sends events of one kind as JSON batches.
 */
public interface EventUploader<T> {
}
