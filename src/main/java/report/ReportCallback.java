package report;

/**
 * Settings handed along with one report to the log manager (see tracking.TrackSettings).
 */
public interface ReportCallback {
}
