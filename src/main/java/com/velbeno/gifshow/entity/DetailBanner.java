/*
 * Holds a banner entry with redirection data, display text, ids and images, mapped to JSON keys by
 * @SerializedName and passed between Android components as a Parcelable. Because a Parcel carries
 * no field names, the Parcel constructor must read values in the same order and with the same
 * types that writeToParcel writes them. The nested BannerTagExtInfo carries one integer and is
 * parcelled as a nested Parcelable.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DetailBanner implements Parcelable {
    /**
     * Named int values of the same type as mRedirectionType; nothing in this class compares the
     * field against them.
     */
    public static final int REDIRECTION_TYPE_TAG_UNION = 1;
    public static final int REDIRECTION_TYPE_FULLSCREEN_H5 = 2;
    public static final int REDIRECTION_TYPE_HALF_SCREEN_H5 = 3;
    public static final Creator<DetailBanner> CREATOR = new Creator<DetailBanner>() {
        public DetailBanner createFromParcel(Parcel source) {
            return new DetailBanner(source);
        }

        public DetailBanner[] newArray(int size) {
            return new DetailBanner[size];
        }
    };
    @SerializedName("redirectionType")
    public int mRedirectionType;
    @SerializedName("deep_link")
    public String mDeepLink;
    @SerializedName("icon_url")
    public String mIconUrl;
    @SerializedName("content")
    public String mContent;
    @SerializedName("resourceId")
    public long mResourceId;
    @SerializedName("type")
    public int mType;
    @SerializedName("id")
    public long mId;
    @SerializedName("image_urls")
    public List<CDNUrl> mImageUrls = new ArrayList<>();
    @SerializedName("is_operation")
    public boolean mIsOperation;
    @SerializedName("ext_info")
    public BannerTagExtInfo mBannerTagExtInfo;

    public DetailBanner() {
    }

    public DetailBanner(Parcel in) {
        this.mRedirectionType = in.readInt();
        this.mDeepLink = in.readString();
        this.mIconUrl = in.readString();
        this.mContent = in.readString();
        this.mType = in.readInt();
        this.mId = in.readLong();
        // The boolean travels as a single byte: true is written as 1, and any nonzero byte reads
        // back as true.
        this.mIsOperation = in.readByte() != 0;
        // CDNUrl.CREATOR rebuilds each element. A null list written by writeTypedList as length -1
        // comes back from createTypedArrayList as null, not as an empty list.
        this.mImageUrls = in.createTypedArrayList(CDNUrl.CREATOR);
        // Passing BannerTagExtInfo's class loader lets readParcelable resolve the class name
        // stored in the parcel; a null written by writeParcelable reads back as null.
        this.mBannerTagExtInfo = in.readParcelable(BannerTagExtInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRedirectionType);
        dest.writeString(this.mDeepLink);
        dest.writeString(this.mIconUrl);
        dest.writeString(this.mContent);
        dest.writeInt(this.mType);
        dest.writeLong(this.mId);
        dest.writeByte(this.mIsOperation ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mImageUrls);
        // writeParcelable records the class name before the payload, which readParcelable in the
        // Parcel constructor relies on.
        dest.writeParcelable(this.mBannerTagExtInfo, flags);
    }

    /**
     * Extra tag data nested under ext_info in the JSON; its parcel form is just the one int.
     */
    public static class BannerTagExtInfo implements Parcelable {
        public static final Creator<BannerTagExtInfo> CREATOR = new Creator<BannerTagExtInfo>() {
            public BannerTagExtInfo createFromParcel(Parcel source) {
                return new BannerTagExtInfo(source);
            }

            public BannerTagExtInfo[] newArray(int size) {
                return new BannerTagExtInfo[size];
            }
        };
        @SerializedName("exp_group")
        public int mExpGroup;

        public BannerTagExtInfo() {
        }

        public BannerTagExtInfo(Parcel in) {
            this.mExpGroup = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mExpGroup);
        }
    }
}
