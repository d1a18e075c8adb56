/*
 * Style bean for a title bar: a title plus icon and color strings for the selected and unselected
 * states. Gson maps the keys by name. The parcel order is selectIcon, unselectIcon, title,
 * selectColor, unselectColor, and the Parcel constructor, readFromParcel and writeToParcel all
 * share it. The class is also Serializable.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
public class TitleBarStyle implements Serializable, Parcelable {

  @SerializedName("title")
  public String title;

  @SerializedName("selectIcon")
  public String selectIcon;

  @SerializedName("unselectIcon")
  public String unselectIcon;

  @SerializedName("selectColor")
  public String selectColor;

  @SerializedName("unselectColor")
  public String unselectColor;

  public TitleBarStyle() {
  }

  /**
   * The parcel order here differs from the field declaration order; it only has to match
   * writeToParcel.
   */
  public TitleBarStyle(Parcel in) {
    selectIcon = in.readString();
    unselectIcon = in.readString();
    title = in.readString();
    selectColor = in.readString();
    unselectColor = in.readString();
  }

  /**
   * Refills an existing instance in the same order as the Parcel constructor. Any change to the
   * field order must be made in all three places.
   */
  public void readFromParcel(Parcel source) {
    selectIcon = source.readString();
    unselectIcon = source.readString();
    title = source.readString();
    selectColor = source.readString();
    unselectColor = source.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(selectIcon);
    dest.writeString(unselectIcon);
    dest.writeString(title);
    dest.writeString(selectColor);
    dest.writeString(unselectColor);
  }

  public static final Creator<TitleBarStyle> CREATOR = new Creator<TitleBarStyle>() {
    @Override
    public TitleBarStyle createFromParcel(Parcel in) {
      return new TitleBarStyle(in);
    }

    @Override
    public TitleBarStyle[] newArray(int size) {
      return new TitleBarStyle[size];
    }
  };
}
