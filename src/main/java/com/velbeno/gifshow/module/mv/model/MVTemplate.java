/*
 * Holds one MV template: the fields Gson maps from JSON keys through SerializedName, plus position
 * flags that have no key annotation. The template moves between Android components as a
 * Parcelable, or through Java serialization. getDownloadUrl works out which resource to fetch and
 * caches it in mDownloadUrl, using randomUrl for random templates and resourceUrl otherwise.
 * equals and hashCode both depend on id alone. The parcel constructor and writeToParcel must read
 * and write the same fields in the same order, and so must the pair in the nested ImageInfo.
 */
package com.velbeno.gifshow.module.mv.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.facebook.appevents.n;
import com.velbeno.gifshow.entity.Music;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MVTemplate implements Serializable, Parcelable {
  /**
   * Fixed so Java-serialized instances stay readable; changing it makes older serialized data fail
   * with InvalidClassException.
   */
  private static final long serialVersionUID = -2152622437016731170L;

  @SerializedName("mSource")
  public String mSource = "native";
  @SerializedName("id")
  public String id;
  @SerializedName("name")
  public String name;
  @SerializedName("cover")
  public String coverUrl;
  @SerializedName("video")
  public String videoUrl;
  @SerializedName("subscript")
  public String subscript;
  @SerializedName("recommended")
  public boolean recommended;
  @SerializedName("resource")
  public String resourceUrl;
  @SerializedName("infoCount")
  public int maxInfoCount;
  @SerializedName("infoCountMin")
  public int minInfoCount;
  @SerializedName("width")
  public int width;
  @SerializedName("height")
  public int height;
  @SerializedName("coverColor")
  public String coverColor;
  @SerializedName("timestamp")
  public int coverTime;
  @SerializedName("type")
  public String type;
  @SerializedName("version")
  public int version;
  @SerializedName("music")
  public Music music;
  @SerializedName("duration")
  public long duration;
  @SerializedName("imageInfo")
  public List<ImageInfo> imageinfo;

  @SerializedName("smallCover")
  public String smallCover;
  @SerializedName("extraInfo")
  public ExtraInfo mExtraInfo;
  /**
   * These four have no SerializedName, so Gson matches them by field name; they do travel through
   * the parcel.
   */
  public boolean mIsFirstItem;
  public boolean mIsLastItem;
  public boolean mIsLastTab;
  public int mPosition;

  @SerializedName("enter_source")
  public String mEnterSource;
  @SerializedName("hashTag")
  public String mHashTag;
  @SerializedName("favorite")
  public boolean mHasFavorite;

  @SerializedName("yModels")
  public List<String> mModels;
  @SerializedName("fromEdit")
  public boolean mFromEdit;

  @SerializedName("checkType")
  public String checkType;
  @SerializedName("checkTip")
  public String checkTip;

  @SerializedName("randomTemplate")
  public boolean mIsRandom;
  @SerializedName("randomResource")
  public List<String> mRandomResource;

  /**
   * Resolved download address; it is neither parcelled nor annotated, so after a parcel round trip
   * it is empty and worked out again, possibly with a different random pick.
   */
  public String mDownloadUrl;

  @SerializedName("makeType")
  public int makeType;

  @SerializedName("disableClientCache")
  public boolean mDisableClientCache;

  @SerializedName("openingClipCount")
  public int mOpeningClipCount;

  @SerializedName("endingClipCount")
  public int mEndingClipCount;

  @SerializedName("mvServiceLookupLimit")
  public int mServiceLookupLimit;

  public MVTemplate() {
  }

  /**
   * The result is cached: once mDownloadUrl is non-empty, later calls return it unchanged, so a
   * random template keeps the same pick for the life of this object.
   */
  public String getDownloadUrl() {
    if (TextUtils.isEmpty(mDownloadUrl) && mIsRandom) {
      randomUrl();
    }

    // Falls back to resourceUrl when randomUrl chose nothing or the template is not random; if
    // resourceUrl is also empty, each call tries again.
    if (TextUtils.isEmpty(mDownloadUrl)) {
      mDownloadUrl = resourceUrl;
    }

    return mDownloadUrl;
  }

  @Override
  public int hashCode() {
    // Built from id alone to match equals; a null id hashes to 31, since Objects.hash computes 31
    // * 1 + 0.
    return Objects.hash(id);
  }

  public void randomUrl() {
    // Leaves mDownloadUrl untouched unless random mode is on and the check on mRandomResource lets
    // it through.
    if (!mIsRandom || n.isEmpty(mRandomResource)) {
      return;
    }
    // Math.random gives a value in [0, 1), so with three entries 0.7 * 3 = 2.1 truncates to index
    // 2, and 0.99 * 3 = 2.97 also gives 2; the index never reaches size.
    mDownloadUrl = mRandomResource.get((int) (Math.random() * mRandomResource.size()));
  }

  @Override
  public String toString() {
    // Prints mDownloadUrl as stored without resolving it, so it shows null until getDownloadUrl
    // has run.
    return "MVTemplate{" +
        "id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", coverUrl='" + coverUrl + '\'' +
        ", videoUrl='" + videoUrl + '\'' +
        ", resourceUrl='" + resourceUrl + '\'' +
        ", maxInfoCount=" + maxInfoCount +
        ", minInfoCount=" + minInfoCount +
        ", width=" + width +
        ", height=" + height +
        ", coverColor='" + coverColor + '\'' +
        ", coverTime=" + coverTime +
        ", type='" + type + '\'' +
        ", version=" + version +
        ", subscript='" + subscript + '\'' +
        ", recommended=" + recommended +
        ", music=" + music +
        ", duration=" + duration +
        ", imageinfo=" + imageinfo +
        ", smallCover='" + smallCover + '\'' +
        ", mExtraInfo=" + mExtraInfo +
        ", mIsFirstItem=" + mIsFirstItem +
        ", mIsLastItem=" + mIsLastItem +
        ", mIsLastTab=" + mIsLastTab +
        ", mPosition=" + mPosition +
        ", mSource='" + mSource + '\'' +
        ", mEnterSource='" + mEnterSource + '\'' +
        ", mHashTag='" + mHashTag + '\'' +
        ", mHasFavorite=" + mHasFavorite +
        ", mModels=" + mModels +
        ", mFromEdit=" + mFromEdit +
        ", checkType='" + checkType + '\'' +
        ", checkTip='" + checkTip + '\'' +
        ", mIsRandom=" + mIsRandom +
        ", mRandomResource=" + mRandomResource +
        ", mDownloadUrl='" + mDownloadUrl + '\'' +
        ", mDisableClientCache='" + mDisableClientCache + '\'' +
        ", mOpeningClipCount='" + mOpeningClipCount + '\'' +
        ", mEndingClipCount='" + mEndingClipCount + '\'' +
        ", mServiceLookupLimit='" + mServiceLookupLimit + '\'' +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MVTemplate)) {
      return false;
    }
    MVTemplate that = (MVTemplate) o;
    // Two templates with the same id are equal even if every other field differs; two null ids
    // also count as equal.
    return Objects.equals(id, that.id);
  }

  /**
   * Per-image entry from the imageInfo JSON list; it is parcelled inside MVTemplate through
   * writeTypedList and createTypedArrayList.
   */
  public static class ImageInfo implements Serializable, Parcelable{
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("name")
    public String name;
    @SerializedName("maxVisibleTime")
    public double time;
    @SerializedName("group")
    public String groupId;

    public ImageInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes: width, height, name, time, groupId;
     * reordering either side shifts every later value.
     */
    public ImageInfo(Parcel in) {
      width = in.readInt();
      height = in.readInt();
      name = in.readString();
      time = in.readDouble();
      groupId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(width);
      dest.writeInt(height);
      dest.writeString(name);
      dest.writeDouble(time);
      dest.writeString(groupId);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Used by createTypedArrayList in the MVTemplate parcel constructor to rebuild each entry.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
      @Override
      public ImageInfo createFromParcel(Parcel in) {
        return new ImageInfo(in);
      }

      @Override
      public ImageInfo[] newArray(int size) {
        return new ImageInfo[size];
      }
    };
  }

  /**
   * Mirrors writeToParcel field for field; adding a field means inserting it at the same position
   * on both sides.
   */
  public MVTemplate(Parcel in) {
    id = in.readString();
    name = in.readString();
    coverUrl = in.readString();
    videoUrl = in.readString();
    maxInfoCount = in.readInt();
    minInfoCount = in.readInt();
    resourceUrl = in.readString();
    width = in.readInt();
    height = in.readInt();
    coverTime = in.readInt();
    type = in.readString();
    version = in.readInt();
    // writeParcelable stores the class name, so the read needs a class loader that can find Music.
    music = in.readParcelable(Music.class.getClassLoader());
    duration = in.readLong();
    // A null list written by writeTypedList comes back as null rather than as an empty list.
    imageinfo = in.createTypedArrayList(ImageInfo.CREATOR);
    smallCover = in.readString();
    mExtraInfo = in.readParcelable(ExtraInfo.class.getClassLoader());
    // Booleans travel as single bytes, 1 for true and 0 for false, so any non-zero byte reads as
    // true.
    mIsFirstItem = in.readByte() != 0;
    mIsLastItem = in.readByte() != 0;
    mIsLastTab = in.readByte() != 0;
    mPosition = in.readInt();
    mSource = in.readString();
    mEnterSource = in.readString();
    mHashTag = in.readString();
    // Paired with writeStringList; as with the typed list, null is restored as null.
    mModels = in.createStringArrayList();
    checkType = in.readString();
    checkTip = in.readString();
    mIsRandom = in.readByte() != 0;
    mRandomResource = in.createStringArrayList();
    makeType = in.readInt();
    mDisableClientCache = in.readByte() != 0;
    mOpeningClipCount = in.readInt();
    mEndingClipCount = in.readInt();
    mServiceLookupLimit = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(coverUrl);
    dest.writeString(videoUrl);
    dest.writeInt(maxInfoCount);
    dest.writeInt(minInfoCount);
    dest.writeString(resourceUrl);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(coverTime);
    dest.writeString(type);
    dest.writeInt(version);
    dest.writeParcelable(music, flags);
    dest.writeLong(duration);
    dest.writeTypedList(imageinfo);
    dest.writeString(smallCover);
    // Written after smallCover and before the three position flags, matching the read side.
    dest.writeParcelable(mExtraInfo, flags);
    dest.writeByte((byte) (mIsFirstItem ? 1 : 0));
    dest.writeByte((byte) (mIsLastItem ? 1 : 0));
    dest.writeByte((byte) (mIsLastTab ? 1 : 0));
    dest.writeInt(mPosition);
    dest.writeString(mSource);
    dest.writeString(mEnterSource);
    dest.writeString(mHashTag);
    dest.writeStringList(mModels);
    dest.writeString(checkType);
    dest.writeString(checkTip);
    dest.writeByte((byte) (mIsRandom ? 1 : 0));
    dest.writeStringList(mRandomResource);
    dest.writeInt(makeType);
    dest.writeByte((byte) (mDisableClientCache ? 1 : 0));
    dest.writeInt(mOpeningClipCount);
    dest.writeInt(mEndingClipCount);
    dest.writeInt(mServiceLookupLimit);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android looks up this static field by name to rebuild MVTemplate instances from a Parcel.
   */
  public static final Creator<MVTemplate> CREATOR = new Creator<MVTemplate>() {
    @Override
    public MVTemplate createFromParcel(Parcel in) {
      return new MVTemplate(in);
    }

    @Override
    public MVTemplate[] newArray(int size) {
      return new MVTemplate[size];
    }
  };

  /**
   * Always false for this class.
   */
  public boolean isShimmer() {
    return false;
  }
}
