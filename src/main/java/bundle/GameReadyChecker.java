package bundle;

/**
 * The checker handed to the web container's init config; one shared instance.
 */
public final class GameReadyChecker {
    public static final GameReadyChecker INSTANCE = new GameReadyChecker();

    private GameReadyChecker() {
    }
}
