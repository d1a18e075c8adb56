package common;

/**
 * The build this app is. Reserved (test) builds use 999999, 888888 or 777777; a plain build keeps 0.
 */
public final class BuildInfo {
    public static int buildNumber;
    /** Which product this build is; the mini-game build (799997) derives its device id from its version. */
    public static int productId;

    private BuildInfo() {
    }
}
