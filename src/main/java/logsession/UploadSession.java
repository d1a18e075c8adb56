package logsession;

/**
 * The network session an uploader sends through.
 */
public interface UploadSession {
}
