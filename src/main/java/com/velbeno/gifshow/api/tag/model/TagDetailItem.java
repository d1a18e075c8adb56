/*
 * Holds the tag detail model and its nested parts, each of which can pass between Android
 * components as a Parcelable. TagDetailItem bundles a Tag, its TagStatus counters, RelationInfo
 * flags, a show-author flag and AuthorInfo. Every class writes its fields to a Parcel in one fixed
 * sequence, and its Parcel constructor reads them back in that same sequence; this matching order
 * is the rule that keeps parceling correct. The @SerializedName values give the JSON keys, and the
 * Stag adapters in this package repeat them as literal strings.
 */
package com.velbeno.gifshow.api.tag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;

import java.util.List;

public class TagDetailItem implements Parcelable {
  /**
   * Used by the adapter's createModel. Fields start as null, false or 0.
   */
  public TagDetailItem() {
  }

  public TagDetailItem(Parcel in) {
    // Each nested object is read with its own class's loader, which readParcelable uses to find
    // that class's CREATOR. A null written by writeParcelable comes back as null.
    mTag = in.readParcelable(Tag.class.getClassLoader());
    mTagStats = in.readParcelable(TagStatus.class.getClassLoader());
    mRelationInfo = in.readParcelable(RelationInfo.class.getClassLoader());
    // The boolean travels as one byte: 1 for true and 0 for false. Any non-zero byte reads back as
    // true.
    mShowAuthor = in.readByte() != 0;
    mAuthorInfo = in.readParcelable(AuthorInfo.class.getClassLoader());
  }
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes in the same order the Parcel constructor reads. Inserting a field on one side without
    // the other shifts every later value.
    parcel.writeParcelable(mTag, i);
    parcel.writeParcelable(mTagStats, i);
    parcel.writeParcelable(mRelationInfo, i);
    parcel.writeByte((byte) (mShowAuthor ? 1 : 0));
    parcel.writeParcelable(mAuthorInfo, i);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  /**
   * Android requires this static CREATOR to rebuild instances from a Parcel. newArray creates
   * arrays for typed parcel arrays.
   */
  public static final Creator<TagDetailItem> CREATOR = new Creator<TagDetailItem>() {
    @Override
    public TagDetailItem createFromParcel(Parcel in) {
      return new TagDetailItem(in);
    }

    @Override
    public TagDetailItem[] newArray(int size) {
      return new TagDetailItem[size];
    }
  };
  /**
   * 话题信息
   */
  @SerializedName("tag")
  public Tag mTag;

  /**
   * tag状态（包括热度等）
   */
  @SerializedName("tagStats")
  public TagStatus mTagStats;

  @SerializedName("relationInfo")
  public RelationInfo mRelationInfo;

  /**
   * 当前是否展示创建人信息
   */
  @SerializedName("showAuthor")
  public boolean mShowAuthor;

  /**
   * Written and parcelled even when mShowAuthor is false; the model does not tie the two together.
   */
  @SerializedName("authorInfo")
  public AuthorInfo mAuthorInfo;

  /**
   * 话题
   */
  public static class Tag implements Parcelable {
    public Tag() {
    }

