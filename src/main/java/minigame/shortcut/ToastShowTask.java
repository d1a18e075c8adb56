/*
 * Shows a toast with a fixed string resource through Toaster; ShortcutSaver.saveDesktopLowVersion
 * posts the shared INSTANCE after a legacy save. Nothing is shown when DeviceInfo2 returns no
 * Application.
 */
package minigame.shortcut;

import android.app.Application;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;

import app.device.DeviceInfo2;

public final class ToastShowTask implements Runnable {
    public static final ToastShowTask INSTANCE = new ToastShowTask();

    @Override
    public final void run() {
        Application application = DeviceInfo2.getApplication();
        if (application != null) {
            CharSequence text = application.getText(R.string.e7a);
            Toaster.ToastOptions options = new Toaster.ToastOptions();
            options.duration = 1;
            Toaster.makeCustom(text, options);
        }
    }
}
