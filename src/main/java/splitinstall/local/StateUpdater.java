/*
 * Marker type for updates passed to the manager's updateState.
 */
package splitinstall.local;

public interface StateUpdater {
}
