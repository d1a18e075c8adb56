/*
 * Holds a mute setting: an on/off flag, a count limit and a duration, with defaults false, 3 and 5
 * from the no-argument constructor. It defines value equality over all three fields, a matching
 * hash and a readable toString. It moves through Parcels as three ints, which a separate nested
 * creator class reads back.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MuteConfig implements Parcelable {
    @SerializedName("enable")
    public boolean enable;

    @SerializedName("maxCount")
    public int maxCount;

    @SerializedName("duration")
    public int duration;

    /**
     * Parcel rebuilds instances through this named nested creator.
     */
    public static final Creator<MuteConfig> CREATOR = new MuteConfig.MuteConfigCreator();

    public MuteConfig(boolean enable, int maxCount, int duration) {
        this.enable = enable;
        this.maxCount = maxCount;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MuteConfig)) {
            return false;
        } else {
            MuteConfig config = (MuteConfig)other;
            // Two configs are equal only when enable, maxCount and duration all match.
            if (this.enable != config.enable) {
                return false;
            } else if (this.maxCount != config.maxCount) {
                return false;
            } else {
                return this.duration == config.duration;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31: enable true, maxCount 3 and duration 5 give
        // (1*31+3)*31+5 = 1059, and the defaults give (0*31+3)*31+5 = 98. Equal configs therefore
        // share a hash.
        int result = this.enable ? 1 : 0;
        result = result * 31 + this.maxCount;
        return result * 31 + this.duration;
    }

    @Override
    public String toString() {
        return "MuteConfig(enable=" + this.enable + ", maxCount=" + this.maxCount + ", duration=" + this.duration + ')';
    }

    public MuteConfig() {
        this.enable = false;
        this.maxCount = 3;
        this.duration = 5;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as an int, 1 or 0, and createFromParcel turns it back into a boolean
        // by testing for non-zero.
        dest.writeInt((int)(this.enable ? 1L : 0L));
        dest.writeInt(this.maxCount);
        dest.writeInt(this.duration);
    }

    public static final class MuteConfigCreator implements Creator<MuteConfig> {
        @Override
        public MuteConfig[] newArray(int size) {
            return new MuteConfig[size];
        }

        @Override
        public MuteConfig createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three readInt calls consume enable,
            // maxCount and duration in the order writeToParcel wrote them.
            return new MuteConfig(source.readInt() != 0, source.readInt(), source.readInt());
        }
    }
}
