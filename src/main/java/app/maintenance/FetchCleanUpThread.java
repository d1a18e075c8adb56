/*
 * Worker thread that fetches the "SafeModeClean" config and passes it to CleanUpConfigHandler. It
 * records progress in the shared SafeModeController through the cleanUpStarted and cleanUpFinished
 * flags.
 */
package app.maintenance;

import android.content.Context;
import android.util.Log;

import okhttp3.Response;

import app.net.ApiClient;
import app.startup3.SafeMode;
import scheduling.CrashReport;

public class FetchCleanUpThread extends Thread {
    public final SafeModeController owner;
    public final boolean forceClean;
    public final Context context;

    public FetchCleanUpThread(SafeModeController owner, String name, Context context, boolean forceClean) {
        super(name);
        this.owner = owner;
        this.context = context;
        this.forceClean = forceClean;
    }

    @Override
    public void run() {
        this.owner.cleanUpStarted = true;

        try {
            SafeModeManager safeModeManager = SafeModeManager.SafeModeHolder.INSTANCE;
            // The returned enter count is what the server's crashCount threshold is compared
            // against.
            int enterCount = safeModeManager.incrementEnterCount();
            // try-with-resources closes the response even if handling throws; a null response
            // skips handling.
            try (Response response = ApiClient.buildRequest(this.owner.networkClient, "SafeModeClean")) {
                if (response != null) {
                    CleanUpConfigHandler.handleCleanResponse(response, this.context, enterCount, this.forceClean, new CrashReport(this));
                }
            }
        } catch (Exception e) {
            // Failures go to the owner's error log instead of propagating.
            this.owner.errorLog.append("fetchCleanUpConfigThreadException").append(Log.getStackTraceString(e));
            SafeMode safeMode = SafeMode.INSTANCE;
        } finally {
            // In finally so the latch is counted down on every path, exceptions included.
            SafeModeController.CLEAN_UP_LATCH.countDown();
            this.owner.cleanUpFinished = true;
        }

    }
}
