/*
 * Describes why a user is recommended: a reason text, a style type, a list of user avatars and a
 * "more" string. The JSON keys come from SerializedName, and the Parcelable form writes reason,
 * styleType, the avatar list and more, in that order. The Parcel constructor must read in that
 * same sequence.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PymkRecoReason implements Parcelable {


  public static final Parcelable.Creator<PymkRecoReason> CREATOR =
      new Parcelable.Creator<PymkRecoReason>() {
        @Override
        public PymkRecoReason createFromParcel(Parcel source) {
          return new PymkRecoReason(source);
        }

        @Override
        public PymkRecoReason[] newArray(int size) {
          return new PymkRecoReason[size];
        }
      };
  /**
   * The list starts empty when the no-arg constructor runs, but JSON parsing or parceling can
   * replace it.
   */
  @SerializedName("userBriefs")
  public List<UserAvatar> mUsersBrief = new ArrayList<>();
  @SerializedName("reason")
  public String mReason;
  @SerializedName("styleType")
  public int mStyleType;
  @SerializedName("more")
  public String mMore;

  public PymkRecoReason() {
  }

  public PymkRecoReason(Parcel in) {
    this.mReason = in.readString();
    this.mStyleType = in.readInt();
    // Each UserAvatar is rebuilt by its own CREATOR, and this read must sit between the int and
    // the last string to mirror writeToParcel.
    this.mUsersBrief = in.createTypedArrayList(UserAvatar.CREATOR);
    this.mMore = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.mReason);
    dest.writeInt(this.mStyleType);
    dest.writeTypedList(this.mUsersBrief);
    dest.writeString(this.mMore);
  }
}
