package urlrewrite;

/**
 * Rewrites a page url before it is opened; null keeps the url as it is.
 */
public interface UrlRewriter {
    String rewrite(String url);
}
