/*
 * Carries an icon-resolved shortcut into ShortcutSaver.saveShortcut when it runs;
 * CreateShortcutTask posts it once the Bitmap is ready. It wraps its fields in a ShortcutRequest
 * that allows the permission dialog and reports only to the H5 callback.
 */
package minigame.shortcut;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalrario.oversea.game.listeners.ShortcutCallbackToH5Listener;

public final class ShortcutPostTask implements Runnable {
    public final Activity activity;
    public final String url;
    public final String id;
    public final String name;
    public final String iconPath;
    public final Bitmap icon;
    public final String source;
    public final ShortcutCallbackToH5Listener callbackListener;

    @Override
    public final void run() {
        ShortcutSaver shortcutSaver = ShortcutSaver.INSTANCE;
        ShortcutCallbackToH5Listener shortcutCallbackToH5Listener = this.callbackListener;
        // Mask 1280 is 1024 + 256: bit 1024 clears the ShortcutListener (null here anyway), and
        // bit 512 is unset, so callbackListener is kept.
        shortcutSaver.saveShortcut(new ShortcutRequest(this.activity, this.url, this.id, this.name, this.iconPath, this.icon, this.source, true, null, shortcutCallbackToH5Listener, null, 1280));
    }

    public ShortcutPostTask(Activity activity, String url, String id, String name, String iconPath, Bitmap icon, String source, ShortcutCallbackToH5Listener callbackListener) {
        this.activity = activity;
        this.url = url;
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
        this.icon = icon;
        this.source = source;
        this.callbackListener = callbackListener;
    }
}
