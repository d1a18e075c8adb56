/*
 * Holds a display delay, an interval and a business name, filled from the JSON keys named in the
 * Gson annotations, and passes them between Android components through a Parcel. writeToParcel
 * writes the two longs and then the string, and the creator reads them back in that same order
 * through the constructor, so changing one order without the other would mix up the fields.
 * Equality and hashing cover all three fields and accept a null bizName.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class LiveRechargeGuideInfo implements Parcelable {
    @SerializedName("delayDisplay")
    private long delayShowTime;
    @SerializedName("interval")
    private long intervalDuration;
    @SerializedName("bizName")
    private String bizName;

    public LiveRechargeGuideInfo(long delayShowTime, long intervalDuration, String bizName) {
        this.delayShowTime = delayShowTime;
        this.intervalDuration = intervalDuration;
        this.bizName = bizName;
    }

    public static final Creator<LiveRechargeGuideInfo> CREATOR = new LiveRechargeGuideInfoCreator();
    public static final class LiveRechargeGuideInfoCreator implements Creator<LiveRechargeGuideInfo> {
        public LiveRechargeGuideInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the two reads fill delay and then
            // interval, matching the write order.
            return new LiveRechargeGuideInfo(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()
            );
        }

        public LiveRechargeGuideInfo[] newArray(int size) {
            return new LiveRechargeGuideInfo[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof LiveRechargeGuideInfo)) {
            return false;
        }
        LiveRechargeGuideInfo other = (LiveRechargeGuideInfo) o;
        return delayShowTime == other.delayShowTime
                && intervalDuration == other.intervalDuration
                && Objects.equals(bizName, other.bizName);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value to 32 bits by XORing its high and low halves, as Long.hashCode
        // does; for example, 1L << 32 hashes to 1.
        int result = (int) (delayShowTime ^ (delayShowTime >>> 32));
        result = result * 31 + (int) (intervalDuration ^ (intervalDuration >>> 32));
        // Objects.hashCode yields 0 when bizName is null.
        result = result * 31 + Objects.hashCode(bizName);
        return result;
    }

    @Override
    public String toString() {
        return "LiveRechargeGuideInfo(delayShowTime=" + delayShowTime
                + ", intervalDuration=" + intervalDuration
                + ", bizName=" + bizName + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(delayShowTime);
        dest.writeLong(intervalDuration);
        dest.writeString(bizName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
