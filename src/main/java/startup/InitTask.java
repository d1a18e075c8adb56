package startup;

/**
 * The API client's extension init, run once off the main thread when the extension registry loads:
 * registers the extensions the app ships (none in this build).
 */
public final class InitTask implements Runnable {

    public static final InitTask INSTANCE = new InitTask();

    private InitTask() {
    }

    @Override
    public void run() {
    }
}
