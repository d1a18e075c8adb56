package channel;

import com.velbeno.gifshow.init.tasks.SdCardStateInitTask;

import app.util2.GameUtils;

import app.storage2.InitReceiver;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Adds GameUtils.instance to the InitReceiver initializers. Any failure, including a listener list
 * that is not an ArrayList, is ignored.
 */
public final class RegisterPluginTask implements Runnable {
    public static final RegisterPluginTask INSTANCE = new RegisterPluginTask();

    @Override
    public final void run() {
        Objects.requireNonNull(SdCardStateInitTask.INSTANCE);
        try {
            GameUtils sharedC = GameUtils.instance;
            ((ArrayList) InitReceiver.initializers).add(sharedC);
        } catch (Throwable unused) {
        }
    }
}
