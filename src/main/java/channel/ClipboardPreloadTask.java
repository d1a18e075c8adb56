/*
 * Shared runnable that reflectively calls the static getInstance(Context) of a clipboard UI
 * manager class with the application context, so that singleton is created ahead of use.
 */
package channel;

import android.content.Context;

import app.device.DeviceInfo2;
import com.velbeno.gifshow.init.tasks.AvoidClipboardLeakInitTask;

import reflectutil.ReflectInvoker;

import java.util.Objects;

public final class ClipboardPreloadTask implements Runnable {
    public static final ClipboardPreloadTask INSTANCE = new ClipboardPreloadTask();

    @Override
    public final void run() {
        // Reading this field forces AvoidClipboardLeakInitTask to be initialized first, and throws
        // if its instance is null.
        Objects.requireNonNull(AvoidClipboardLeakInitTask.INSTANCE);
        // Creates the clipboard UI manager singleton with the application context.
        try {
            // Any exception from the reflective call is caught and ignored, so where it fails the
            // task does nothing.
            ReflectInvoker.invokeStatic("android.sec.clipboard.ClipboardUIManager", "getInstance", new Class[]{Context.class},
                    new Object[]{DeviceInfo2.getApplication()});
        } catch (Exception e) {
        }
    }
}
