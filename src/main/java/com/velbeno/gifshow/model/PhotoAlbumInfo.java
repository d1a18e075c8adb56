/*
 * Holds one photo album's details, filled by Gson through the serialized names on its fields and
 * passed between Android components as a Parcelable. writeToParcel emits fields in a fixed
 * sequence and the Parcel constructor reads them back in that same sequence, so the two must
 * change together. Equality and hashing look only at mAlbumId. mIsHasShown, mRecoFirstPhotoExpTag,
 * mRecoFirstPhotoId and mPagePosition are not parceled, so a rebuilt copy has them at their
 * defaults.
 */
package com.velbeno.gifshow.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PhotoAlbumInfo implements Parcelable {
    /**
     * createFromParcel hands the parcel to the reading constructor; newArray only sizes an empty
     * array.
     */
    public static final Parcelable.Creator<PhotoAlbumInfo> CREATOR = new Parcelable.Creator<PhotoAlbumInfo>() {
        @Override
        public PhotoAlbumInfo createFromParcel(Parcel parcel) {
            return new PhotoAlbumInfo(parcel);
        }

        @Override
        public PhotoAlbumInfo[] newArray(int i) {
            return new PhotoAlbumInfo[i];
        }
    };
    @SerializedName("albumId")
    public long mAlbumId;
    @SerializedName("cover")
    public CDNUrl[] mAlbumCover;
    @SerializedName("flag")
    public String mAlbumFlag;
    @SerializedName("name")
    public String mAlbumName;
    @SerializedName("viewCount")
    public long mAlbumViewCount;
    @SerializedName("authorId")
    public String mAuthorId;
    @SerializedName("authorName")
    public String mAuthorName;
    @SerializedName("canShowFeedback")
    public boolean mCanShowFeedback;
    @SerializedName("count")
    public int mCount;
    public CDNUrl[] mCoverUrls;
    @SerializedName("firstPhotoCaption")
    public String mFirstPhotoCaption;
    @SerializedName("firstPhotoCover")
    public CDNUrl[] mFirstPhotoCover;
    @SerializedName("firstPhotoOcr")
    public String mFirstPhotoOcr;
    public String mApiScene;
    @SerializedName("index")
    public int mIndex;
    public boolean mIsHasShown;
    @SerializedName("preLoad")
    public boolean mIsNeedPreload;
    @SerializedName("subscribed")
    public boolean mIsSubscribed;
    public long mLlsid;
    @SerializedName("mediumQualityCover")
    public String mMediumQualityCover;
    public Uri mLocalUri;
    public int mPagePosition;
    @SerializedName("lastNSecond")
    public int mPreloadAtLastSecond;
    @SerializedName("preLoadStrategy")
    public String mPreLoadStrategy;
    public String mRecoFirstPhotoExpTag;
    public String mRecoFirstPhotoId;
    public int mType;
    @SerializedName("userAlbumCount")
    public int mUserAlbumCount;

    /**
     * Both constructors start mPagePosition at -1, and the parcel never carries it, so an
     * unparceled copy always reports -1.
     */
    public PhotoAlbumInfo() {
        this.mPagePosition = -1;
    }

    /**
     * A Parcel has no field tags, so adding or reordering one field on either side shifts every
     * later read, for example reading an int where a long was written.
     */
    public PhotoAlbumInfo(Parcel parcel) {
        this.mPagePosition = -1;
        this.mAlbumId = parcel.readLong();
        this.mAlbumName = parcel.readString();
        this.mCount = parcel.readInt();
        this.mIndex = parcel.readInt();
        this.mAlbumViewCount = parcel.readLong();
        this.mAlbumCover = parcel.createTypedArray(CDNUrl.CREATOR);
        this.mFirstPhotoCover = parcel.createTypedArray(CDNUrl.CREATOR);
        this.mAlbumFlag = parcel.readString();
        this.mFirstPhotoCaption = parcel.readString();
        this.mFirstPhotoOcr = parcel.readString();
        this.mUserAlbumCount = parcel.readInt();
        this.mIsSubscribed = parcel.readByte() != 0;
        this.mCoverUrls = parcel.createTypedArray(CDNUrl.CREATOR);
        // The Uri class loader lets the nested Uri be rebuilt; a null mLocalUri written by
        // writeParcelable reads back as null.
        this.mLocalUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.mType = parcel.readInt();
        this.mAuthorName = parcel.readString();
        this.mAuthorId = parcel.readString();
        this.mIsNeedPreload = parcel.readByte() != 0;
        this.mPreloadAtLastSecond = parcel.readInt();
        this.mPreLoadStrategy = parcel.readString();
        this.mMediumQualityCover = parcel.readString();
        this.mApiScene = parcel.readString();
        this.mLlsid = parcel.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.mCanShowFeedback = parcel.readByte() == 0 ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals. Objects.hash wraps it in a one-element array, so
        // the result is 31 + Long.hashCode(mAlbumId).
        return Objects.hash(Long.valueOf(this.mAlbumId));
    }

    // albums without an id (0) never count as equal to another instance
    @Override
    public boolean equals(Object obj) {
        long j;
        if (this == obj) {
            return true;
        }
        // Example: ids 42 and 42 are equal; ids 0 and 0 are not, because j is 0. A subclass
        // instance never equals a PhotoAlbumInfo, since getClass must match exactly.
        if (obj == null || getClass() != obj.getClass() || (j = ((PhotoAlbumInfo) obj).mAlbumId) == 0 || this.mAlbumId != j) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write pairs with the read at the same position in the Parcel constructor; the flags
        // i are passed on to the nested CDNUrl arrays and the Uri.
        parcel.writeLong(this.mAlbumId);
        parcel.writeString(this.mAlbumName);
        parcel.writeInt(this.mCount);
        parcel.writeInt(this.mIndex);
        parcel.writeLong(this.mAlbumViewCount);
        parcel.writeTypedArray(this.mAlbumCover, i);
        parcel.writeTypedArray(this.mFirstPhotoCover, i);
        parcel.writeString(this.mAlbumFlag);
        parcel.writeString(this.mFirstPhotoCaption);
        parcel.writeString(this.mFirstPhotoOcr);
        parcel.writeInt(this.mUserAlbumCount);
        parcel.writeByte(this.mIsSubscribed ? (byte) 1 : 0);
        parcel.writeTypedArray(this.mCoverUrls, i);
        parcel.writeParcelable(this.mLocalUri, i);
        parcel.writeInt(this.mType);
        parcel.writeString(this.mAuthorName);
        parcel.writeString(this.mAuthorId);
        parcel.writeByte(this.mIsNeedPreload ? (byte) 1 : 0);
        parcel.writeInt(this.mPreloadAtLastSecond);
        parcel.writeString(this.mPreLoadStrategy);
        parcel.writeString(this.mMediumQualityCover);
        parcel.writeString(this.mApiScene);
        parcel.writeLong(this.mLlsid);
        parcel.writeByte(this.mCanShowFeedback ? (byte) 1 : 0);
    }
}
