package stackcallbacks;

import com.velbeno.gifshow.log.LogManager;

import logpages.ActivityStack;

/**
 * Told when another task's activities come to the front: the route traces cached for the old
 * stack no longer hold.
 */
public class StackChangeCallback {
    public final LogManager manager;

    public StackChangeCallback(LogManager manager) {
        this.manager = manager;
    }

    public void onStackChanged(ActivityStack stack) {
        if (manager.lifecycleCallbacks != null) {
            manager.lifecycleCallbacks.userRouteTraces.clear();
        }
    }
}
