package uploadlog;

/**
 * Errors that a log upload reports to its listener, with the code and message handed on.
 */
public enum UploadErrorCode {
    FREQUENCE_EXCEED(-10, "upload frequency exceeded");

    private final int mErrCode;
    private final String mErrMsg;

    UploadErrorCode(int errCode, String errMsg) {
        mErrCode = errCode;
        mErrMsg = errMsg;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public String getErrMsg() {
        return mErrMsg;
    }
}
