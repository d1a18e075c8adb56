/*
 * A Runnable that, when run, copies the source's session id, byte counts, module names, languages
 * and intents into a new SplitInstallSessionState. It uses its own status and error code in place
 * of the source's, and passes the result to the target's notifyStateUpdate. The source is read at
 * run time, not at construction.
 */
package app.splitinstall;

public final class SessionStateDispatcher implements Runnable {
    public final PluginSpec source;
    public final SplitInstallListenerRegistry target;
    public final int status;
    public final int errorCode;

    public SessionStateDispatcher(final SplitInstallListenerRegistry target, final PluginSpec source, final int status, final int errorCode) {
        this.target = target;
        this.source = source;
        this.status = status;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        this.target.notifyStateUpdate(new SplitInstallSessionState(source.getSessionId(), status, errorCode, source.getBytesDownloaded(), source.getTotalBytesToDownload(), source.getModuleNames(), source.getLanguages(), source.getResolutionIntent(), source.getSplitFileIntents()));
    }

}
