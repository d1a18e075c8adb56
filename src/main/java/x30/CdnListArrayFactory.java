package x30;

/**
 * A dialog page that says whether its content is laid out under the status bar.
 */
public interface CdnListArrayFactory {
    boolean isOverlapStatusBar();
}
