/*
 * Holds one sidebar entry that Gson fills from the JSON keys in the annotations, with an optional
 * nested ReadDot badge, and moves it between components as an Android Parcel. A Parcel carries no
 * field names, so each writeToParcel and its Parcel constructor must handle the same fields in the
 * same order. Each CREATOR rebuilds an object by calling that constructor.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSideItem implements Parcelable {
    @SerializedName("name")
    public String mName;
    @SerializedName("icon")
    public String mIcon;
    @SerializedName("logger")
    public String mAction2;

    @SerializedName("dot")
    public ReadDot mDot;

    @SerializedName("text")
    public String mText;

    @SerializedName("jumpUrl")
    public String mJumpUrl;

    @SerializedName("reportType")
    public String mReportType;

    @SerializedName("reportValue")
    public String mReportValue;

    @SerializedName("showDotOutside")
    public boolean mShowDotOutside;

    public static class ReadDot implements android.os.Parcelable {
        @SerializedName("type")
        public int mType;

        @SerializedName("dotCnt")
        public int mDotCnt;

        @SerializedName("dotStr")
        public String mDotStr;

        public static final android.os.Parcelable.Creator<ReadDot> CREATOR = new android.os.Parcelable.Creator<ReadDot>() {
            @Override
            public ReadDot createFromParcel(Parcel source) {
                return new ReadDot(source);
            }

            @Override
            public ReadDot[] newArray(int size) {
                return new ReadDot[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes type, then count, then string; the Parcel constructor below reads them back in
         * exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mType);
            dest.writeInt(this.mDotCnt);
            dest.writeString(this.mDotStr);
        }

        @SerializedName("version")
        public String mVersion;

        public ReadDot() {
        }

        public ReadDot(Parcel source) {
            this.mType = source.readInt();
            this.mDotCnt = source.readInt();
            this.mDotStr = source.readString();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order from mIcon to mName is the parcel layout; moving a line here without moving
        // its partner in the Parcel constructor shifts every later read onto the wrong field.
        dest.writeString(mIcon);
        dest.writeString(mText);
        dest.writeString(mJumpUrl);
        dest.writeString(mReportType);
        dest.writeString(mReportValue);
        dest.writeString(mAction2);
        // writeParcelable records the dot's class name before its fields, so a null dot is written
        // and read back as null.
        dest.writeParcelable(mDot, flags);
        dest.writeString(mName);
    }

    public UserSideItem() {

    }

    public UserSideItem(Parcel in) {
        mIcon = in.readString();
        mText = in.readString();
        mJumpUrl = in.readString();
        mReportType = in.readString();
        mReportValue = in.readString();
        mAction2 = in.readString();
        // The ReadDot class loader lets the stored class name be resolved when the dot is rebuilt.
        mDot = in.readParcelable(ReadDot.class.getClassLoader());
        mName = in.readString();
    }

    public static final Creator<UserSideItem> CREATOR = new Creator<UserSideItem>() {
        @Override
        public UserSideItem createFromParcel(Parcel source) {
            return new UserSideItem(source);
        }

        @Override
        public UserSideItem[] newArray(int size) {
            return new UserSideItem[size];
        }
    };
}
