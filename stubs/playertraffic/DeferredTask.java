// Stand-in for the maker's media player traffic centre (playertraffic, not served here): it would hook the native player's traffic listeners, and this build has no native player.
package playertraffic;

/**
 * Sets up the player traffic listener centre, after the start.
 */
public final class DeferredTask implements Runnable {
    public static final DeferredTask INSTANCE = new DeferredTask();

    private DeferredTask() {
    }

    @Override
    public void run() {
    }
}
