/*
 * Holds one snapshot of a PK stage as plain values, with Gson filling the eight private fields
 * from their serialized JSON names. The Parcelable pair moves the snapshot between components as
 * one int-encoded boolean, one int and six longs in a fixed order. Code in this class builds
 * instances only through the all-fields constructor, and there are no setters, so a changed
 * snapshot means a new object. equals and hashCode both cover all eight fields, so snapshots with
 * equal values act as the same key in maps and sets.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class LivePreviewPkStatus implements Parcelable {
    @SerializedName("multiPk")
    private boolean mode;
    @SerializedName("stage")
    private int status;
    @SerializedName("curTime")
    private long time;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("stageDuration")
    private long duration;
    @SerializedName("redScore")
    private long redScore;
    @SerializedName("blueScore")
    private long blueScore;
    @SerializedName("localTime")
    private long localTime;

    public LivePreviewPkStatus(boolean mode, int status, long time, long startTime, long duration, long redScore,
            long blueScore, long localTime) {
        this.mode = mode;
        this.status = status;
        this.time = time;
        this.startTime = startTime;
        this.duration = duration;
        this.redScore = redScore;
        this.blueScore = blueScore;
        this.localTime = localTime;
    }

    public static final Creator<LivePreviewPkStatus> CREATOR = new LivePreviewPkStatusCreator();
    public static final class LivePreviewPkStatusCreator implements Creator<LivePreviewPkStatus> {
        public LivePreviewPkStatus createFromParcel(Parcel parcel) {
            // Reads values in exactly the order writeToParcel writes them and passes them by
            // position to the constructor, whose parameter order matches. Reordering any one of
            // these three places moves values into the wrong fields, for example startTime landing
            // in time. The first int becomes the boolean, so any nonzero value reads as true.
            return new LivePreviewPkStatus(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong()
            );
        }

        public LivePreviewPkStatus[] newArray(int size) {
            return new LivePreviewPkStatus[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LivePreviewPkStatus)) {
            return false;
        }
        LivePreviewPkStatus other = (LivePreviewPkStatus) o;
        return mode == other.mode
                && status == other.status
                && time == other.time
                && startTime == other.startTime
                && duration == other.duration
                && redScore == other.redScore
                && blueScore == other.blueScore
                && localTime == other.localTime;
    }

    @Override
    public int hashCode() {
        int result = mode ? 1 : 0;
        result = result * 31 + status;
        // Each long is folded to an int by XORing its high and low 32 bits, the same mix
        // Long.hashCode uses. For time = 0x100000003 the halves 1 and 3 give 2, which is added to
        // result times 31.
        result = result * 31 + (int) (time ^ (time >>> 32));
        result = result * 31 + (int) (startTime ^ (startTime >>> 32));
        result = result * 31 + (int) (duration ^ (duration >>> 32));
        result = result * 31 + (int) (redScore ^ (redScore >>> 32));
        result = result * 31 + (int) (blueScore ^ (blueScore >>> 32));
        result = result * 31 + (int) (localTime ^ (localTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "LivePreviewPkStatus(mode=" + mode
                + ", status=" + status
                + ", time=" + time
                + ", startTime=" + startTime
                + ", duration=" + duration
                + ", redScore=" + redScore
                + ", blueScore=" + blueScore
                + ", localTime=" + localTime + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as 1 or 0 so the creator can read it back with readInt, and the
        // write order here must stay in step with createFromParcel.
        dest.writeInt(mode ? 1 : 0);
        dest.writeInt(status);
        dest.writeLong(time);
        dest.writeLong(startTime);
        dest.writeLong(duration);
        dest.writeLong(redScore);
        dest.writeLong(blueScore);
        dest.writeLong(localTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
