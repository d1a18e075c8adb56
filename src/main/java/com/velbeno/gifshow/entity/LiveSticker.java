/*
 * Carries a sticker's id, text and x and y position as plain public fields, filled either from
 * JSON by LiveSticker$TypeAdapter or from a Parcel. The Parcel constructor reads long, float,
 * float, string in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveSticker implements Parcelable {
    public static final Parcelable.Creator<LiveSticker> CREATOR = new Parcelable.Creator<LiveSticker>() {
        public LiveSticker createFromParcel(Parcel parcel) {
            return new LiveSticker(parcel);
        }

        public LiveSticker[] newArray(int i) {
            return new LiveSticker[i];
        }
    };
    @SerializedName("content")
    public String mContent;
    @SerializedName("posX")
    public float mPosX;
    @SerializedName("posY")
    public float mPosY;
    @SerializedName("stickerId")
    public long mStickerId;

    public int describeContents() {
        return 0;
    }

    public LiveSticker(long mStickerId, String mContent, float mPosX, float mPosY) {
        this.mStickerId = mStickerId;
        this.mContent = mContent;
        this.mPosX = mPosX;
        this.mPosY = mPosY;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.mStickerId);
        parcel.writeFloat(this.mPosX);
        parcel.writeFloat(this.mPosY);
        parcel.writeString(this.mContent);
    }

    /**
     * Reads must mirror writeToParcel; swapping the two float reads would silently exchange posX
     * and posY.
     */
    public LiveSticker(Parcel parcel) {
        this.mStickerId = parcel.readLong();
        this.mPosX = parcel.readFloat();
        this.mPosY = parcel.readFloat();
        this.mContent = parcel.readString();
    }

    /**
     * The JSON adapter's createModel uses this constructor, and the fields start at 0, 0.0 and
     * null until parsed.
     */
    public LiveSticker() {
    }
}
