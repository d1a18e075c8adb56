/*
 * Holds one page of moment cards as delivered in JSON: a result code, a paging cursor, a count and
 * the list. It also lets the page and its cards travel between Android components as Parcels. Gson
 * keys come from the SerializedName annotations and match the keys the generated adapters use.
 * Each Parcelable class writes and reads its fields in one fixed order. The nested MomentCardInfo
 * supplies the CREATOR that the outer class uses to rebuild its list.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MomentSimpleInfo implements Parcelable {
    @SerializedName("result")
    public int mResult;

    @SerializedName("pcursor")
    public String mPcursor;

    @SerializedName("count")
    public int mCount;

    @SerializedName("moments")
    public List<MomentCardInfo> mMoments;

    /**
     * Empty constructor used by the JSON adapter's createModel; fields start at 0 and null.
     */
    public MomentSimpleInfo() {

    }

    /**
     * Reads in the exact order writeToParcel writes: two ints, then the cursor, then the typed
     * list. Changing one side without the other misreads every later field.
     */
    public MomentSimpleInfo(Parcel in) {
        mResult = in.readInt();
        mCount = in.readInt();
        mPcursor = in.readString();
        // createTypedArrayList returns null when a null list was written, so a missing moments
        // list stays null after the round trip.
        mMoments = in.createTypedArrayList(MomentCardInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mResult);
        dest.writeInt(mCount);
        dest.writeString(mPcursor);
        // writeTypedList flattens each card with its own writeToParcel and writes no class names,
        // which is why the reader must pass MomentCardInfo.CREATOR.
        dest.writeTypedList(mMoments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MomentSimpleInfo> CREATOR = new Creator<MomentSimpleInfo>() {
        @Override
        public MomentSimpleInfo createFromParcel(Parcel in) {
            return new MomentSimpleInfo(in);
        }

        @Override
        public MomentSimpleInfo[] newArray(int size) {
            return new MomentSimpleInfo[size];
        }
    };

    public static class MomentCardInfo implements Parcelable {
        @SerializedName("momentId")
        public int mId;

        @SerializedName("momentLabel")
        public String mMomentLabel;

        @SerializedName("liveDuration")
        public String mLiveDuration;

        @SerializedName("coverUrl")
        public String mCoverUrl;

        @SerializedName("resourceUrl")
        public String mResourceUrl;

        public MomentCardInfo() {

        }

        /**
         * Order matches writeToParcel below: id, label, duration, cover URL, resource URL.
         */
        public MomentCardInfo(Parcel in) {
            mId = in.readInt();
            mMomentLabel = in.readString();
            mLiveDuration = in.readString();
            mCoverUrl = in.readString();
            mResourceUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mId);
            dest.writeString(mMomentLabel);
            dest.writeString(mLiveDuration);
            dest.writeString(mCoverUrl);
            dest.writeString(mResourceUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MomentCardInfo> CREATOR = new Creator<MomentCardInfo>() {
            @Override
            public MomentCardInfo createFromParcel(Parcel in) {
                return new MomentCardInfo(in);
            }

            @Override
            public MomentCardInfo[] newArray(int size) {
                return new MomentCardInfo[size];
            }
        };
    }
}
