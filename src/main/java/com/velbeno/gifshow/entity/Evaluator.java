/*
 * Plain holder for an icon URL and a link URL, read from JSON under iconUrl and linkUrl and passed
 * through an Android Parcel.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
public class Evaluator implements Parcelable {

  @SerializedName("iconUrl")
  public String mIconUrl;

  @SerializedName("linkUrl")
  public String mLinkUrl;

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    // Written in this order because the Parcel constructor reads mIconUrl first and mLinkUrl
    // second. Null strings survive the round trip.
    parcel.writeString(mIconUrl);
    parcel.writeString(mLinkUrl);
  }

  public Evaluator() {}

  public Evaluator(Parcel in) {
    mIconUrl = in.readString();
    mLinkUrl = in.readString();
  }

  public static final Parcelable.Creator<Evaluator> CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel source) {
      return new Evaluator(source);
    }

    public Object[] newArray(int size) {
      return new Evaluator[size];
    }
  };
}
