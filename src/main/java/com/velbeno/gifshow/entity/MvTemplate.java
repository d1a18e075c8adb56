/*
 * Holds one template that combines images and music. Gson fills it from JSON through the
 * @SerializedName keys, and Android components pass it between them as a Parcelable. writeToParcel
 * and the Parcel constructor move the same fields in the same order, so the two must always be
 * edited together. A field added to one side and not the other shifts every later read. Identity
 * rests on id alone through equals and hashCode. ImageInfo describes one image slot and travels
 * inside the parcel as a typed list.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * image music template
 */
public class MvTemplate implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("cover")
    public String cover;

    /**
     * cover time
     */
    @SerializedName("duration")
    public int coverTime;

    @SerializedName("previewVideo")
    public String video;

    /**
     * Filled from the key imageCountTo and paired with infoCountMin, which comes from
     * imageCountFrom.
     */
    @SerializedName("imageCountTo")
    public int infoCount;

    @SerializedName("imageCountFrom")
    public int infoCountMin;

    @SerializedName("resource")
    public String resource;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("type")
    public String type;

    /**
     * The JSON key mvDuration fills this long field, while the key duration fills the int
     * coverTime above, so the two are not interchangeable.
     */
    @SerializedName("mvDuration")
    public long duration;

    @SerializedName("androidMinVer")
    public String mMinVersion;

    @SerializedName("androidMaxVer")
    public String mMaxVersion;

    @SerializedName("imageInfo")
    public List<ImageInfo> mImageInfos;

    @SerializedName("version")
    public int version;

    @SerializedName("smallCover")
    public String smallCover;

    @SerializedName("music")
    public Music music;

    @SerializedName("mIsFirstItem")
    public boolean mIsFirstItem;

    @SerializedName("mIsLastItem")
    public boolean mIsLastItem;

    @SerializedName("mIsLastTab")
    public boolean mIsLastTab;

    /**
     * 数据流中的位置
     */
    @SerializedName("mPosition")
    public int mPosition;

    //道具 id 和有效期
    @SerializedName("magicFaceId")
    public long mMagicFaceId;

    @SerializedName("magicFaceTime")
    public long mMagicFaceDuration;

    //滤镜风格
    @SerializedName("picEffect")
    public int mEffectType;

    //选取图片方式
    @SerializedName("makeType")
    public int mMakeType;
    //支持客户端版本
    @SerializedName("flashMinVer")
    public int mSdkVersion;

    //是否是随机模板
    @SerializedName("randomTemplate")
    public boolean mIsRandom;

    //随机的素材列表
    @SerializedName("randomResources")
    public List<String> mRandomResource;

    //是否显示表情图标
    @SerializedName("faceTab")
    public boolean mEnableFaceTab;

    @SerializedName("bind_tag_id")
    public long mHashTagId;

    @SerializedName("bind_tag_name")
    public String mHashTagName;

    public String mExtraText;

    @SerializedName("favorite")
    public boolean mHasFavorite;

    @SerializedName("viewCount")
    public long mViewCount;

    @SerializedName("photoCount")
    public long photoCount;

    /**
     * Parcelled last, through CDNUrl.CREATOR, so any new field written after it must also be read
     * after it.
     */
    @SerializedName("coverUrls")
    public List<CDNUrl> coverUrls;

    public MvTemplate() {
    }

    /**
     * Uses the id's hash when id is set and falls back to the identity hash when id is null. This
     * keeps it consistent with equals: equal templates always share a non-null id and therefore a
     * hash.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MvTemplate that = (MvTemplate) o;

        if (id != null && that.id != null) {
            return id.equals(that.id);
        }
        return false;
    }

    /**
     * Parcel carries no field names, so this reads fields in exactly the order writeToParcel
     * writes them; reading out of order would hand one field's bytes to another.
     */
    public MvTemplate(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.video = in.readString();
        this.infoCount = in.readInt();
        this.infoCountMin = in.readInt();
        this.resource = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.coverTime = in.readInt();
        this.type = in.readString();
        this.mMinVersion = in.readString();
        this.mMaxVersion = in.readString();
        this.version = in.readInt();
        // Read with Music's class loader to match the writeParcelable call on the writing side.
        this.music = in.readParcelable(Music.class.getClassLoader());
        this.duration = in.readLong();
        // Pairs with writeTypedList; a list written as null comes back as null rather than empty.
        mImageInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        smallCover = in.readString();
        // Booleans travel as one byte each, and any non-zero byte reads as true.
        this.mIsFirstItem = in.readByte() != 0x00;
        this.mIsLastItem = in.readByte() != 0x00;
        this.mIsLastTab = in.readByte() != 0x00;
        this.mPosition = in.readInt();

        mHashTagId = in.readLong();
        mHashTagName = in.readString();

        mMagicFaceId = in.readLong();
        mMagicFaceDuration = in.readLong();

        mEffectType = in.readInt();
        mMakeType = in.readInt();

        mSdkVersion = in.readInt();

        this.mIsRandom = in.readByte() != 0x00;
        // Pairs with writeStringList on the writing side.
        mRandomResource = in.createStringArrayList();
        this.mEnableFaceTab = in.readByte() != 0x00;
        this.mExtraText = in.readString();

        this.mHasFavorite = in.readByte() != 0x00;
        this.mViewCount = in.readLong();
        this.photoCount = in.readLong();

        // Last value read, matching the last value writeToParcel writes.
        this.coverUrls = in.createTypedArrayList(CDNUrl.CREATOR);
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor expects and passes flags on to
     * the nested music parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.video);
        dest.writeInt(this.infoCount);
        dest.writeInt(this.infoCountMin);
        dest.writeString(this.resource);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.coverTime);
        dest.writeString(this.type);
        dest.writeString(this.mMinVersion);
        dest.writeString(this.mMaxVersion);
        dest.writeInt(this.version);
        dest.writeParcelable(this.music, flags);
        dest.writeLong(this.duration);
        dest.writeTypedList(mImageInfos);
        dest.writeString(smallCover);
        // Writes 1 for true and 0 for false; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.mIsFirstItem ? 0x01 : 0x00));
        dest.writeByte((byte) (this.mIsLastItem ? 0x01 : 0x00));
        dest.writeByte((byte) (this.mIsLastTab ? 0x01 : 0x00));
        dest.writeInt(this.mPosition);

        dest.writeLong(mHashTagId);
        dest.writeString(mHashTagName);

        dest.writeLong(mMagicFaceId);
        dest.writeLong(mMagicFaceDuration);

        dest.writeInt(mEffectType);
        dest.writeInt(mMakeType);

        dest.writeInt(mSdkVersion);

        dest.writeByte((byte) (this.mIsRandom ? 0x01 : 0x00));
        dest.writeStringList(mRandomResource);
        dest.writeByte((byte) (this.mEnableFaceTab ? 0x01 : 0x00));
        dest.writeString(this.mExtraText);

        dest.writeByte((byte) (this.mHasFavorite ? 0x01 : 0x00));
        dest.writeLong(this.mViewCount);
        dest.writeLong(this.photoCount);

        dest.writeTypedList(this.coverUrls);
    }

    /**
     * One entry of the imageInfo JSON array. It is both Parcelable, for the outer template's typed
     * list, and Serializable.
     */
    public static class ImageInfo implements Parcelable, Serializable {

        @SerializedName("width")
        public int mWidth;

        @SerializedName("height")
        public int mHeight;

        @SerializedName("name")
        public String mName;

        @SerializedName("group")
        public String mGroupId;

        @SerializedName("maxVisibleTime")
        public float mMaxVisibleTime;

        @SerializedName("action")
        public String mServerEffectAction;
        @SerializedName("returnType")
        public String mServerEffectReturnType;
        @SerializedName("actionConfig")
        public String mServerEffectActionConfig;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The parcel order differs from the declaration order: actionConfig comes before
         * returnType, and group comes last. The Parcel constructor below follows this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mWidth);
            dest.writeInt(this.mHeight);
            dest.writeString(this.mName);
            dest.writeFloat(this.mMaxVisibleTime);

            dest.writeString(this.mServerEffectAction);
            dest.writeString(this.mServerEffectActionConfig);
            dest.writeString(this.mServerEffectReturnType);
            dest.writeString(this.mGroupId);
        }


        /**
         * Reads in the same order writeToParcel writes; swapping two string reads here would
         * silently exchange their values.
         */
        public ImageInfo(Parcel in) {
            this.mWidth = in.readInt();
            this.mHeight = in.readInt();
            this.mName = in.readString();
            this.mMaxVisibleTime = in.readFloat();

            this.mServerEffectAction = in.readString();
            this.mServerEffectActionConfig = in.readString();
            this.mServerEffectReturnType = in.readString();
            this.mGroupId = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each ImageInfo.
         */
        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel source) {
                return new ImageInfo(source);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }

    /**
     * Lets Android rebuild a MvTemplate from a parcel through the Parcel constructor, and build
     * typed arrays of MvTemplate.
     */
    public static final Creator<MvTemplate> CREATOR = new Creator<MvTemplate>() {
        @Override
        public MvTemplate createFromParcel(Parcel source) {
            return new MvTemplate(source);
        }

        @Override
        public MvTemplate[] newArray(int size) {
            return new MvTemplate[size];
        }
    };
}
