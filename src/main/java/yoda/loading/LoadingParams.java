package yoda.loading;

/**
 * The loading options a page's launch model gives: type, colours, text, box size and offset, timeout.
 */
public final class LoadingParams {
    public String loadingType;
    public String defaultLoadingColor;
    public String loadingText;
    public float loadingOffsetTop;
    public long loadingTimeout;
    public String loadingTextColor;
    public float loadingHeight;
    public float loadingWidth;
    public String loadingBgColor;
    public String webViewBgColor;
}
