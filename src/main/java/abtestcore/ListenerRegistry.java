/*
 * Passes each of the A/B manager's three events to every registered listener by looping over one
 * shared list. Each notify method calls the matching ABTestListener hook with its arguments
 * unchanged.
 */
package abtestcore;

import com.velbeno.experiment.ExperimentInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The A/B manager's listeners, told in the order they were added.
 */
public final class ListenerRegistry {
    /**
     * A copy-on-write list: each loop walks a snapshot, so a listener added or removed during a
     * notification is only seen by later notifications.
     */
    public final List<ABTestListener> listeners = new CopyOnWriteArrayList<>();

    public void notifyUserChanged(String userId) {
        for (ABTestListener listener : listeners) {
            listener.onUserChanged(userId);
        }
    }

    public void notifyFailure(Throwable error) {
        for (ABTestListener listener : listeners) {
            listener.onFailure(error);
        }
    }

    public void notifyUpdated(Map<String, ExperimentInfo> before, String userId, Map<String, ExperimentInfo> after) {
        for (ABTestListener listener : listeners) {
            listener.onExperimentsUpdated(before, userId, after);
        }
    }
}
