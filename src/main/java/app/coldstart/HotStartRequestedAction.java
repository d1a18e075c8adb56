/*
 * doFinally action of requestHotStartConfig. It marks the hotStart startup phase and logs it,
 * whether the request succeeded or failed.
 */
package app.coldstart;

import logging.DownloadLogger;
import app.startup3.StartupState;

import io.reactivex.functions.Action;

public final class HotStartRequestedAction implements Action {

    public static final HotStartRequestedAction INSTANCE = new HotStartRequestedAction();

    public HotStartRequestedAction() {
    }

    @Override
    public final void run() {
        StartupState.markPhaseReached("hotStart");
        DownloadLogger.INSTANCE.info("Logging", "hotStart requested successfully");
    }
}
