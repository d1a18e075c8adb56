/*
 * Defines the magic-emoji tab model and its nested MagicFace item, each of which can travel as
 * JSON, as a Parcel and through Java serialization. A MagicEmoji groups a list of MagicFace
 * entries with tab display data. Each MagicFace carries identifiers, image and resource locations,
 * nested parameter objects and many transient UI-state fields that the JSON adapter does not
 * write. Face equality and hashing rest on mId alone, while getUniqueIdentifier also folds in the
 * checksum. Each Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and clone makes shallow copies, with MagicEmoji also cloning each face.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import annotation.JsonField;
import com.google.gson.annotations.SerializedName;

import app.model3.MagicFaceExtraParams;

import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.model.product.magic.MagicTextItemConfig;

import runtime.RuntimeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MagicEmoji implements Serializable, Parcelable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Item held in MagicEmoji.mMagicFaces; its JSON form is handled by
     * MagicEmoji$MagicFace$TypeAdapter and its Parcel form by the constructor and writeToParcel
     * below.
     */
    public static class MagicFace implements Serializable, Parcelable, Cloneable {

        /**
         * Alternate JSON key for mId, shared by the annotation on mId and the name check in the
         * type adapter.
         */
        public static final String ID_NAME = "magicEmojiId";

        public static final Creator<MagicFace> CREATOR = new Creator<MagicFace>() {
            @Override
            public MagicFace createFromParcel(Parcel source) {
                return new MagicFace(source);
            }

            @Override
            public MagicFace[] newArray(int size) {
                return new MagicFace[size];
            }
        };

        public MagicFace() {
        }

        /**
         * Transient fields like this one are skipped by Java serialization, are not written to the
         * Parcel and are not emitted by the JSON adapter, so they do not survive any of those
         * round trips.
         */
        public transient int mBusinessType;

        /**
         * Assigns only the fields listed, by reference; arrays and nested objects end up shared
         * with the source rather than duplicated.
         */
        private MagicFace(MagicFace wrap) {
            mVersion = wrap.mVersion;
            mId = wrap.mId;
            mName = wrap.mName;
            mImage = wrap.mImage;
            mImages = wrap.mImages;
            mResource = wrap.mResource;
            mResources = wrap.mResources;
            mTag = wrap.mTag;
            mResourceType = wrap.mResourceType;
            isUgcType = wrap.isUgcType;
            mSwitchable = wrap.mSwitchable;
            mExtraParams = wrap.mExtraParams;
            mPassThroughParams = wrap.mPassThroughParams;
            mChecksum = wrap.mChecksum;
            mHashTag = wrap.mHashTag;
            mUseTime = wrap.mUseTime;

            mKmojiJsonData = wrap.mKmojiJsonData;
            mIsKmojiCreateItem = wrap.mIsKmojiCreateItem;
            mKmojiIcon = wrap.mKmojiIcon;
            mMusic = wrap.mMusic;
            mMagicFromSource = wrap.mMagicFromSource;

            isRecoFormMusic = wrap.isRecoFormMusic;
            magicCount = wrap.magicCount;

            mNewExtraParams = wrap.mNewExtraParams;
        }


        @SuppressWarnings("MethodDoesntCallSuperMethod")
        @Override
        public MagicFace clone() {
            try {
                return (MagicFace) super.clone();
            } catch (CloneNotSupportedException ignored) {
                return new MagicFace(this);
            }
        }

        public String getUniqueIdentifier() {
            // Combines id and checksum, so the same id with a different checksum gives a different
            // key; for example, id "a1" with checksum "c9" gives "a1+c9", and a null id puts the
            // text "null" in front.
            return mId + '+' + mChecksum;
        }

        public boolean hasOriginMusic() {
            // True when a Music object is attached or when the extra params have audioFilter set;
            // with neither present it is false.
            return (mMusic != null || (mExtraParams != null && mExtraParams.audioFilter));
        }

        @Override
        public int hashCode() {
            // Hashes mId only, consistent with equals; a null id hashes to 0, and two null ids are
            // equal under TextUtils.equals.
            return mId == null ? 0 : mId.hashCode();
        }

        public boolean isLocalTest() {
            return "LocalTest".equals(mMagicFromSource);
        }

        public boolean musicOnlyForPublish() {
            return mExtraParams != null && mExtraParams.mOnlyConfigMusicInfo;
        }

        public String getImageUrl() {
            // Prefers the plain image string. When it is null or empty, the method falls back to
            // the first CDN entry's URL, and it returns an empty string, never null, when neither
            // exists; for example, mImage "" with mImages[0].mUrl "u" returns "u".
            if (TextUtils.isEmpty(mImage)) {
                if (mImages != null && mImages.length > 0 && !TextUtils.isEmpty(mImages[0].mUrl)) {
                    return mImages[0].mUrl;
                }
                return "";
            }
            return mImage;
        }

        public String getResource() {
            // Same fallback rule as getImageUrl, applied to mResource and mResources.
            if (TextUtils.isEmpty(mResource)) {
                if (mResources != null && mResources.length > 0 && !TextUtils.isEmpty(mResources[0].mUrl)) {
                    return mResources[0].mUrl;
                }
                return "";
            }
            return mResource;
        }

        @Override
        public String toString() {
            return "MagicFace{" +
                    "mId='" + mId + '\'' +
                    ", mName='" + mName + '\'' +
                    ", mImage='" + mImage + '\'' +
                    ", mResource='" + mResource + '\'' +
                    ", mPassThroughParams=" + mPassThroughParams +
                    ", mChecksum='" + mChecksum + '\'' +
                    '}';
        }

        /**
         * Because equality looks only at mId, a face built from just an id compares equal to any
         * fully populated face with that id.
         */
        public MagicFace(String mId) {
            this.mId = mId;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (!(o instanceof MagicFace)) {
                return false;
            }
            return TextUtils.equals(mId, ((MagicFace) o).mId);
        }

        /**
         * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field
         * on one side without the other misreads every field after it. Fields outside this
         * sequence, such as mBigCoverUrls and all transient state, come back with their declared
         * defaults.
         */
        public MagicFace(Parcel parcel) {
            mVersion = parcel.readInt();
            mId = parcel.readString();
            mName = parcel.readString();
            mImage = parcel.readString();
            // writeTypedArray records a null array as a length of -1, and createTypedArray then
            // returns null, so a null URL array stays null.
            mImages = parcel.createTypedArray(CDNUrl.CREATOR);
            mResource = parcel.readString();
            mResources = parcel.createTypedArray(CDNUrl.CREATOR);
            mTag = parcel.readString();
            mResourceType = parcel.readInt();
            isUgcType = parcel.readByte() != 0;
            mSwitchable = parcel.readByte() != 0;
            // Extra and pass-through params travel through Java serialization inside the Parcel,
            // so they are read back as fresh copies rather than shared references.
            mExtraParams = (MagicFaceExtraParams) parcel.readSerializable();
            mPassThroughParams = (PassThroughParams) parcel.readSerializable();
            mChecksum = parcel.readString();
            mHashTag = parcel.readString();
            mUseTime = parcel.readLong();
            mKmojiJsonData = parcel.readString();
            mIsKmojiCreateItem = parcel.readByte() != 0;
            mKmojiIcon = parcel.readString();
            // Each Parcelable field is read with the class loader of its own type so that its
            // creator can be found.
            mMusic = parcel.readParcelable(Music.class.getClassLoader());
            mMagicTextSingleConfig = parcel.readParcelable(MagicTextItemConfig.class.getClassLoader());
            mPhotoId = parcel.readString();
            mAuthorId = parcel.readString();
            mMagicGuideTips = parcel.readParcelable(MagicGuideTips.class.getClassLoader());
            mMagicFromSource = parcel.readString();
            magicCount = parcel.readLong();
            hasRecoMusic = parcel.readByte() != 0;
            mNewExtraParams = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(mVersion);
            parcel.writeString(mId);
            parcel.writeString(mName);
            parcel.writeString(mImage);
            parcel.writeTypedArray(mImages, flags);
            parcel.writeString(mResource);
            parcel.writeTypedArray(mResources, flags);
            parcel.writeString(mTag);
            parcel.writeInt(mResourceType);
            parcel.writeByte(isUgcType ? (byte) 1 : (byte) 0);
            parcel.writeByte(mSwitchable ? (byte) 1 : (byte) 0);
            parcel.writeSerializable(mExtraParams);
            parcel.writeSerializable(mPassThroughParams);
            parcel.writeString(mChecksum);
            parcel.writeString(mHashTag);
            parcel.writeLong(mUseTime);
            parcel.writeString(mKmojiJsonData);
            parcel.writeByte(mIsKmojiCreateItem ? (byte) 1 : (byte) 0);
            parcel.writeString(mKmojiIcon);
            parcel.writeParcelable(mMusic, flags);
            parcel.writeParcelable(mMagicTextSingleConfig, flags);
            parcel.writeString(mPhotoId);
            parcel.writeString(mAuthorId);
            parcel.writeParcelable(mMagicGuideTips, flags);
            parcel.writeString(mMagicFromSource);
            parcel.writeLong(magicCount);
            parcel.writeByte(hasRecoMusic ? (byte) 1 : (byte) 0);
            parcel.writeString(mNewExtraParams);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @JsonField @SerializedName("version") public int mVersion;
        /**
         * The alternate key lets reflective Gson accept magicEmojiId as well as id; output always
         * uses id.
         */
        @JsonField @SerializedName(alternate = {MagicFace.ID_NAME}, value = "id") public String mId;
        @JsonField @SerializedName("name") public String mName;

        @JsonField @SerializedName("image") public String mImage;

        @SerializedName("imageUrls") public CDNUrl[] mImages;

        @JsonField @SerializedName("resource") public String mResource;

        @SerializedName("resourceUrls") public CDNUrl[] mResources;

        @JsonField @SerializedName("bigCoverUrls") public CDNUrl[] mBigCoverUrls;

        @JsonField @SerializedName("tag") public String mTag;
        @JsonField @SerializedName("type") public int mResourceType;

        /** 是否为UGC的魔法表情 */
        @JsonField @SerializedName("ugcType") public boolean isUgcType;

        @JsonField @SerializedName("switchable") public boolean mSwitchable;

        @JsonField @SerializedName("extParams") public MagicFaceExtraParams mExtraParams;

        /**
         * 透传参数
         */
        @JsonField
        @SerializedName("passThroughParams")
        public PassThroughParams mPassThroughParams;

        /**
         * 检验文件是否完整
         */
        @JsonField @SerializedName("checksum") public String mChecksum = "";

        @JsonField @SerializedName("hashTag") public String mHashTag;

        @JsonField @SerializedName("tagIdStr") public String mHashTagId;

        /**
         * 最后一次使用时间
         */
        public long mUseTime;

        public boolean mIsKmojiCreateItem;

        public String mKmojiIcon = "";

        @SerializedName("music")
        public Music mMusic;

        @JsonField
        @SerializedName("magicTextSingleConfig")
        public MagicTextItemConfig mMagicTextSingleConfig;

        @JsonField
        @SerializedName("photoId")
        public String mPhotoId;

        @JsonField
        @SerializedName("authorId")
        public String mAuthorId;

        @JsonField
        @SerializedName("magicFromSource")
        public String mMagicFromSource;

        @JsonField
        @SerializedName("modelGuideTips")
        public MagicGuideTips mMagicGuideTips;

        @JsonField
        public long magicCount;

        @JsonField
        public boolean hasRecoMusic;

        public boolean isRecoFormMusic;

        public String localTestPath = "";

        @JsonField
        @SerializedName("newExtparams")
        public String mNewExtraParams;

        @SerializedName ("photoCount")
        public int mPhotoCount;

        @SerializedName("favorite")
        public boolean mHasFavorited;

        public String mKmojiJsonData;

        public transient boolean mIsAutoSelectInPanel;

        /**
         * 化妆品
         */
        public transient boolean isMakeUp;

        public transient String from;

        public transient boolean hasDownload;

        /**
         * Float.MIN_VALUE is the smallest positive float, not a negative number, so this default
         * is greater than 0.
         */
        public transient float mMakeUpValue = Float.MIN_VALUE;

        /**
         * 被点击时所在分组的类型
         */
        public transient int mClickGroupType;

        public transient int mGroupIndex;

        public transient String mGroupId = "";

        public transient String mGroupName = "";

        /**
         * Magic脸的滤镜是否取消选中
         */
        public transient boolean filterUnSwitch;

        public transient int mMagicEmojiIndex;

        /**
         * After Java deserialization, transient fields like these two hold null, false or 0,
         * because field initializers do not run when a Serializable object is restored; only
         * construction sets "normal".
         */
        public transient String mItemType = "normal";

        public transient String magicType = "normal";

        /**
         * 实时美体当前要使用的强度
         */
        public transient float mSlimmingIntensity;

        /**
         * 实时美体是否开启
         */
        public transient boolean mSlimmingEnable;

        /**
         * Default 3 stays unless the JSON supplies cdnResourceType; the adapter writes this field,
         * but writeToParcel does not.
         */
        public int cdnResourceType = 3;

        @SerializedName("materialTopic")
        public String mMaterialTopic;

        @SerializedName("creatorRuntimeData")
        public RuntimeData runtimeData;

        public transient long videoDuration;

        public transient long coverLoadStart;

        public transient long coverLoadEnd;

        public transient boolean mIsVideoMagicFace;

        @JsonField
        public boolean mIsReverseMagic;
    }

    public static final String KEY_MAGICFACES = "magicFaces";

    public static final String KEY_NAME = "name";

    public static final String KEY_ID = "id";

    public static final String KEY_TABTYPE = "tabType";

    @SerializedName("id")
    public String mId;

    @SerializedName("magicFaces")
    public List<MagicFace> mMagicFaces;

    @SerializedName("name")
    public String mName;

    @SerializedName("selectedImageUrl")
    public String tabSelectedImageUrl;

    @SerializedName("imageUrl")
    public String tabImageUrl;

    public int mLoadIndex;

    public boolean mHasBigItem;

    @SerializedName("tabType")
    public int mTabType = -1;

    /**
     * Only a tab type of exactly 16 returns true; the default -1 never matches.
     */
    public boolean isLocalTest() {
        return mTabType == 16;
    }

    public int mTabPosition;

    @SerializedName("redStartTime")
    public long mRedStartTime;

    @SerializedName("redEndTime")
    public long mRedEndTime;

    public boolean mIsFavorite;

    /**
     * Stores the given list as is, without copying, so later changes to the caller's list show in
     * the returned tab.
     */
    public static MagicEmoji of(String id, String name, List<MagicFace> magicFaces) {
        MagicEmoji magicEmoji = new MagicEmoji();
        magicEmoji.mId = id;
        magicEmoji.mName = name;
        magicEmoji.mMagicFaces = magicFaces;
        return magicEmoji;
    }

    /**
     * The success path gives the copy its own ArrayList holding a clone of each face, so adding or
     * removing faces on one side leaves the other intact, though each face is itself a shallow
     * copy. The fallback branch copies a few fields and shares the original list.
     */
    @Override
    public MagicEmoji clone() {
        try {
            MagicEmoji clone = (MagicEmoji) super.clone();
            List<MagicFace> faceList = new ArrayList<>();
            for (MagicFace face : this.mMagicFaces) {
                faceList.add(face.clone());
            }
            clone.mMagicFaces = faceList;
            return clone;
        } catch (CloneNotSupportedException ignored) {
            MagicEmoji magicEmoji = new MagicEmoji();
            magicEmoji.mId = this.mId;
            magicEmoji.mName = this.mName;
            magicEmoji.mIsFavorite = this.mIsFavorite;
            magicEmoji.mRedStartTime = this.mRedStartTime;
            magicEmoji.mRedEndTime = this.mRedEndTime;
            magicEmoji.mMagicFaces = this.mMagicFaces;
            return magicEmoji;
        }
    }

    public MagicEmoji() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only id, name and the face list cross the Parcel; tab type, image URLs, red-dot times and
     * the rest come back with their defaults, for example mTabType -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeTypedList(this.mMagicFaces);
    }

    /**
     * Reads in the same order as writeToParcel, and a null list written by writeTypedList comes
     * back null.
     */
    public MagicEmoji(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mMagicFaces = in.createTypedArrayList(MagicFace.CREATOR);
    }

    public static final Creator<MagicEmoji> CREATOR = new Creator<MagicEmoji>() {
        @Override
        public MagicEmoji createFromParcel(Parcel source) {
            return new MagicEmoji(source);
        }

        @Override
        public MagicEmoji[] newArray(int size) {
            return new MagicEmoji[size];
        }
    };

    @Override
    public String toString() {
        return "MagicEmoji{" +
                "mId='" + mId + '\'' +
                ", mName='" + mName + '\'' +
                ", mMagicFaces=" + mMagicFaces +
                '}';
    }
}
