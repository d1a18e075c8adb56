package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One font of the text font list; TextFontResponse carries these through JSON and parcels, and
 * no caller reads a member.
 */
public class TextFont implements Parcelable {

    public static final Parcelable.Creator<TextFont> CREATOR = new Parcelable.Creator<TextFont>() {
        @Override
        public TextFont createFromParcel(Parcel source) {
            return new TextFont();
        }

        @Override
        public TextFont[] newArray(int size) {
            return new TextFont[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
