/*
 * Runnable with two modes chosen by type. Type 0 posts HomeActivityDisplayedEvent on the default
 * EventBus, and any other value calls onBackground on the config from DeviceInfo2.
 * homeDisplayedTask and backgroundTask are the two shared instances.
 */
package app.launch2;

import com.velbeno.gifshow.events.HomeActivityDisplayedEvent;

import java.util.List;

import app.device.DeviceInfo2;
import org.greenrobot.eventbus.EventBus;

public final class HomeDisplayedRunnable implements Runnable {
    public static final HomeDisplayedRunnable homeDisplayedTask = new HomeDisplayedRunnable(0);
    public static final HomeDisplayedRunnable backgroundTask = new HomeDisplayedRunnable(1);
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                List list = ExperimentHelper.listeners;
                EventBus.getDefault().post(new HomeActivityDisplayedEvent());
                return;
            default:
                DeviceInfo2.getKwaiConfig().onBackground();
                return;
        }
    }

    public HomeDisplayedRunnable(int type) {
        this.type = type;
    }
}
