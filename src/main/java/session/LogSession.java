package session;

import tracking.TrackSettings;

/**
 * The report settings of one page's session; forceSend and realtime become the two send flags of
 * its events.
 */
public class LogSession extends TrackSettings {
    public boolean forceSend;
}
