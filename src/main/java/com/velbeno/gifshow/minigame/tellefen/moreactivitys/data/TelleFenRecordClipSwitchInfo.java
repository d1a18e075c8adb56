/*
 * Holds the clip-recording switch state, a disable type and a frame rate from a
 * RecordClipSwitchResponse protobuf, stamped with the time it was created or parsed. createTime
 * comes from SystemClock.elapsedRealtime. It counts milliseconds since boot, so it is only useful
 * for comparisons within the same boot, not as wall-clock time.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import android.os.SystemClock;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.profile.nano.ZtGameProfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TelleFenRecordClipSwitchInfo implements IPBParse<TelleFenRecordClipSwitchInfo> {

    @SerializedName("on")
    public boolean on;

    @SerializedName("disableType")
    public int disableType;

    /**
     * 单位fps
     */
    @SerializedName("fps")
    public int fps;

    @SerializedName("createTime")
    public long createTime;

    public TelleFenRecordClipSwitchInfo() {

    }

    /**
     * Builds a local state with no frame rate: fps stays 0 and createTime is set to now.
     */
    public TelleFenRecordClipSwitchInfo(boolean on, int disableType) {
        this.on = on;
        this.disableType = disableType;
        this.createTime = SystemClock.elapsedRealtime();
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDisableType() {
        return disableType;
    }

    public int getFps() {
        return fps;
    }

    public boolean isOn() {
        return on;
    }

    public void setDisableType(int disableType) {
        this.disableType = disableType;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    @Override
    public TelleFenRecordClipSwitchInfo parsePb(Object... params) {
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameProfile.RecordClipSwitchResponse) {
            ZtGameProfile.RecordClipSwitchResponse pb =
                    (ZtGameProfile.RecordClipSwitchResponse) params[0];
            on = pb.on;
            disableType = pb.disableType;
            createTime = SystemClock.elapsedRealtime();
            fps = pb.fps;
        }
        // The instance is returned even when the argument is not a RecordClipSwitchResponse. In
        // that case the caller gets the previous or default values, including the old createTime,
        // rather than null.
        return this;
    }

    @Override
    public ArrayList<TelleFenRecordClipSwitchInfo> parsePbArray(Object... params) {
        return null;
    }
}