    public Tag(Parcel in) {
      // createTypedArrayList returns null when writeTypedList was given null, so a missing list
      // comes back as null rather than as an empty list.
      mCoverUrls = in.createTypedArrayList(CDNUrl.CREATOR);
      mDescription = in.readString();
      mTagName = in.readString();
      mAppActionUrl = in.readString();
      mBannerUrls = in.createTypedArrayList(CDNUrl.CREATOR);
      mRich = in.readByte() != 0;
      mMagicFace = in.readParcelable(MagicEmoji.MagicFace.class.getClassLoader());
      mMusic = in.readParcelable(Music.class.getClassLoader());
      mMvInfo = in.readParcelable(MvInfo.class.getClassLoader());
      // mTagId and mPhotoCount are adjacent longs. Swapping their order on only one side would not
      // raise an error; it would silently exchange the two values.
      mTagId = in.readLong();
      mPhotoCount = in.readLong();
      mIconUrls = in.createTypedArrayList(CDNUrl.CREATOR);
      mPhotoCutId = in.readInt();
      mDuetId = in.readString();
      mPopText = in.readString();
      mStartTime = in.readLong();
      mEndTime = in.readLong();
      mHasFavourite = in.readByte() != 0;
      mActivityLable = in.readInt();
      isTopLikePhotoMusic = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Only the fields written here cross a Parcel. Any field not written comes back at its
      // default after createFromParcel.
      dest.writeTypedList(mCoverUrls);
      dest.writeString(mDescription);
      dest.writeString(mTagName);
      dest.writeString(mAppActionUrl);
      dest.writeTypedList(mBannerUrls);
      dest.writeByte((byte) (mRich ? 1 : 0));
      dest.writeParcelable(mMagicFace, flags);
      dest.writeParcelable(mMusic, flags);
      dest.writeParcelable(mMvInfo, flags);
      dest.writeLong(mTagId);
      dest.writeLong(mPhotoCount);
      dest.writeTypedList(mIconUrls);
      dest.writeInt(mPhotoCutId);
      dest.writeString(mDuetId);
      dest.writeString(mPopText);
      dest.writeLong(mStartTime);
      dest.writeLong(mEndTime);
      dest.writeByte((byte) (mHasFavourite ? 1 : 0));
      dest.writeInt(mActivityLable);
      dest.writeByte((byte) (isTopLikePhotoMusic ? 1 : 0));
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
      @Override
      public Tag createFromParcel(Parcel in) {
        return new Tag(in);
      }

      @Override
      public Tag[] newArray(int size) {
        return new Tag[size];
      }
    };
    /**
     * 封面
     */
    @SerializedName(value = "coverUrls", alternate = "thumbnailUrl")
    public List<CDNUrl> mCoverUrls;

    /**
     * 话题描述
     */
    @SerializedName("description")
    public String mDescription;

    /**
     * 话题名字
     */
    @SerializedName(value = "tag", alternate = "name")
    public String mTagName;

    @SerializedName("appActionUrl")
    public String mAppActionUrl;

    @SerializedName("bannerUrls")
    public List<CDNUrl> mBannerUrls;

    @SerializedName("rich")
    public boolean mRich;

    /**
     * 话题绑定的道具
     */
    @SerializedName("magicFace")
    public MagicEmoji.MagicFace mMagicFace;

    /**
     * 话题绑定的音频
     */
    @SerializedName("music")
    public Music mMusic;

    /**
     *话题绑定的mv
     */
    @SerializedName("mvInfo")
    public MvInfo mMvInfo;

    /**
     * 话题id
     */
    @SerializedName("tagId")
    public long mTagId;

    /**
     * 关联的照片数
     */
    @SerializedName("photoCount")
    public long mPhotoCount;

    /**
     *  图标
     */
    @SerializedName("iconUrls")
    public List<CDNUrl> mIconUrls;

    @SerializedName("photoCutId")
    public int mPhotoCutId;

    @SerializedName("shootTag")
    public boolean mIsShootTag;

    @SerializedName("duetId")
    public String mDuetId;

    @SerializedName("mvTemplateId")
    public String mMvTemplateId;

    @SerializedName("bubbleGuideDesc")
    public String mPopText;

    @SerializedName("buttonLink")
    public String mButtonLink;

    @SerializedName("buttonContent")
    public String mButtonContent;

    @SerializedName("buttonIconUrl")
    public List<CDNUrl> mButtonIconUrl;

    @SerializedName("tagStartTime")
    public long mStartTime;

    @SerializedName("tagEndTime")
    public long mEndTime;

    @SerializedName("favourite")
    public boolean mHasFavourite;

    @SerializedName("activityLabel")
    public int mActivityLable;

