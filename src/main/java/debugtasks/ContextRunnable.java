package debugtasks;

import android.content.Context;

import com.velbeno.experiment.DebugExperimentLoader;

/**
 * Runs a debug loader with the app context off the main thread.
 */
public final class ContextRunnable implements Runnable {
    private final Context mContext;
    private final DebugExperimentLoader mLoader;

    /** kind: the caller's tag of the task, not read here. */
    public ContextRunnable(Context context, DebugExperimentLoader loader, int kind) {
        mContext = context;
        mLoader = loader;
    }

    @Override
    public void run() {
        mLoader.load(mContext);
    }
}
