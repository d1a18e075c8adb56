/*
 * Holds one topic entry that Gson fills from the JSON keys named in the SerializedName
 * annotations, and that can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel stores
 * values without names. Only the annotated fields except mHotSpotLinkInfo are written to the
 * Parcel. hasShown, mOrder, isNoData, mFeedList, chooseByPanel and mHotSpotLinkInfo come back at
 * their field defaults after unparceling. Equality uses only mId, so sets and maps treat two
 * topics with the same id as one entry.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotTopic implements Parcelable {
    @SerializedName("id")
    public long mId;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("photoCount")
    public long mPhotoCount;

    @SerializedName("prefixDesc")
    public String mPrefixDesc;

    /**
     * Can be null; writeLongArray and createLongArray carry a null array through the Parcel as
     * null.
     */
    @SerializedName("photoIds")
    public long[] mPhotoIds;

    @SerializedName("rank")
    public int mRank;

    /**
     * Gson builds instances through the no-argument constructor, so a JSON object without this key
     * leaves an empty list rather than null.
     */
    @SerializedName("cover")
    public List<CDNUrl> mCover = new ArrayList<>();

    @SerializedName("icon")
    public List<CDNUrl> mIcon = new ArrayList<>();

    @SerializedName("topicCount")
    public String mTopicCount;

    @SerializedName("type")
    public String mType;

    /**
     * The empty-string defaults likewise survive JSON that omits these keys.
     */
    @SerializedName("deepLink")
    public String mDeepLink = "";

    @SerializedName("buttonText")
    public String mButtonText = "";

    @SerializedName("tailTagUrl")
    public String mTailTagUrl = "";

    @SerializedName("hotspotLinkInfo")
    public com.google.gson.JsonElement mHotSpotLinkInfo;

    @SerializedName("trendingBarStyle")
    public TrendingBarStyle mTrendingBarStyle;

    @SerializedName("foreIconUrl")
    public String mForeIcon;

    @SerializedName("backIconUrl")
    public String mBackIcon;

    @SerializedName("query")
    public String mQuery;

    /**
     * A local display flag that neither writeToParcel nor the Parcel constructor touches, so a
     * copy from a Parcel always starts false.
     */
    public boolean hasShown = false;
    public boolean isHasShown(){
        return hasShown;
    }

    public void setHasShown(boolean set){
        hasShown = set;
    }

    /**
     * 只在本地保留
     */
    public transient boolean chooseByPanel = false;

    /**
     * Has no SerializedName, so Gson maps it under its field name. It is not written to the
     * Parcel.
     */
    public int mOrder;

    /**
     * 是否没有feed发布
     */
    public boolean isNoData = false;

    public List<QPhoto> mFeedList = new ArrayList<>();

    /**
     * Holds text styling for the bar. The two booleans are written as int 1 or 0, and the reader
     * must use the same four-value order.
     */
    public static class TrendingBarStyle implements Parcelable {

        @SerializedName("fontColor")
        public String mFontColor;

        @SerializedName("fontSize")
        public int mFontSize;

        @SerializedName("fontBold")
        public boolean mFontBold;

        @SerializedName("scroll")
        public boolean mScroll;

        public static final Creator<TrendingBarStyle> CREATOR = new Creator<TrendingBarStyle>() {
            @Override
            public TrendingBarStyle createFromParcel(Parcel in) {
                return new TrendingBarStyle(in);
            }

            @Override
            public TrendingBarStyle[] newArray(int size) {
                return new TrendingBarStyle[size];
            }
        };

        public TrendingBarStyle(Parcel in) {
            this.mFontColor = in.readString();
            this.mFontSize = in.readInt();
            // Only the value 1 reads back as true; any other int gives false.
            this.mFontBold = in.readInt() == 1;
            this.mScroll = in.readInt() == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mFontColor);
            dest.writeInt(this.mFontSize);
            dest.writeInt(this.mFontBold ? 1 : 0);
            dest.writeInt(this.mScroll ? 1 : 0);
        }


    }

    public HotTopic() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HotTopic)) {
            return false;
        }
        HotTopic hotTopic = (HotTopic) o;
        // Title, rank and every other field are ignored here, so a refreshed copy of a topic still
        // equals the old one.
        return mId == hotTopic.mId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves. For mId 0x100000002,
        // this gives 1 ^ 2 = 3. Equal ids always give equal hashes, which keeps it consistent with
        // equals.
        return (int) (mId ^ (mId >>> 32));
    }

    public HotTopic(Parcel in) {
        this.mId = in.readLong();
        this.mTitle = in.readString();
        this.mPhotoCount = in.readLong();
        this.mPrefixDesc = in.readString();
        this.mPhotoIds = in.createLongArray();
        this.mRank = in.readInt();
        // A list written as null comes back as null here, not as the empty default list.
        this.mCover = in.createTypedArrayList(CDNUrl.CREATOR);
        this.mIcon = in.createTypedArrayList(CDNUrl.CREATOR);
        this.mTopicCount = in.readString();
        this.mType = in.readString();
        this.mDeepLink = in.readString();
        this.mButtonText = in.readString();
        this.mTailTagUrl = in.readString();
        // The class loader lets the nested style be rebuilt; a null style was written as null and
        // reads back as null.
        this.mTrendingBarStyle = in.readParcelable(TrendingBarStyle.class.getClassLoader());
        this.mForeIcon = in.readString();
        this.mBackIcon = in.readString();
        this.mQuery = in.readString();
    }

    public static final Creator<HotTopic> CREATOR = new Creator<HotTopic>() {
        @Override
        public HotTopic createFromParcel(Parcel in) {
            return new HotTopic(in);
        }

        @Override
        public HotTopic[] newArray(int size) {
            return new HotTopic[size];
        }
    };

    /**
     * Each constant carries a fixed string in mContent, separate from the constant's own name.
     */
    public enum HotTopicCategory {
        //资讯话题
        information("information_hot"),
        //话题挑战赛
        challenge("challenge_hot"),
        //H5资讯页
        h5("information_web"),
        hotEvent("event_hot");

        public final String mContent;

        HotTopicCategory(String content) {
            mContent = content;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the matching position in the Parcel
        // constructor.
        dest.writeLong(this.mId);
        dest.writeString(this.mTitle);
        dest.writeLong(this.mPhotoCount);
        dest.writeString(this.mPrefixDesc);
        dest.writeLongArray(this.mPhotoIds);
        dest.writeInt(this.mRank);
        dest.writeTypedList(this.mCover);
        dest.writeTypedList(this.mIcon);
        dest.writeString(this.mTopicCount);
        dest.writeString(this.mType);
        dest.writeString(this.mDeepLink);
        dest.writeString(this.mButtonText);
        dest.writeString(this.mTailTagUrl);
        dest.writeParcelable(this.mTrendingBarStyle, flags);
        dest.writeString(this.mForeIcon);
        dest.writeString(this.mBackIcon);
        dest.writeString(this.mQuery);
    }
}
