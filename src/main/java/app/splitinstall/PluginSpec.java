package app.splitinstall;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one split install session: its id and status, the error code, download progress and
 * the modules and languages it installs.
 */
public abstract class PluginSpec {

    public abstract int getSessionId();

    public abstract int getStatus();

    public abstract int getErrorCode();

    public abstract long getBytesDownloaded();

    public abstract long getTotalBytesToDownload();

    public abstract List getModuleNames();

    public abstract List getLanguages();

    public abstract PendingIntent getResolutionIntent();

    public abstract List getSplitFileIntents();

    public long getTotalBytes() {
        return getTotalBytesToDownload();
    }

    /** A state with no resolution intent and no split file intents. */
    public static PluginSpec create(int sessionId, int status, int errorCode, long bytesDownloaded,
                                    long totalBytesToDownload, List moduleNames, List languages) {
        return new SplitInstallSessionState(sessionId, status, errorCode, bytesDownloaded,
                totalBytesToDownload, moduleNames, languages, null, new ArrayList());
    }
}
