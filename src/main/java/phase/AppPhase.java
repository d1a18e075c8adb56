package phase;

/**
 * Phases of the application's start that traces are marked with.
 */
public enum AppPhase {
    APP_ATTACH_POST,
    APP_PRE_CREATE,
    APP_CREATE_POST
}
