/*
 * Runnable that initializes the native bitmap hooker and then enables its debug mode only when the
 * host reports a logged-in user. Otherwise debug mode is set off.
 */
package app.setting;

import com.kwai.library.NativeBitmapHooker;

import app.device.DeviceInfo2;

/**
 * Starter for BitmapHooker
 */
public final class BitmapHookStarter implements Runnable {

    public static final BitmapHookStarter INSTANCE = new BitmapHookStarter();

    @Override
    public final void run() {
        NativeBitmapHooker hooker = NativeBitmapHooker.INSTANCE;
        hooker.init();
        hooker.enableDebug(
                DeviceInfo2.getHostInterface().isLoggedIn());
    }
}
