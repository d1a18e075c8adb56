/*
 * Schedules ChannelCheckRunnable on AsyncTasks when the base context is attached, and provides the
 * two steps it calls. loadChannel reads the first line of the asset "channel.mf" and passes it to
 * applyChannel, which sets DeviceInfo2.deviceType and stores the channel under "install_channel".
 */
package com.velbeno.gifshow.init.tasks;

import android.content.res.AssetManager;

import abtest.DefaultPreferenceHelper;
import scheduling.AsyncTasks;
import app.device.DeviceInfo2;

import com.velbeno.utility.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ChannelInitTask extends BaseInitTask {
    public static final ChannelInitTask INSTANCE = new ChannelInitTask();

    @Override
    public String getTaskName() {
        return "ChannelInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        // The check runs asynchronously, so DeviceInfo2.deviceType may still be unset when this
        // method returns.
        AsyncTasks.execute(ChannelCheckRunnable.INSTANCE);
    }

    public final void loadChannel() {
        AssetManager manager = DeviceInfo2.getApplication().getAssets();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(manager.open("channel.mf")));
            String line = reader.readLine();
            // An empty first line is stored as "UNKNOWN" with valid true, so later checks reuse it
            // instead of reading again.
            if (TextUtils.isEmpty(line)) {
                applyChannel("UNKNOWN", true);
            } else {
                applyChannel(line, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            applyChannel("UNKNOWN", false);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
    }

    public final void applyChannel(String channel, boolean valid) {
        // The in-memory value is always the given channel; only the stored copy is replaced when
        // invalid.
        DeviceInfo2.deviceType = channel;
        if (!valid) {
            channel = "INVALID";
        }
        aegon.chrome.base.o_2.putString(DefaultPreferenceHelper.preferences, "install_channel", channel);
    }
}
