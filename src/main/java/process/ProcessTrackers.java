/*
 * Holds the process-launch listeners in a copy-on-write list, so registering or unregistering
 * while another thread walks the list does not break that walk.
 */
package process;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tracker.ProcessTrackListener;

/**
 * The listeners that follow process launches.
 */
public final class ProcessTrackers {
    public static final List<ProcessTrackListener> listeners = new CopyOnWriteArrayList<>();

    private ProcessTrackers() {
    }

    public static void register(ProcessTrackListener listener) {
        listeners.add(listener);
    }

    public static void unregister(ProcessTrackListener listener) {
        listeners.remove(listener);
    }
}
