/*
 * Holds a bubble's text plus two integer timings, delayTime and showDuration, and carries them
 * across process boundaries as a Parcelable. The no-argument constructor sets both timings to 10
 * and the text to null, while the three-argument constructor takes all three as given. The creator
 * reads text, delayTime and showDuration in the same order writeToParcel writes them.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LiveWheelBubble implements Parcelable {
    public static final Parcelable.Creator<LiveWheelBubble> CREATOR = new LiveWheelBubbleCreator();
    @SerializedName("delayTime")
    public int delayTime;
    @SerializedName("showDuration")
    public int showDuration;
    @SerializedName("text")
    public String text;

    public static final class LiveWheelBubbleCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first int read becomes delayTime and
            // the second becomes showDuration.
            return new LiveWheelBubble(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        public Object[] newArray(int i) {
            return new LiveWheelBubble[i];
        }
    }

    public LiveWheelBubble() {
        this.text = null;
        this.delayTime = 10;
        this.showDuration = 10;
    }

    public LiveWheelBubble(String text, int delayTime, int showDuration) {
        this.text = text;
        this.delayTime = delayTime;
        this.showDuration = showDuration;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveWheelBubble)) {
            return false;
        }
        LiveWheelBubble liveWheelBubble = (LiveWheelBubble) obj;
        // The text is compared null-safely, and the two timings are compared by value.
        if (!Intrinsics.areEqual(this.text, liveWheelBubble.text) || this.delayTime != liveWheelBubble.delayTime || this.showDuration != liveWheelBubble.showDuration) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.text;
        // Worked example: a null text with both timings at 10 gives (0 * 31 + 10) * 31 + 10 = 320.
        return ((((str == null ? 0 : str.hashCode()) * 31) + this.delayTime) * 31) + this.showDuration;
    }

    /**
     * A default instance prints as LiveWheelBubble(text=null, delayTime=10, showDuration=10).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("LiveWheelBubble(text=");
        builder.append(this.text);
        builder.append(", delayTime=");
        builder.append(this.delayTime);
        builder.append(", showDuration=");
        return builder.append(this.showDuration).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeInt(this.delayTime);
        parcel.writeInt(this.showDuration);
    }
}
