/*
 * Holds process-wide startup phase state in static fields: setPhaseEnabled records whether each of
 * five named phases is enabled, markPhaseReached records that a phase happened and when, and
 * readyLatch lets waiters block on those reports. The enabled flags are not consulted by
 * markPhaseReached, so a disabled phase can still be marked. Tags must match the five literal
 * names exactly.
 */
package app.startup3;

import java.util.concurrent.CountDownLatch;

/**
 * Startup phase flags: whether each phase is enabled and whether it has been reached.
 * {@link #readyLatch} counts down once for each phase that is reached.
 */
public final class StartupState {

    public static final StartupState INSTANCE = null;

    public static boolean coldStartEnabled;
    public static boolean hotStartEnabled;
    public static boolean startUpEnabled;
    public static boolean abTestEnabled;
    public static boolean heavyConfigEnabled;
    public static boolean coldStarted;
    public static boolean hotStarted;
    public static boolean startUpStarted;
    public static boolean abTestStarted;
    public static boolean heavyConfigStarted;
    public static boolean frozen;
    /** When each phase was reached (System.currentTimeMillis), 0 until then. */
    public static long coldStartRequestWhen;
    public static long hotStartRequestWhen;
    public static long startUpRequestWhen;
    public static long abtestRequestWhen;
    public static long heavyRequestWhen;

    /**
     * Counted down on every unfrozen markPhaseReached call, including repeats and unrecognised
     * names, so five such calls release waiters even if fewer than five distinct phases were
     * reached.
     */
    public static CountDownLatch readyLatch = new CountDownLatch(5);
    
    public StartupState() {
        super();
    }
    
    public static final void setPhaseEnabled(final String tag, final boolean enabled) {
        final boolean enabled2 = enabled;
        final String tag2 = tag;
        // Reading this static field initialises SafeMode, which builds its memoized safe-mode
        // check.
        final SafeMode unused = SafeMode.instance;
        // A null tag throws NullPointerException here; an unrecognised tag changes nothing.
        switch (tag2) {
            case "startUp": {
            	startUpEnabled = enabled2;
                break;
            }
            case "hotStart": {
                hotStartEnabled = enabled2;
                break;
            }
            case "coldStart": {
                coldStartEnabled = enabled2;
                break;
            }
            case "abtest": {
            	abTestEnabled = enabled2;
                break;
            }
            case "heavyConfig": {
                heavyConfigEnabled = enabled2;
                break;
            }
            default: {
                break;
            }
        }
    }

    public static final void markPhaseReached(String phase) {
        final SafeMode unused = SafeMode.instance;
        // Once frozen, calls change no flag or time and leave the latch untouched.
        if (StartupState.frozen) {
            return;
        }
        switch(phase) {
            case "coldStart":
                StartupState.coldStarted = true;
                StartupState.coldStartRequestWhen = System.currentTimeMillis();
                break;
            case "hotStart":
                StartupState.hotStarted = true;
                StartupState.hotStartRequestWhen = System.currentTimeMillis();
                break;
            case "startUp":
                StartupState.startUpStarted = true;
                StartupState.startUpRequestWhen = System.currentTimeMillis();
                break;
            case "abtest":
                StartupState.abTestStarted = true;
                StartupState.abtestRequestWhen = System.currentTimeMillis();
                break;
            case "heavyConfig":
                StartupState.heavyConfigStarted = true;
                StartupState.heavyRequestWhen = System.currentTimeMillis();
                break;
        }
        // Runs after the switch, so a name matching no case still counts down.
        StartupState.readyLatch.countDown();
    }
}
