package callback;

/**
 * A fragment that wants its activity's window focus changes.
 */
public interface WindowFocusAware {
    void onWindowFocusChanged(boolean hasFocus);
}
