package repair;

/**
 * When the launch repair calls its phase callback: on entering the check, and after a fix.
 */
public enum ConfigPhase {
    ON_ENTRY,
    ON_FIXED
}
