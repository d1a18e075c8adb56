package logtasks;

import com.velbeno.gifshow.log.LogManagerHolder;

/**
 * Launch has finished: the logs held back during start-up go out.
 */
public final class LaunchFinishAction implements Runnable {
    public static final LaunchFinishAction INSTANCE = new LaunchFinishAction();

    @Override
    public void run() {
        LogManagerHolder.logManager.flush();
    }
}
