package gameevent;

/**
 * Asks for the process of the game with this id to be closed, e.g. after the game jumped to a page
 * of the app whose link carries closeGameProcess=true.
 */
public class CloseGameProcessEvent {
    public final String gameId;

    public CloseGameProcessEvent(String gameId) {
        this.gameId = gameId;
    }
}
