// Stand-in for the maker's APM file uploader (com.kwai.performance.uploader, not served here): the upload host's answer to a file.
package app.uploadmodel;

/**
 * The upload host's answer once a file is in.
 */
public final class UploadResult {
}
