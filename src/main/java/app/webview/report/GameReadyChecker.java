package app.webview.report;

/**
 * The page info module of one web view session; it holds no state of its own yet.
 */
public final class GameReadyChecker {
}
