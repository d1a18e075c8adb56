package obiwan;

/**
 * State of the obiwan log uploads: whether uploads are running, whether the app is in the
 * background, and whether the running uploads are paused for it.
 */
public final class LogUploadScheduler {
    public static volatile boolean inBackground;
    public static volatile boolean running;
    public static volatile boolean paused;

    private LogUploadScheduler() {
    }

    /** Holds the running uploads until resume. */
    public static synchronized void pause() {
        paused = true;
    }

    public static synchronized void resume() {
        paused = false;
    }
}
