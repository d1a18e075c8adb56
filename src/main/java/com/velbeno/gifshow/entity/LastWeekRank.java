/*
 * A plain model with a description and an int rank, read from JSON by key and carried through an
 * Android Parcel. The Parcel order is desc first, then rank.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class LastWeekRank implements Parcelable {
    public static final Parcelable.Creator<LastWeekRank> CREATOR = new Parcelable.Creator<LastWeekRank>() {
        @Override // android.os.Parcelable.Creator
        public LastWeekRank createFromParcel(Parcel source) {
            return new LastWeekRank(source);
        }

        @Override // android.os.Parcelable.Creator
        public LastWeekRank[] newArray(int size) {
            return new LastWeekRank[size];
        }
    };
    @SerializedName("desc")
    public String desc;
    @SerializedName("rank")
    public int rank;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeInt(this.rank);
    }

    public LastWeekRank() {
    }

    public LastWeekRank(Parcel in) {
        this.desc = in.readString();
        this.rank = in.readInt();
    }

    /**
     * Refills an existing instance in the same order the Parcel constructor uses, so a parcel made
     * by writeToParcel can be read back either way.
     */
    public void readFromParcel(Parcel in) {
        this.desc = in.readString();
        this.rank = in.readInt();
    }
}
