/*
 * A hot word with an id, its text content and a hasShow flag, built from JSON and passed between
 * components as a Parcelable.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HotWord implements Parcelable {

    @com.google.gson.annotations.SerializedName("id")
    public String mId;

    @com.google.gson.annotations.SerializedName("content")
    public String mContent;

    public boolean hasShow;

    public static final Parcelable.Creator<HotWord> CREATOR = new Parcelable.Creator() {
        public HotWord createFromParcel(Parcel source) {
            return new HotWord(source);
        }

        public HotWord[] newArray(int size) {
            return new HotWord[size];
        }
    };

    public HotWord() {}


    public HotWord(Parcel parcel) {
        mId = parcel.readString();
        mContent = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only mId and mContent go into the parcel and are read back in the same order. hasShow is not
     * written, so a copy rebuilt from a parcel starts with hasShow false.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mContent);
    }
}
