/*
 * Value object for a gift-sending task: a progress count against a total, type and task id, a
 * link, a finished flag, display text and a hide delay, each bound to a JSON key. It is
 * Parcelable: writeToParcel and IncentiveInfoCreator share one field order, which also matches the
 * constructor's parameter order. equals, hashCode and toString all cover the same eight fields.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LiveSendGiftIncentiveInfo implements Parcelable {
    /**
     * The JSON key count fills mCurrentCount, totalCount fills mTotalCount, delayHideTime fills
     * delayHideTimeMs and finished fills isFinished.
     */
    @SerializedName("count")
    public int mCurrentCount;
    @SerializedName("taskId")
    public int taskId;
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public int type;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    @SerializedName("totalCount")
    public int mTotalCount;
    public static final Parcelable.Creator<LiveSendGiftIncentiveInfo> CREATOR = new IncentiveInfoCreator();
    @SerializedName("delayHideTime")
    public long delayHideTimeMs;
    @SerializedName("finished")
    public boolean isFinished;
    public static final class IncentiveInfoCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new LiveSendGiftIncentiveInfo[size];
        }

        /**
         * Java evaluates arguments left to right, so the reads follow writeToParcel's order: four
         * ints, jumpUrl, the flag, content, then the long. The flag is true for any nonzero int,
         * not just 1.
         */
        @Override
        public Object createFromParcel(Parcel source) {
            return new LiveSendGiftIncentiveInfo(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readLong()
            );
        }
    }

    /**
     * This is the only constructor; it assigns every field directly with no checks, so null
     * strings are kept as null.
     */
    public LiveSendGiftIncentiveInfo(
            int count,
            int totalCount,
            int type,
            int taskId,
            String jumpUrl,
            boolean isFinished,
            String content,
            long delayHideTimeMs
    ) {
        this.mCurrentCount = count;
        this.mTotalCount = totalCount;
        this.type = type;
        this.taskId = taskId;
        this.jumpUrl = jumpUrl;
        this.isFinished = isFinished;
        this.content = content;
        this.delayHideTimeMs = delayHideTimeMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all eight fields, and only another instance of this class can match.
     * Intrinsics.areEqual treats two null strings as equal and a null against a non-null as
     * unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveSendGiftIncentiveInfo)) {
            return false;
        }
        LiveSendGiftIncentiveInfo that = (LiveSendGiftIncentiveInfo) other;
        if (mCurrentCount != that.mCurrentCount) {
            return false;
        }
        if (mTotalCount != that.mTotalCount) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (taskId != that.taskId) {
            return false;
        }
        if (!Intrinsics.areEqual(jumpUrl, that.jumpUrl)) {
            return false;
        }
        if (isFinished != that.isFinished) {
            return false;
        }
        if (!Intrinsics.areEqual(content, that.content)) {
            return false;
        }
        return delayHideTimeMs == that.delayHideTimeMs;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with multiplier 31, so equal objects hash alike; a
        // null string contributes 0.
        int result = mCurrentCount;
        result = 31 * result + mTotalCount;
        result = 31 * result + type;
        result = 31 * result + taskId;
        result = 31 * result + (jumpUrl != null ? jumpUrl.hashCode() : 0);
        result = 31 * result + (isFinished ? 1 : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        // Folds the long into an int by XORing its high and low halves: for 4294967297 (2^32+1),
        // the low word 1 XOR the high word 1 gives 0.
        result = 31 * result + (int) (delayHideTimeMs ^ (delayHideTimeMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order; string concatenation shows a null string as
        // null.
        return "LiveSendGiftIncentiveInfo(mCurrentCount=" +
                mCurrentCount +
                ", mTotalCount=" +
                mTotalCount +
                ", type=" +
                type +
                ", taskId=" +
                taskId +
                ", jumpUrl=" +
                jumpUrl +
                ", isFinished=" +
                isFinished +
                ", content=" +
                content +
                ", delayHideTimeMs=" +
                delayHideTimeMs +
                ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match IncentiveInfoCreator's reads exactly; swapping two int writes
        // would silently swap those values on the reading side.
        parcel.writeInt(mCurrentCount);
        parcel.writeInt(mTotalCount);
        parcel.writeInt(type);
        parcel.writeInt(taskId);
        parcel.writeString(jumpUrl);
        parcel.writeInt(isFinished ? 1 : 0);
        parcel.writeString(content);
        parcel.writeLong(delayHideTimeMs);
    }
}
