package webcontainer;

/**
 * What a web page's host tells the resource loading about the page.
 */
public interface ResourceLoadInfo {
    /** Whether the page fills the screen. */
    boolean isFullScreenEnabled();

    /** Whether the page's content is static, so its resources may come from the cache. */
    boolean isStaticPage();
}
