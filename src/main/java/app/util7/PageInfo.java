package app.util7;

/**
 * Provides page identification data for navigation tracking,
 * exposing the page ID, availability state, and optional parameters.
 */
public interface PageInfo {

    /** Returns the numeric identifier for this page. */
    int getPageId();

    /** Returns the parameters associated with this page, if any. */
    String getPageParams();

    /** Whether this page info is considered available/valid. */
    boolean isAvailable();

}
