/*
 * Shared runnable that calls initNetworkMonitor() on NetworkTypeMonitorInitTask.INSTANCE each time
 * it runs.
 */
package channel;

import com.velbeno.gifshow.init.tasks.NetworkTypeMonitorInitTask;

public final class InitTaskRunner implements Runnable {
    public static final InitTaskRunner INSTANCE = new InitTaskRunner();

    @Override
    public final void run() {
        NetworkTypeMonitorInitTask.INSTANCE.initNetworkMonitor();
    }
}
