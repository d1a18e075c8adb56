/*
 * Marks the coldStart startup phase as reached when run; the cold start config request runs it
 * when the request finishes.
 */
package app.coldstart;

import app.startup3.StartupState;

import io.reactivex.functions.Action;

public final class ColdStartAction implements Action {

    public static final ColdStartAction INSTANCE = new ColdStartAction();


    @Override
    public final void run() {
        StartupState.markPhaseReached("coldStart");
    }
}
