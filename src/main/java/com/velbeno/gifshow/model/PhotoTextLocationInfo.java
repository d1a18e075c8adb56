/*
 * Describes a rectangle by four float ratios: the left and top offsets, the width and the height.
 * Instances are filled through the setters by the JSON adapter, built directly from four values,
 * or rebuilt from a Parcel, and isValidate tells whether the ratios lie in range. The Parcel
 * constructor reads left, top, width and height in the order writeToParcel writes them.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoTextLocationInfo implements Parcelable {

  @SerializedName("left_ratio")
  private float mLeftRatio;

  @SerializedName("top_ratio")
  private float mTopRatio;

  @SerializedName("width_ratio")
  private float mWidthRatio;

  @SerializedName("height_ratio")
  private float mHeightRatio;

  public float getHeightRatio() {
    return mHeightRatio;
  }

  public float getLeftRatio() {
    return mLeftRatio;
  }

  public float getTopRatio() {
    return mTopRatio;
  }

  public float getWidthRatio() {
    return mWidthRatio;
  }

  /**
   * Width and height must lie in (0, 1] and left and top in [0, 1], so a width of 0 fails while a
   * left of 0 passes; NaN fails every comparison and so fails here. The sum of offset and size is
   * not checked: left 0.8 with width 0.5 passes.
   */
  public boolean isValidate() {
    return 0 < mWidthRatio && mWidthRatio <= 1
            && 0 < mHeightRatio && mHeightRatio <= 1
            && 0 <= mLeftRatio && mLeftRatio <= 1
            && 0 <= mTopRatio && mTopRatio <= 1;
  }

  @Override
  public String toString() {
    return "PhotoTextLocationInfo{" +
            "mLeftRatio=" + mLeftRatio +
            ", mTopRatio=" + mTopRatio +
            ", mWidthRatio=" + mWidthRatio +
            ", mHeightRatio=" + mHeightRatio +
            '}';
  }

  public void setHeightRatio(float heightRatio) {
    mHeightRatio = heightRatio;
  }

  public void setLeftRatio(float leftRatio) {
    mLeftRatio = leftRatio;
  }

  public void setTopRatio(float topRatio) {
    mTopRatio = topRatio;
  }

  public void setWidthRatio(float widthRatio) {
    mWidthRatio = widthRatio;
  }

  /**
   * All four ratios start at 0, so a model that is never filled fails isValidate because its width
   * is 0.
   */
  public PhotoTextLocationInfo() {
  }

  public PhotoTextLocationInfo(float leftRatio, float topRatio, float widthRatio, float heightRatio) {
    this.mLeftRatio = leftRatio;
    this.mTopRatio = topRatio;
    this.mWidthRatio = widthRatio;
    this.mHeightRatio = heightRatio;
  }

  public PhotoTextLocationInfo(Parcel in) {
    this.mLeftRatio = in.readFloat();
    this.mTopRatio = in.readFloat();
    this.mWidthRatio = in.readFloat();
    this.mHeightRatio = in.readFloat();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(this.mLeftRatio);
    dest.writeFloat(this.mTopRatio);
    dest.writeFloat(this.mWidthRatio);
    dest.writeFloat(this.mHeightRatio);
  }

  public static final Parcelable.Creator<PhotoTextLocationInfo> CREATOR = new Parcelable.Creator<PhotoTextLocationInfo>() {
    @Override
    public PhotoTextLocationInfo createFromParcel(Parcel source) {
      return new PhotoTextLocationInfo(source);
    }

    @Override
    public PhotoTextLocationInfo[] newArray(int size) {
      return new PhotoTextLocationInfo[size];
    }
  };
}
