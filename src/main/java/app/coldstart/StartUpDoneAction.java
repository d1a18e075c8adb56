/*
 * Action run from doFinally of the startup request in StartUpConfigManager; it marks the startUp
 * phase reached in StartupState whether the request succeeded or failed.
 */
package app.coldstart;

import io.reactivex.functions.Action;

import app.startup3.StartupState;

public final class StartUpDoneAction implements Action {
    public static final StartUpDoneAction instance = new StartUpDoneAction();

    @Override
    public final void run() {
        StartupState.markPhaseReached("startUp");
    }
}
