package batch;

/**
 * The batch state of a session: how many entries came from the page and from native code.
 */
public final class SessionState {
    public int h5TriggerCount;
    public int nativeTriggerCount;
    public int taskEventCount;
}
