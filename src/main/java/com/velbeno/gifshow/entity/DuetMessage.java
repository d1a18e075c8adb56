/*
 * Describes a duet source, holding a photo id, a user name and a flag for allowing duets, mapped
 * to JSON keys by @SerializedName and passed between Android components as a Parcelable.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class DuetMessage implements Parcelable {
    public static final Creator<DuetMessage> CREATOR = new Creator<DuetMessage>() {
        public DuetMessage createFromParcel(Parcel source) {
            return new DuetMessage(source);
        }

        public DuetMessage[] newArray(int size) {
            return new DuetMessage[size];
        }
    };
    @SerializedName("duetSourcePhotoId")
    public String mSourcePhotoId;

    @SerializedName("duetSourceUserName")
    public String mSourceUserName;

    @SerializedName("allowDuet")
    public boolean mAllowDuet;

    public DuetMessage() {
    }

    /**
     * Reads in the exact order writeToParcel writes: first the photo id string, then the flag as a
     * byte, where any nonzero value means true.
     */
    public DuetMessage(Parcel in) {
        this.mSourcePhotoId = in.readString();
        this.mAllowDuet = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSourcePhotoId);
        dest.writeByte(this.mAllowDuet ? (byte) 1 : (byte) 0);
    }
}
