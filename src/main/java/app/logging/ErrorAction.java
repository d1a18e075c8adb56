/*
 * Two outcomes an ErrorListener returns for a logger request: discard the error or recover.
 */
package app.logging;

public enum ErrorAction {
    // 错误丢弃，忽略
    OnErrorDiscard,
    // 恢复
    OnErrorRecover,
}
