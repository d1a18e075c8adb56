package urlrewrite;

/**
 * Holds the one url rewriter of the process, if any; web pages, half pages and draggable pages ask
 * it before they open a url.
 */
public final class UrlRewriteRegistry {
    private volatile UrlRewriter mRewriter;

    public static final class Holder {
        public static final UrlRewriteRegistry INSTANCE = new UrlRewriteRegistry();
    }

    private UrlRewriteRegistry() {
    }

    /** The process's rewriter; null when none is installed. */
    public UrlRewriter get() {
        return mRewriter;
    }
}
