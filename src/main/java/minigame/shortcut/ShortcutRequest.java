/*
 * Holds everything one shortcut save needs: the activity, target URL, id, label, icon, analytics
 * source, and the two listeners that hear the result. allowPermissionDialog is mutable because
 * DialogClickListener clears it before retrying the same request.
 */
package minigame.shortcut;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalrario.oversea.game.listeners.ShortcutCallbackToH5Listener;
import com.velbeno.gifshow.minigame.shortcut.listeners.ShortcutListener;

public final class ShortcutRequest {
    public final Activity activity;
    public final String url;
    public final String id;
    public final String name;
    public Bitmap icon;
    public final String source;
    public boolean allowPermissionDialog;
    public final ShortcutCallbackToH5Listener callbackListener;
    public final ShortcutListener listener;

    public ShortcutRequest(Activity activity, String url, String id, String name, String iconPath, Bitmap icon, String source, boolean allowPermissionDialog, String eid, ShortcutCallbackToH5Listener callbackListener, ShortcutListener listener, int defaultMask) {
        // bits 512 and 1024 of the mask drop the corresponding listener
        ShortcutCallbackToH5Listener shortcutCallbackToH5Listener2 = (defaultMask & 512) != 0 ? null : callbackListener;
        ShortcutListener shortcutListener2 = (defaultMask & 1024) != 0 ? null : listener;
        this.activity = activity;
        this.url = url;
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.source = source;
        // True lets the save paths show the permission dialog instead of finishing; false forces
        // them to finish and report a result.
        this.allowPermissionDialog = allowPermissionDialog;
        this.callbackListener = shortcutCallbackToH5Listener2;
        this.listener = shortcutListener2;
    }
}
