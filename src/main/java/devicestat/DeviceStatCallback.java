/*
 * Receives the device stat event that DataCollector finished gathering and posts it to the log
 * manager's handler as a DeviceStatTask, so reporting runs on that handler's thread.
 */
package devicestat;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.DeviceStatTask;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.data.DataCollector;

/**
 * Reports the device stats the collector gathered, on the log manager's thread.
 */
public class DeviceStatCallback implements DataCollector.OnCompleted<ClientStat.DeviceStatEvent> {
    public final LogManager manager;

    public DeviceStatCallback(LogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted(ClientStat.DeviceStatEvent result) {
        // A null event, or a manager whose handler is not set yet, is dropped without reporting.
        if (result != null && manager.handler != null) {
            manager.handler.post(new DeviceStatTask(manager, result));
        }
    }
}
