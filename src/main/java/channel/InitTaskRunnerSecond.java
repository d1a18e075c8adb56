/*
 * Separate shared runnable with the same action: each run calls initNetworkMonitor() on
 * NetworkTypeMonitorInitTask.INSTANCE.
 */
package channel;

import com.velbeno.gifshow.init.tasks.NetworkTypeMonitorInitTask;

public final class InitTaskRunnerSecond implements Runnable {
    public static final InitTaskRunnerSecond INSTANCE = new InitTaskRunnerSecond();

    @Override
    public final void run() {
        NetworkTypeMonitorInitTask.INSTANCE.initNetworkMonitor();
    }
}
