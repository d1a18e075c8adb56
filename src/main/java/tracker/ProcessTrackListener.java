package tracker;

/**
 * Follows process launches for the launch tracker.
 */
public class ProcessTrackListener {
}