    public boolean isTopLikePhotoMusic;
  }
  public static class MvInfo implements Parcelable {
    public MvInfo() {
    }

    /**
     * Each string may be null, because writeString and readString carry null through the parcel.
     */
    public MvInfo(Parcel in) {
      mMvTemplateId = in.readString();
      mVersion = in.readInt();
      mMvCover = in.readString();
      mMvName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mMvTemplateId);
      dest.writeInt(mVersion);
      dest.writeString(mMvCover);
      dest.writeString(mMvName);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<MvInfo> CREATOR = new Creator<MvInfo>() {
      @Override
      public MvInfo createFromParcel(Parcel in) {
        return new MvInfo(in);
      }

      @Override
      public MvInfo[] newArray(int size) {
        return new MvInfo[size];
      }
    };
    @SerializedName("mvTemplateId")
    public String mMvTemplateId;

    /**
     * Primitive, so an unset version is 0 both in JSON output and after parcelling.
     */
    @SerializedName("version")
    public int mVersion;

    @SerializedName("cover")
    public String mMvCover;

    @SerializedName("name")
    public String mMvName;
  }

  public static class TagStatus implements Parcelable {
    public TagStatus() {
    }

    /**
     * mLikeCount and mPhotoCount are adjacent ints, so reordering only one side would swap them
     * without any error. mViewCount is a long and must stay third.
     */
    public TagStatus(Parcel in) {
      mLikeCount = in.readInt();
      mPhotoCount = in.readInt();
      mViewCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(mLikeCount);
      dest.writeInt(mPhotoCount);
      dest.writeLong(mViewCount);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<TagStatus> CREATOR = new Creator<TagStatus>() {
      @Override
      public TagStatus createFromParcel(Parcel in) {
        return new TagStatus(in);
      }

      @Override
      public TagStatus[] newArray(int size) {
        return new TagStatus[size];
      }
    };
    @SerializedName("likeCount")
    public int mLikeCount;

    /**
     * An int here, whereas Tag.mPhotoCount is a long.
     */
    @SerializedName("photoCount")
    public int mPhotoCount;

    @SerializedName("viewCount")
    public long mViewCount;
  }
  public static class RelationInfo implements Parcelable {
    public RelationInfo() {
    }

    public RelationInfo(Parcel in) {
      // Each flag is one byte, read in the order following, then favourite.
      mFollowed = in.readByte() != 0;
      mHasFavourited = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByte((byte) (mFollowed ? 1 : 0));
      dest.writeByte((byte) (mHasFavourited ? 1 : 0));
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<RelationInfo> CREATOR = new Creator<RelationInfo>() {
      @Override
      public RelationInfo createFromParcel(Parcel in) {
        return new RelationInfo(in);
      }

      @Override
      public RelationInfo[] newArray(int size) {
        return new RelationInfo[size];
      }
    };
    /**
     * Serialized under "following", which differs from the field name.
     */
    @SerializedName("following")
    public boolean mFollowed;
    //是否被收藏过
    @SerializedName("favourite")
    public boolean mHasFavourited;
  }


  public static class AuthorInfo implements Parcelable {
    public AuthorInfo() {
    }

    /**
     * All three values are strings and may be null. The read order matches writeToParcel: id,
     * name, head.
     */
    public AuthorInfo(Parcel in) {
      mAuthorId = in.readString();
      mAuthorName = in.readString();
      mAuthorHead = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(mAuthorId);
      dest.writeString(mAuthorName);
      dest.writeString(mAuthorHead);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<AuthorInfo> CREATOR = new Creator<AuthorInfo>() {
      @Override
      public AuthorInfo createFromParcel(Parcel in) {
        return new AuthorInfo(in);
      }

      @Override
      public AuthorInfo[] newArray(int size) {
        return new AuthorInfo[size];
      }
    };
    @SerializedName("authorId")
    public String mAuthorId;

    @SerializedName("authorName")
    public String mAuthorName;

    @SerializedName("authorHead")
    public String mAuthorHead;
  }
}
