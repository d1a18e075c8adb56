/*
 * Holds an int id and a name, mapped to the JSON keys "id" and "name". It is parceled as the int
 * followed by the string and can be copied through clone.
 */
package com.velbeno.gifshow.model;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class StickerGroup implements Parcelable, Cloneable {
    public static final Parcelable.Creator<StickerGroup> CREATOR = new Parcelable.Creator<StickerGroup>() {
        @Override
        public StickerGroup createFromParcel(Parcel parcel) {
            return new StickerGroup(parcel);
        }

        @Override
        public StickerGroup[] newArray(int i) {
            return new StickerGroup[i];
        }
    };
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mId);
        parcel.writeString(this.mName);
    }

    /**
     * Reads in the order writeToParcel writes. It is the class's only constructor, so CREATOR
     * builds every unparceled instance this way.
     */
    public StickerGroup(Parcel parcel) {
        this.mId = parcel.readInt();
        this.mName = parcel.readString();
    }
}
