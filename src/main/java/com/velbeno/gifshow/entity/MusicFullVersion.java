/*
 * Describes the full-length version of a music track for both Gson and Parcel transport: its URL,
 * a CDN URL array, a clip limit, a support flag, the full duration, a start position and a raw
 * file key. The Expose annotations keep these fields in JSON even when Gson is set to serialize
 * only exposed fields. Parcel write and read follow the same field order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

class MusicFullVersion implements Parcelable {
    @SerializedName("url")
    @Expose
    public String mUrl;

    @SerializedName("audioUrls")
    @Expose
    public CDNUrl[] mUrls;

    @SerializedName("maxClipDuration")
    @Expose
    public int maxClipDuration;

    @SerializedName("supportFullVer")
    @Expose
    public boolean supportFullVer;

    @SerializedName("fullDuration")
    @Expose
    public int mDuration;

    @SerializedName("smartCutBegin")
    @Expose
    public int mStartPos;

    @SerializedName("musicFileRawKey")
    @Expose
    public String mMusicFileRawKey;

    public MusicFullVersion() {

    }

    public MusicFullVersion(Parcel in) {
        mUrl = in.readString();
        // createTypedArray pairs with writeTypedArray and rebuilds each CDNUrl through its
        // CREATOR; a null array that was written reads back as null.
        mUrls = in.createTypedArray(CDNUrl.CREATOR);
        maxClipDuration = in.readInt();
        // The flag travels as a byte: 1 for true, 0 for false, and any non-zero byte reads as
        // true.
        supportFullVer = in.readByte() != 0;
        mDuration = in.readInt();
        mStartPos = in.readInt();
        mMusicFileRawKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        // flags are forwarded so each CDNUrl is written with the same flags.
        dest.writeTypedArray(mUrls, flags);
        dest.writeInt(maxClipDuration);
        dest.writeByte((byte) (supportFullVer ? 1 : 0));
        dest.writeInt(mDuration);
        dest.writeInt(mStartPos);
        dest.writeString(mMusicFileRawKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicFullVersion> CREATOR = new Creator<MusicFullVersion>() {
        @Override
        public MusicFullVersion createFromParcel(Parcel in) {
            return new MusicFullVersion(in);
        }

        @Override
        public MusicFullVersion[] newArray(int size) {
            return new MusicFullVersion[size];
        }
    };
}
