package app.util5;

/**
 * 前置条件控制
 */
public final class Preconditions2 {

    /**
     * 检查整数是否为负数。
     *
     * @param number 检查的整数
     * @return {@code number}
     */
    public static int checkNonNegative(int number) {
        // Zero passes; only negatives throw, with no message. Returning number allows use inside
        // an assignment.
        if (number < 0) {
            throw new IllegalArgumentException();
        }
        return number;
    }
    /**
     * {@link #checkNonNegative(int)}
     *
     * @param number 检查的整数
     * @param errorMessage 错误的信息
     * @return {@code number}
     */
    public static int checkNonNegativeWithMessage(int number, String errorMessage) {
        // Same as checkNonNegative, but the exception carries errorMessage.
        if (number < 0) {
            throw new IllegalArgumentException(errorMessage);
        }
        return number;
    }
    /**
     * Verifies a boolean expression.
     *
     * @param expression to be verified
     * @throws IllegalArgumentException if <code>expression</code> is false
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null".
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * 校验对象合法性
     *
     * @param reference 待检查的引用
     * @param errorMessage 错误信息
     * @param <T> 引用的类型
     * @return reference 如果合法, 就返回该参数
     * @throws NullPointerException 如果reference是一个Null引用
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // Returns reference, so the check can wrap an assignment, e.g. this.x =
            // checkNotNull(x, "x").
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * 校验当前运行的逻辑是否合法
     *
     * @param expression 布尔表达式
     * @param errorMessage 校验失败的错误信息
     */
    public static void checkState(boolean expression, String errorMessage) {
        // Unlike checkArgument, this throws IllegalStateException and passes the message on
        // unchanged, even when it is null.
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
