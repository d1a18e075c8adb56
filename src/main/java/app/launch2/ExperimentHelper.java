package app.launch2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of the experiment-driven home events; the launch runnables read the list before they
 * post an event, so it is loaded by then.
 */
public final class ExperimentHelper {
    public static final List<Object> listeners = new CopyOnWriteArrayList<>();

    private ExperimentHelper() {
    }
}
