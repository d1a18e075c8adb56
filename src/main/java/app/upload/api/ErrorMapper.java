/*
 * Translates a request type and a ResultCode from ApiClient into an integer UploadErrorCode value.
 * Apply requests get APPLY_ codes, the two fragment request types get HTTP_ upload or complete
 * codes, and every other request type falls back to PUBLISH_ codes. Only fragment requests keep
 * the 3xx, 4xx and 5xx ranges apart; Apply and the rest map all three to their NOT2XX code.
 */
package app.upload.api;

import com.kwai.video.ksuploaderkit.apicenter.ApiCenter.RequestType;

import common.UploadErrorCode;

public class ErrorMapper {

    public enum ResultCode {
        NO_ERROR,

        CONNECT_SERVER_FAILED,
        NOT2XX_HTTP_CODE, // httpcode not between 200 and 299

        RESPONSE_ERROR, // server response could not be read or parsed

        HTTP_CODE_3XX,
        HTTP_CODE_4XX,
        HTTP_CODE_5XX
    }

    /**
     * Returns 0 for a null errorType and for NO_ERROR, so 0 means no error. For example,
     * UploadFragment with HTTP_CODE_4XX gives HTTP_UPLOAD_4XX_ERROR, while Apply with the same
     * code gives APPLY_NOT2XX_HTTP_CODE.
     */
    static public int mapErrorCode(RequestType type, ResultCode errorType) {
        int errorCode = 0;

        // A switch on a null enum throws NullPointerException, and ApiResult.errorType is still
        // null after a successful parse.
        if (errorType != null) {
            switch (errorType) {
                case NO_ERROR:
                    break;
                // Both fragment types share one network error code here.
                case CONNECT_SERVER_FAILED:
                    if (RequestType.Apply == type) {
                        errorCode = UploadErrorCode.APPLY_CONNECT_SERVER_FAILED.value();
                    } else if (RequestType.UploadFragment == type) {
                        errorCode = UploadErrorCode.HTTP_CLIENT_NETWORK_ERROR.value();
                    } else if (RequestType.UploadFragmentFinished == type) {
                        errorCode = UploadErrorCode.HTTP_CLIENT_NETWORK_ERROR.value();
                    } else {
                        errorCode = UploadErrorCode.PUBLISH_CONNECT_SERVER_FAILED.value();
                    }
                    break;
                case NOT2XX_HTTP_CODE:
                    if (RequestType.Apply == type) {
                        errorCode = UploadErrorCode.APPLY_NOT2XX_HTTP_CODE.value();
                    } else if (RequestType.UploadFragment == type) {
                        errorCode = UploadErrorCode.HTTP_UPLOAD_UNEXPECTED_Error.value();
                    } else if (RequestType.UploadFragmentFinished == type) {
                        errorCode = UploadErrorCode.HTTP_COMPLETE_UNEXPECTED_Error.value();
                    } else {
                        errorCode = UploadErrorCode.PUBLISH_NOT2XX_HTTP_CODE.value();
                    }
                    break;
                // Only Apply is told apart; fragment requests and all other types get
                // PUBLISH_PHOTO_FAILED.
                case RESPONSE_ERROR:
                    if (RequestType.Apply == type) {
                        errorCode = UploadErrorCode.APPLY_PARSER_SERVERINFO_FAILED.value();
                    } else {
                        errorCode = UploadErrorCode.PUBLISH_PHOTO_FAILED.value();
                    }
                    break;
                // Case order does not matter in a Java switch. Every current constant has its own
                // case, so default is reached only by a constant added to the enum without one.
                default:
                    errorCode = UploadErrorCode.UNKNOWN_ERROR.value();
                    break;
                case HTTP_CODE_3XX:
                    if (RequestType.Apply == type) {
                        errorCode = UploadErrorCode.APPLY_NOT2XX_HTTP_CODE.value();
                    } else if (RequestType.UploadFragment == type) {
                        errorCode = UploadErrorCode.HTTP_UPLOAD_3XX_ERROR.value();
                    } else if (RequestType.UploadFragmentFinished == type) {
                        errorCode = UploadErrorCode.HTTP_COMPLETE_3XX_ERROR.value();
                    } else {
                        errorCode = UploadErrorCode.PUBLISH_NOT2XX_HTTP_CODE.value();
                    }
                    break;
                case HTTP_CODE_4XX:
                    if (RequestType.Apply == type) {
                        errorCode = UploadErrorCode.APPLY_NOT2XX_HTTP_CODE.value();
                    } else if (RequestType.UploadFragment == type) {
                        errorCode = UploadErrorCode.HTTP_UPLOAD_4XX_ERROR.value();
                    } else if (RequestType.UploadFragmentFinished == type) {
                        errorCode = UploadErrorCode.HTTP_COMPLETE_4XX_ERROR.value();
                    } else {
                        errorCode = UploadErrorCode.PUBLISH_NOT2XX_HTTP_CODE.value();
                    }
                    break;
                case HTTP_CODE_5XX:
                    if (RequestType.Apply == type) {
                        errorCode = UploadErrorCode.APPLY_NOT2XX_HTTP_CODE.value();
                    } else if (RequestType.UploadFragment == type) {
                        errorCode = UploadErrorCode.HTTP_UPLOAD_5XX_ERROR.value();
                    } else if (RequestType.UploadFragmentFinished == type) {
                        errorCode = UploadErrorCode.HTTP_COMPLETE_5XX_ERROR.value();
                    } else {
                        errorCode = UploadErrorCode.PUBLISH_NOT2XX_HTTP_CODE.value();
                    }
                    break;
            }
        }

        return errorCode;
    }
}
