/*
 * Separate runnable doing the same: passes ObiwanLogInitTask's lazily computed enabled flag and
 * real-time config to ObiwanLogManager.onLaunchFinish when run.
 */
package channel;

import com.velbeno.gifshow.init.tasks.ObiwanLogInitTask;
import log.upload.ObiwanLogManager;
import obiwan.ObiwanRealTimeConfig;

import java.util.Objects;

public final class ObiwanLogTaskSecond implements Runnable {
    public static final ObiwanLogTaskSecond INSTANCE = new ObiwanLogTaskSecond();

    @Override
    public final void run() {
        ObiwanLogManager obiwanLogManager = ObiwanLogManager.INSTANCE;
        Objects.requireNonNull(ObiwanLogInitTask.INSTANCE);
        ObiwanLogManager.onLaunchFinish((Boolean) ObiwanLogInitTask.enabledLazy.getValue(), (ObiwanRealTimeConfig) ObiwanLogInitTask.realTimeConfigLazy.getValue());
    }
}
