package logtasks;

import app.device.DeviceInfo2;

import com.velbeno.gifshow.log.LogManagerHolder;

/**
 * A logged-in user is known: later logs carry the user id.
 */
public final class UserReadyAction implements Runnable {
    public static final UserReadyAction INSTANCE = new UserReadyAction();

    @Override
    public void run() {
        LogManagerHolder.logManager.setUserParam("userId", DeviceInfo2.getHostInterface().getUserId());
    }
}
