package minigame.shortcut;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import common.PermissionSettingsNavigator;
import logging.LogManager3;

public final class PermissionSettingTask implements Runnable {
    public final Activity activity;

    @Override
    public final void run() {
        LogManager3.INSTANCE.debug("MiniGameShortcutManager", "gotoPermissionSetting activity = " + this.activity);
        Activity activity = this.activity;
        FragmentActivity fragmentActivity = (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
        if (fragmentActivity != null) {
            PermissionSettingsNavigator.openSettings(fragmentActivity);
        }
    }

    public PermissionSettingTask(Activity activity) {
        this.activity = activity;
    }
}
