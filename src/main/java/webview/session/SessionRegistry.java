/*
 * Process-wide holders created once when the class is first loaded: the capped session map, the
 * switch manager whose flags new sessions read, and the report dispatcher with its two logging
 * threads.
 */
package webview.session;

import com.kwai.yoda.session.SessionSwitchManager;

import java.util.Map;

public final class SessionRegistry {
  public static final SessionRegistry INSTANCE;
  public static final Map < String,WebViewSession > sessions;
  public static final SessionSwitchManager switchManager;
  public static final ReportDispatcher reporter;

  static {
    SessionRegistry sessionsManager = new SessionRegistry();
    INSTANCE = sessionsManager;
    // SessionMap caps the registry at 10 sessions, so older sessions drop out of lookups as new
    // ones are created.
    sessions = (Map<String,WebViewSession>)(new SessionMap());
    switchManager = new SessionSwitchManager();
    reporter = new ReportDispatcher();
  }
}
