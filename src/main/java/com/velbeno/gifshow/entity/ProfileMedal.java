/*
 * Holds a profile medal's icon, text, link and loginRequired flag, with the JSON keys icon, text,
 * link and loginRequired. As a Parcelable, its Parcel constructor reads the three strings in the
 * same order writeToParcel writes them, so the two orders must stay identical.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ProfileMedal implements Parcelable {


  /**
   * Android looks up this CREATOR by name to rebuild medals from a Parcel.
   */
  public static final Parcelable.Creator<ProfileMedal> CREATOR =
      new Parcelable.Creator<ProfileMedal>() {
        @Override
        public ProfileMedal createFromParcel(Parcel source) {
          return new ProfileMedal(source);
        }

        @Override
        public ProfileMedal[] newArray(int size) {
          return new ProfileMedal[size];
        }
      };
  @SerializedName("icon")
  public String iconUrl;
  @SerializedName("text")
  public String text;
  @SerializedName("link")
  public String linkUrl;
  @SerializedName("loginRequired")
  public boolean loginRequired;

  public ProfileMedal() {
  }

  public ProfileMedal(Parcel in) {
    this.iconUrl = in.readString();
    this.text = in.readString();
    this.linkUrl = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.iconUrl);
    dest.writeString(this.text);
    dest.writeString(this.linkUrl);
  }
}
