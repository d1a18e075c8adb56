package crash;

/**
 * Told of each crash that the crash handler catches.
 */
public interface CrashCallback {
    void onCrash(CrashInfo crashInfo);
}
