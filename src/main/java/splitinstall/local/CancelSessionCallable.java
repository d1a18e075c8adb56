/*
 * Decides the result of cancelling one install session. call() takes the current session snapshot
 * and the id to cancel, then either returns a copy of that session marked CANCELED or throws
 * INVALID_REQUEST. It only reads the snapshot; the caller publishes the result.
 */
package splitinstall.local;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.concurrent.Callable;

import app.splitinstall.PluginSpec;

public final class CancelSessionCallable implements Callable<PluginSpec> {
  public final PluginSpec session;
  public final int targetSessionId;

  public CancelSessionCallable(
      PluginSpec session,
      int targetSessionId) {
    this.session = session;
    this.targetSessionId = targetSessionId;
  }

  @Override
  public PluginSpec call() throws SplitInstallException {
    // A null snapshot or a different id falls through to the exception; e.g. a session with id 7
    // cancelled with id 8 is rejected.
    if (session != null && targetSessionId == session.getSessionId()) {
      @SplitInstallSessionStatus int status = session.getStatus();
      // Sessions already canceling or canceled also qualify, so a repeated cancel succeeds again.
      // Error code, bytes, modules and languages are copied over unchanged.
      if (status == SplitInstallSessionStatus.PENDING
          || status == SplitInstallSessionStatus.DOWNLOADING
          || status == SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION
          || status == SplitInstallSessionStatus.CANCELING
          || status == SplitInstallSessionStatus.CANCELED) {
        return PluginSpec.create(
            targetSessionId,
            SplitInstallSessionStatus.CANCELED,
            session.getErrorCode(),
            session.getBytesDownloaded(),
            session.getTotalBytes(),
            session.getModuleNames(),
            session.getLanguages());
      }
    }

    throw new SplitInstallException(SplitInstallErrorCode.INVALID_REQUEST);
  }
}
