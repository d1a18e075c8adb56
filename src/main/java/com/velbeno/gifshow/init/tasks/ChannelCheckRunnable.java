/*
 * Decides whether the install channel must be read again from assets. When the stored version code
 * differs from DeviceInfo2.maxCacheSize it calls ChannelInitTask.loadChannel and stores the new
 * code; otherwise it reuses the stored "install_channel" value.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;

import abtest.DefaultPreferenceHelper;
import app.device.DeviceInfo2;

import com.velbeno.utility.TextUtils;

import java.util.Objects;
import java.util.Set;

public final class ChannelCheckRunnable implements Runnable {
    public static final ChannelCheckRunnable INSTANCE = new ChannelCheckRunnable();

    @Override
    public final void run() {
        ChannelInitTask task = ChannelInitTask.INSTANCE;
        Objects.requireNonNull(task);
        Set<String> set = DefaultPreferenceHelper.keys;
        set.add("LatestInstallVersionCode");
        SharedPreferences sp = DefaultPreferenceHelper.preferences;
        // A missing key reads as 0, so a fresh install takes the reload branch unless maxCacheSize
        // is itself 0.
        int code = sp.getInt("latest_install_version_code", 0);
        if (code != DeviceInfo2.maxCacheSize) {
            task.loadChannel();
            androidx.appcompat.widget.e_2.putInt(sp, "latest_install_version_code", DeviceInfo2.maxCacheSize);
            return;
        }
        set.add("InstallChannel");
        String installChannel = sp.getString("install_channel", "INVALID");
        // "INVALID" is what applyChannel stores after a failed read, so that case is read again
        // here.
        if (TextUtils.isEmpty(installChannel) || TextUtils.equals(installChannel, "INVALID")) {
            task.loadChannel();
        } else {
            DeviceInfo2.deviceType = installChannel;
        }
    }
}
