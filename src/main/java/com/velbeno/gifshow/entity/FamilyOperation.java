/*
 * Plain data holder for one operation entry, filled from JSON through the serialized names id,
 * text, iconUrl and linkUrl, and carried between Android components as a Parcelable.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class FamilyOperation implements Parcelable {
    @SerializedName("id")
    public long mId;
    @SerializedName("text")
    public String mText;
    @SerializedName("iconUrl")
    public String mIconUrl;
    @SerializedName("linkUrl")
    public String mLinkUrl;
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<FamilyOperation> CREATOR = new Parcelable.Creator<FamilyOperation>() {
        @Override
        public FamilyOperation createFromParcel(Parcel parcel) {
            return new FamilyOperation(parcel);
        }

        @Override
        public FamilyOperation[] newArray(int size) {
            return new FamilyOperation[size];
        }
    };

    public FamilyOperation() {
    }

    /**
     * Reads in the exact order writeToParcel writes, which is id, text, iconUrl, linkUrl; changing
     * one side without the other shifts every later value.
     */
    public FamilyOperation(Parcel parcel) {
        this.mId = parcel.readLong();
        this.mText = parcel.readString();
        this.mIconUrl = parcel.readString();
        this.mLinkUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.mId);
        parcel.writeString(this.mText);
        parcel.writeString(this.mIconUrl);
        parcel.writeString(this.mLinkUrl);
    }
}
