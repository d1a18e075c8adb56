/*
 * Holds two GuideBanner values and a threshold string, mapped to JSON by key and passed between
 * components as Parcelables. Each banner is nested with writeParcelable and read back with
 * readParcelable using GuideBanner's class loader, and the string follows them. GuideBanner holds
 * an int type and seven strings, and its Parcel layout puts iconUrl before desc, unlike the field
 * order. The Parcel constructor and writeToParcel must keep that same order.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfileGuideBanner implements Parcelable {

    public static final Creator<ProfileGuideBanner> CREATOR = new Parcelable.Creator<ProfileGuideBanner>() {
        @Override
        public ProfileGuideBanner createFromParcel(Parcel in) {
            return new ProfileGuideBanner(in);
        }

        @Override
        public ProfileGuideBanner[] newArray(int size) {
            return new ProfileGuideBanner[size];
        }
    };

    @SerializedName("postGuide")
    public GuideBanner mPostGuide;

    @SerializedName("localPostGuide")
    public GuideBanner mLocalPostGuide;

    @SerializedName("thresholdInfo")
    public String mThresholdInfo;

    public ProfileGuideBanner() {
    }

    public ProfileGuideBanner(Parcel in) {
        // The class loader lets readParcelable find GuideBanner's CREATOR; a null banner written
        // by writeParcelable comes back as null.
        mPostGuide = in.readParcelable(GuideBanner.class.getClassLoader());
        mLocalPostGuide = in.readParcelable(GuideBanner.class.getClassLoader());
        mThresholdInfo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on to each banner's own writeToParcel.
        dest.writeParcelable(mPostGuide, flags);
        dest.writeParcelable(mLocalPostGuide, flags);
        dest.writeString(mThresholdInfo);
    }

    public static class GuideBanner implements Parcelable {

        public static final Creator<GuideBanner> CREATOR = new Parcelable.Creator<GuideBanner>() {
            @Override
            public GuideBanner createFromParcel(Parcel in) {
                return new GuideBanner(in);
            }

            @Override
            public GuideBanner[] newArray(int size) {
                return new GuideBanner[size];
            }
        };

        @SerializedName("type")
        public int mType;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("desc")
        public String mDesc;

        @SerializedName("iconUrl")
        public String mIconUrl;

        @SerializedName("buttonText")
        public String mButtonText;

        @SerializedName("jumpUrl")
        public String mJumpUrl;

        @SerializedName("noah_resource_id")
        public String mResourceId;

        @SerializedName("enter_source")
        public String mEnterSource;

        public GuideBanner() {
        }

        public GuideBanner(Parcel in) {
            mType = in.readInt();
            mTitle = in.readString();
            // iconUrl is read before desc to match writeToParcel; swapping only one side would put
            // the description in mIconUrl and the icon URL in mDesc.
            mIconUrl = in.readString();
            mDesc = in.readString();
            mButtonText = in.readString();
            mJumpUrl = in.readString();
            mResourceId = in.readString();
            mEnterSource = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is type, title, iconUrl, desc, buttonText, jumpUrl, resourceId,
            // enterSource, the same order the Parcel constructor reads.
            dest.writeInt(mType);
            dest.writeString(mTitle);
            dest.writeString(mIconUrl);
            dest.writeString(mDesc);
            dest.writeString(mButtonText);
            dest.writeString(mJumpUrl);
            dest.writeString(mResourceId);
            dest.writeString(mEnterSource);
        }
    }
}
