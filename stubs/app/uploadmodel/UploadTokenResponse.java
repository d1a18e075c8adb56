// Stand-in for the maker's APM file uploader (com.kwai.performance.uploader, not served here): the upload host's token answer.
package app.uploadmodel;

/**
 * The token the upload host hands out for one file.
 */
public final class UploadTokenResponse {
    private String uploadToken;

    public String getUploadToken() {
        return uploadToken;
    }
}
