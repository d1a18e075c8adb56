package buildenv;

/**
 * What kind of build runs: a debug build surfaces errors that a release build reports and skips.
 */
public final class BuildEnv {
    public static final BuildEnv INSTANCE = new BuildEnv();

    public static boolean isDebug = false;
}
