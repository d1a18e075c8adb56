package app.gamemodel;

/**
 * Where a launched game came from: the source name and its level, kept per game id.
 */
public final class GameSource {
    public final String source;
    public final Integer sourceLevel;

    public GameSource(String source, Integer sourceLevel) {
        this.source = source;
        this.sourceLevel = sourceLevel;
    }
}
