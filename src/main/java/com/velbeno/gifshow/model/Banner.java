/*
 * Holds one banner entry (id, type, display counts and times, rank, time window, image, actions
 * and size) that can be carried by Gson, by Java serialization and by an Android Parcel. Equality
 * looks at only part of the fields. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, and CREATOR ties the two together.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import beans.BannerType;
import com.velbeno.gifshow.model.common.Action;

public class Banner implements Serializable, Parcelable {
    private static final long serialVersionUID = 7005336629300027047L;

    @SerializedName("id")
    public long mId;

    @SerializedName("type")
    public BannerType mType;

    /**
     * 显示次数
     */
    @SerializedName("displayTimes")
    public int mDisplayTimes;

    /**
     * 显示时间
     */
    @SerializedName("displayDuration")
    public long mDisplayDuration;

    /**
     * 是否可跳过
     */
    @SerializedName("canSkip")
    public boolean mCanSkip;

    /**
     * 排序
     */
    @SerializedName("rank")
    public int mRank;

    /**
     * 起始时间
     */
    @SerializedName("startTime")
    public long mStartTime;

    /**
     * 结束时间
     */
    @SerializedName("endTime")
    public long mEndTime;

    /**
     * 展示内容
     */
    @SerializedName("resource")
    public Image mImage;

    /**
     * 行为
     */
    @SerializedName("actions")
    public List<Action> mActions;

    @SerializedName("width")
    public int mWidth;

    @SerializedName("height")
    public int mHeight;

    @SerializedName("snapshow")
    public boolean mSnapshow;

    /**
     * Both transient fields are left out of Java serialization and default Gson field
     * serialization, and the Parcel methods neither write nor read them.
     */
    public transient boolean isReported;

    public transient String mKeyword;

    @Override
    public boolean equals(Object bannerObject) {
        if (bannerObject == this) {
            return true;
        }
        if (!(bannerObject instanceof Banner)) {
            return false;
        }
        Banner banner = (Banner) bannerObject;
        // Two null images count as equal, while a null image never equals a non-null one. The same
        // rule applies to the action lists on the next line.
        boolean isImageEqual = mImage == null ? banner.mImage == null : mImage.equals(banner.mImage);
        boolean isActionsEqual = mActions == null ? banner.mActions == null : mActions.equals(banner.mActions);

        return isImageEqual && isActionsEqual
                && banner.mId == mId && banner.mType == mType
                && banner.mWidth == mWidth && banner.mHeight == mHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mId);
        // Encodes the enum by ordinal and uses -1 for null, so the reader needs the same
        // BannerType constant order.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        dest.writeInt(this.mDisplayTimes);
        dest.writeLong(this.mDisplayDuration);
        dest.writeByte(this.mCanSkip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mRank);
        dest.writeLong(this.mStartTime);
        dest.writeLong(this.mEndTime);
        dest.writeParcelable(this.mImage, flags);
        dest.writeList(this.mActions);
        dest.writeInt(this.mWidth);
        dest.writeInt(this.mHeight);
        dest.writeByte(this.mSnapshow ? (byte) 1 : (byte) 0);
    }

    public Banner() {
    }

    /**
     * Every read must mirror writeToParcel in type and order; a reordered or missing read would
     * shift all the values after it.
     */
    public Banner(Parcel in) {
        this.mId = in.readLong();
        int tmpMType = in.readInt();
        // An ordinal of -1 brings back null, and any other value indexes BannerType.values().
        this.mType = tmpMType == -1 ? null : BannerType.values()[tmpMType];
        this.mDisplayTimes = in.readInt();
        this.mDisplayDuration = in.readLong();
        this.mCanSkip = in.readByte() != 0;
        this.mRank = in.readInt();
        this.mStartTime = in.readLong();
        this.mEndTime = in.readLong();
        this.mImage = in.readParcelable(Image.class.getClassLoader());
        // The list is created here before readList fills it, so mActions is non-null after this
        // constructor returns.
        this.mActions = new ArrayList<Action>();
        in.readList(this.mActions, Action.class.getClassLoader());
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
        this.mSnapshow = in.readByte() != 0;
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
