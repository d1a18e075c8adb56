/*
 * Upload error codes, each carrying a fixed int. The thousands digit names the stage: 1 for apply,
 * 2 for sending fragments, 3 for complete and 4 for publish, with -1 for unknown.
 */
package common;

/**
 * The upload's error codes, by stage: applying for the upload, sending fragments, completing
 * them, and publishing.
 */
public enum UploadErrorCode {
    UNKNOWN_ERROR(-1),
    APPLY_CONNECT_SERVER_FAILED(1001),
    APPLY_NOT2XX_HTTP_CODE(1002),
    APPLY_PARSER_SERVERINFO_FAILED(1003),
    HTTP_CLIENT_NETWORK_ERROR(2001),
    HTTP_UPLOAD_UNEXPECTED_Error(2002),
    HTTP_UPLOAD_3XX_ERROR(2003),
    HTTP_UPLOAD_4XX_ERROR(2004),
    HTTP_UPLOAD_5XX_ERROR(2005),
    /**
     * The complete stage starts at 3002, and no member carries 3001.
     */
    HTTP_COMPLETE_UNEXPECTED_Error(3002),
    HTTP_COMPLETE_3XX_ERROR(3003),
    HTTP_COMPLETE_4XX_ERROR(3004),
    HTTP_COMPLETE_5XX_ERROR(3005),
    PUBLISH_CONNECT_SERVER_FAILED(4001),
    PUBLISH_NOT2XX_HTTP_CODE(4002),
    PUBLISH_PHOTO_FAILED(4003);

    private final int mValue;

    UploadErrorCode(int value) {
        mValue = value;
    }

    /**
     * Returns the numeric code, such as 2004 for HTTP_UPLOAD_4XX_ERROR, which is not the same as
     * ordinal().
     */
    public int value() {
        return mValue;
    }
}
