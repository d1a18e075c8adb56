package startup;

/**
 * Stages of the app's start-up that the monitor marks.
 */
public enum StartupStage {
    APP_PRE_ATTACH
}
