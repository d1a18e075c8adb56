/*
 * Opens the app's system settings screen for the stored activity, writing a debug line first. When
 * the activity is not a FragmentActivity, only the debug line is written. DialogClickListener
 * posts it to Handlers.handler.
 */
package minigame.shortcut;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.util7.PermissionSettingsNavigator;
import app.logging2.LogManager3;

public final class PermissionSettingTask implements Runnable {
    public final Activity activity;

    @Override
    public final void run() {
        LogManager3.INSTANCE.debug("MiniGameShortcutManager", "gotoPermissionSetting activity = " + this.activity);
        Activity activity = this.activity;
        FragmentActivity fragmentActivity = (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
        if (fragmentActivity != null) {
            PermissionSettingsNavigator.openAppSettings(fragmentActivity);
        }
    }

    public PermissionSettingTask(Activity activity) {
        this.activity = activity;
    }
}
