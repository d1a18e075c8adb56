/*
 * One change to the session state; applyTo builds the next PluginSpec from the previous one.
 */
package splitinstall.local;

import java.util.ArrayList;
import java.util.List;

import app.splitinstall.PluginSpec;

public final class SessionStateUpdate implements StateUpdater {

  /**
   * A null boxed field keeps the previous value, while status and errorCode are primitive and
   * always replaced.
   */
  public final Integer sessionId;
  public final int status;
  public final int errorCode;
  public final Long bytesDownloaded;
  public final Long totalBytes;
  public final List<String> moduleNames;
  public final List<String> languages;

  public SessionStateUpdate(
      Integer sessionId,
      int status,
      int errorCode,
      Long bytesDownloaded,
      Long totalBytes,
      List<String> moduleNames,
      List<String> languages) {
    this.sessionId = sessionId;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytes = totalBytes;
    this.moduleNames = moduleNames;
    this.languages = languages;
  }

  public PluginSpec applyTo(PluginSpec oldState) {
    PluginSpec baseState;
    if (oldState == null) {
      // With no previous state, kept fields fall back to session 0, zero bytes and empty lists.
      baseState = PluginSpec.create(0, 0, 0, 0L, 0L, new ArrayList<>(), new ArrayList<>());
    } else {
      baseState = oldState;
    }
    // E.g. session 4 at 50 of 200 bytes, updated with only FAILED and error 6, gives session 4,
    // FAILED, error 6, 50 of 200 bytes.
    return PluginSpec.create(
        sessionId == null ? baseState.getSessionId() : sessionId,
        status,
        errorCode,
        bytesDownloaded == null ? baseState.getBytesDownloaded() : bytesDownloaded,
        totalBytes == null ? baseState.getTotalBytes() : totalBytes,
        moduleNames == null ? baseState.getModuleNames() : moduleNames,
        languages == null ? baseState.getLanguages() : languages);
  }
}
