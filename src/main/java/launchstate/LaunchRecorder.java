package launchstate;

/**
 * The last mini-game launch: the game, its sources and the url it came with.
 */
public final class LaunchRecorder {
    public static volatile String gameId;
    public static volatile String from;
    public static volatile String sceneFrom;
    public static volatile String url;
    public static volatile Object extra;

    private LaunchRecorder() {
    }

    public static synchronized void record(String gameId, String from, String sceneFrom, String url, Object extra) {
        LaunchRecorder.gameId = gameId;
        LaunchRecorder.from = from;
        LaunchRecorder.sceneFrom = sceneFrom;
        LaunchRecorder.url = url;
        LaunchRecorder.extra = extra;
    }
}
