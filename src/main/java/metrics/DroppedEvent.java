package metrics;

/**
 * Events the store gave up on, counted by why.
 */
public final class DroppedEvent {

    public enum Reason {
        MAX_RETRIES_REACHED
    }

    private DroppedEvent() {
    }
}
