package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

/**
 * image music template
 */
public class MvTemplate implements Parcelable {

    @ed.c_2("id")
    public String id;

    @ed.c_2("name")
    public String name;

    @ed.c_2("cover")
    public String cover;

    /**
     * cover time
     */
    @ed.c_2("duration")
    public int coverTime;

    @ed.c_2("previewVideo")
    public String video;

    @ed.c_2("imageCountTo")
    public int infoCount;

    @ed.c_2("imageCountFrom")
    public int infoCountMin;

    @ed.c_2("resource")
    public String resource;

    @ed.c_2("width")
    public int width;

    @ed.c_2("height")
    public int height;

    @ed.c_2("type")
    public String type;

    @ed.c_2("mvDuration")
    public long duration;

    @ed.c_2("androidMinVer")
    public String mMinVersion;

    @ed.c_2("androidMaxVer")
    public String mMaxVersion;

    @ed.c_2("imageInfo")
    public List<ImageInfo> mImageInfos;

    @ed.c_2("version")
    public int version;

    @ed.c_2("smallCover")
    public String smallCover;

    @ed.c_2("music")
    public Music music;

    @ed.c_2("mIsFirstItem")
    public boolean mIsFirstItem;

    @ed.c_2("mIsLastItem")
    public boolean mIsLastItem;

    @ed.c_2("mIsLastTab")
    public boolean mIsLastTab;

    /**
     * 数据流中的位置
     */
    @ed.c_2("mPosition")
    public int mPosition;

    //道具 id 和有效期
    @ed.c_2("magicFaceId")
    public long mMagicFaceId;

    @ed.c_2("magicFaceTime")
    public long mMagicFaceDuration;

    //滤镜风格
    @ed.c_2("picEffect")
    public int mEffectType;

    //选取图片方式
    @ed.c_2("makeType")
    public int mMakeType;
    //支持客户端版本
    @ed.c_2("flashMinVer")
    public int mSdkVersion;

    //是否是随机模板
    @ed.c_2("randomTemplate")
    public boolean mIsRandom;

    //随机的素材列表
    @ed.c_2("randomResources")
    public List<String> mRandomResource;

    //是否显示表情图标
    @ed.c_2("faceTab")
    public boolean mEnableFaceTab;

    @ed.c_2("bind_tag_id")
    public long mHashTagId;

    @ed.c_2("bind_tag_name")
    public String mHashTagName;

    /**
     * Has no JSON name, so it never comes from the server; it survives only through the Parcel.
     */
    public String mExtraText;

    @ed.c_2("favorite")
    public boolean mHasFavorite;

    @ed.c_2("viewCount")
    public long mViewCount;

    @ed.c_2("photoCount")
    public long photoCount;

    @ed.c_2("coverUrls")
    public List<CDNUrl> coverUrls;

    public MvTemplate() {
    }

    @Override
    public int hashCode() {
        // Matches equals only when id is set; with a null id it falls back to identity hashing,
        // and equals then never matches another instance.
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
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the object.
     */
    public MvTemplate(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.video = in.readString();
        // imageCountTo lands in infoCount and imageCountFrom in infoCountMin, so these hold the
        // upper and lower image count.
        this.infoCount = in.readInt();
        this.infoCountMin = in.readInt();
        this.resource = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        // coverTime is written after width and height here, not in declaration order; keep both
        // sides aligned.
        this.coverTime = in.readInt();
        this.type = in.readString();
        this.mMinVersion = in.readString();
        this.mMaxVersion = in.readString();
        this.version = in.readInt();
        // A null music was written as a null parcelable and reads back as null.
        this.music = in.readParcelable(Music.class.getClassLoader());
        this.duration = in.readLong();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        mImageInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        smallCover = in.readString();
        // Booleans travel as one byte each; any nonzero byte reads as true.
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
        mRandomResource = in.createStringArrayList();
        this.mEnableFaceTab = in.readByte() != 0x00;
        this.mExtraText = in.readString();

        this.mHasFavorite = in.readByte() != 0x00;
        this.mViewCount = in.readLong();
        this.photoCount = in.readLong();

        // Last field in the stream; new fields should be appended after this on both sides.
        this.coverUrls = in.createTypedArrayList(CDNUrl.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public static class ImageInfo implements Parcelable, Serializable {

        @ed.c_2("width")
        public int mWidth;

        @ed.c_2("height")
        public int mHeight;

        @ed.c_2("name")
        public String mName;

        @ed.c_2("group")
        public String mGroupId;

        @ed.c_2("maxVisibleTime")
        public float mMaxVisibleTime;

        @ed.c_2("action")
        public String mServerEffectAction;
        @ed.c_2("returnType")
        public String mServerEffectReturnType;
        @ed.c_2("actionConfig")
        public String mServerEffectActionConfig;

        @Override
        public int describeContents() {
            return 0;
        }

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
         * Reads in the same order writeToParcel writes.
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
