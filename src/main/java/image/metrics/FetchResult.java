/*
 * Lists the outcomes of an image fetch as code and message pairs: success is 0 with an empty
 * message, and each kind of cancellation has its own negative code.
 */
package image.metrics;

/**
 * 枚举类，用于表示图片获取的结果。
 */
public enum FetchResult {
    // 图片获取成功
    SUCCESS(0, ""),
    // 用户取消了图片获取的操作
    CANCELED_BY_USER(-1, "canceled by user"),
    // 图片获取操作被其他人取消
    CANCELED_BY_OTHERS(-2, "canceled unexpectedly"),
    // 没有视图
    CANCELED_WITHOUT_VIEW(-3, "canceled without view");

    // 错误码
    private final int mErrorCode;
    // 错误信息
    private final String mErrorMessage;

    // 获取错误码
    public int getErrorCode() {
        return mErrorCode;
    }

    // 获取错误信息
    public String getErrorMessage() {
        return mErrorMessage;
    }

    // 构造函数，用于创建FetchResult枚举类的实例
    FetchResult(int code, String message) {
        mErrorCode = code;
        mErrorMessage = message;
    }
}
