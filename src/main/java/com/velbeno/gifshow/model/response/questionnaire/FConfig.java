/*
 * Holds eleven settings (nine ints, one string and one long) that Gson reads through the
 * annotations, with value equality and parcelling. One field order is shared by four places:
 * writeToParcel writes in it, FConfigCreator reads in it, equals compares in it and hashCode folds
 * in it. That order is consumeNum, rest, restUnit, maxView, reportStrategy, begin, end,
 * shortMinuteRange, shortTriggerCount, shortTriggerMillSecond, shortTriggerCycle. Adding or moving
 * a field means updating all four in step.
 */
package com.velbeno.gifshow.model.response.questionnaire;

import aegon.chrome.base.StringBuilderHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FConfig implements Parcelable {
    public static final Parcelable.Creator<FConfig> CREATOR = new FConfigCreator();
    @SerializedName("begin")
    private final int begin;
    @SerializedName("consumeNum")
    private final int consumeNum;
    @SerializedName("end")
    private final int end;
    @SerializedName("maxView")
    private final int maxView;
    @SerializedName("reportStrategy")
    private final int reportStrategy;
    @SerializedName("rest")
    private final int rest;
    @SerializedName("restUnit")
    private final String restUnit;
    @SerializedName("shortMinuteRange")
    private final int shortMinuteRange;
    @SerializedName("shortTriggerCount")
    private final int shortTriggerCount;
    @SerializedName("shortTriggerCycle")
    private final int shortTriggerCycle;
    /**
     * This is the only long field. It is parcelled with writeLong, so the matching read must be
     * readLong and not readInt.
     */
    @SerializedName("shortTriggerMillSecond")
    private final long shortTriggerMillSecond;

    public static final class FConfigCreator implements Parcelable.Creator<FConfig> {
        @Override // android.os.Parcelable.Creator
        public FConfig createFromParcel(Parcel in) {
            // The reads follow the constructor's parameter order: two ints, the restUnit string,
            // six ints, the long, then a final int.
            return new FConfig(in.readInt(), in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public FConfig[] newArray(int size) {
            return new FConfig[size];
        }
    }

    public FConfig(int consumeNum, int rest, String restUnit, int maxView, int reportStrategy, int begin, int end, int shortMinuteRange, int shortTriggerCount, long shortTriggerMillSecond, int shortTriggerCycle) {
        this.consumeNum = consumeNum;
        this.rest = rest;
        this.restUnit = restUnit;
        this.maxView = maxView;
        this.reportStrategy = reportStrategy;
        this.begin = begin;
        this.end = end;
        this.shortMinuteRange = shortMinuteRange;
        this.shortTriggerCount = shortTriggerCount;
        this.shortTriggerMillSecond = shortTriggerMillSecond;
        this.shortTriggerCycle = shortTriggerCycle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FConfig)) {
            return false;
        }
        FConfig fConfig = (FConfig) obj;
        // All eleven fields take part. restUnit goes through Intrinsics.areEqual, so two null
        // units count as equal.
        if (this.consumeNum == fConfig.consumeNum && this.rest == fConfig.rest && Intrinsics.areEqual(this.restUnit, fConfig.restUnit) && this.maxView == fConfig.maxView && this.reportStrategy == fConfig.reportStrategy && this.begin == fConfig.begin && this.end == fConfig.end && this.shortMinuteRange == fConfig.shortMinuteRange && this.shortTriggerCount == fConfig.shortTriggerCount && this.shortTriggerMillSecond == fConfig.shortTriggerMillSecond && this.shortTriggerCycle == fConfig.shortTriggerCycle) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The usual fold with multiplier 31 runs in constructor order, and a null restUnit
        // contributes 0. For example, consumeNum 1, rest 2 and a null restUnit give (1*31+2)*31+0
        // = 1023 before the remaining fields are folded in.
        int result = (this.consumeNum * 31 + this.rest) * 31 + (this.restUnit == null ? 0 : this.restUnit.hashCode());
        result = ((((result * 31 + this.maxView) * 31 + this.reportStrategy) * 31 + this.begin) * 31 + this.end) * 31 + this.shortMinuteRange;
        // The long is folded by XOR-ing its high and low 32-bit halves, as Long.hashCode does. For
        // 4294967297 both halves are 1, so its contribution is 0.
        result = (result * 31 + this.shortTriggerCount) * 31 + (int) (this.shortTriggerMillSecond ^ (this.shortTriggerMillSecond >>> 32));
        return result * 31 + this.shortTriggerCycle;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // toString leaves out restUnit, begin, end, shortTriggerMillSecond and shortTriggerCycle,
        // so two configs that differ only in those fields print identically.
        sb.append("FConfig(consumeNum=");
        sb.append(this.consumeNum);
        sb.append(", rest=");
        sb.append(this.rest);
        sb.append(", maxView=");
        sb.append(this.maxView);
        sb.append(", reportStrategy=");
        sb.append(this.reportStrategy);
        sb.append(", shortMinuteRange=");
        sb.append(this.shortMinuteRange);
        sb.append(", shortTriggerCount=");
        return StringBuilderHelper.appendAndBuild(sb, this.shortTriggerCount, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.consumeNum);
        parcel.writeInt(this.rest);
        // Parcel.writeString accepts a null restUnit, and readString returns it as null.
        parcel.writeString(this.restUnit);
        parcel.writeInt(this.maxView);
        parcel.writeInt(this.reportStrategy);
        parcel.writeInt(this.begin);
        parcel.writeInt(this.end);
        parcel.writeInt(this.shortMinuteRange);
        parcel.writeInt(this.shortTriggerCount);
        parcel.writeLong(this.shortTriggerMillSecond);
        parcel.writeInt(this.shortTriggerCycle);
    }
}
