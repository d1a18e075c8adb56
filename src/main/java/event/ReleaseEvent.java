package event;

/**
 * Asks the running game of this id to release its engine.
 */
public class ReleaseEvent {
    public final String gameId;

    public ReleaseEvent(String gameId) {
        this.gameId = gameId;
    }
}
