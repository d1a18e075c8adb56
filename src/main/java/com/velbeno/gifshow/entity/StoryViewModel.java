/*
 * Parcelable bean holding one flag that Gson maps from "isStory" and a parcel stores as one byte.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class StoryViewModel implements Parcelable {

  //是否是story
  @SerializedName("isStory")
  public boolean isStory;

  public static final Parcelable.Creator<StoryViewModel> CREATOR = new Parcelable.Creator<StoryViewModel>() {
    @Override
    public StoryViewModel createFromParcel(Parcel source) {
      return new StoryViewModel(source);
    }

    @Override
    public StoryViewModel[] newArray(int size) {
      return new StoryViewModel[size];
    }
  };

  public StoryViewModel() {
  }

  public StoryViewModel(Parcel in) {
    // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0, so the two methods
    // must keep using the same single-byte layout.
    isStory = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (isStory ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
