/*
 * Parcelable bean with two strings, tab and text, filled either by Gson or from a parcel.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class TabBubble implements Parcelable {

  @SerializedName("tab")
  public String mTab;

  @SerializedName("text")
  public String mText;

  public static final Parcelable.Creator<TabBubble> CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new TabBubble(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new TabBubble[size];
    }
  };

  public TabBubble() {
  }

  /**
   * The read order, tab then text, must match writeToParcel; swapping only one side would exchange
   * the two values.
   */
  public TabBubble(Parcel in) {
    mTab = in.readString();
    mText = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mTab);
    dest.writeString(mText);
  }
}
