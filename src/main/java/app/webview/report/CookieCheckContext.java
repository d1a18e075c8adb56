package app.webview.report;

/**
 * The session module of one web view session; it holds no state of its own yet.
 */
public final class CookieCheckContext {
}
