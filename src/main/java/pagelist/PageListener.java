package pagelist;

/**
 * Hears a page list's loads: a load starting, a page arriving and a load failing; firstPage is
 * true when the load replaces the list (first page or refresh).
 */
public interface PageListener {
    void onLoadingChanged(boolean firstPage, boolean fromCache);

    void onPageLoaded(boolean firstPage, boolean fromCache);

    void onLoadError(boolean firstPage, Throwable error);
}
