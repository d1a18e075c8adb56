/*
 * Carries the settings for a profile evaluation feature: an enable flag and three integer limits.
 * The field initializers supply the defaults 3, 30 and 3, so those values hold when a JSON key is
 * absent. The accessors are plain getters and setters. An instance rebuilt from a Parcel always
 * has those initializer defaults and enable false, whatever the written instance held.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class ProfileEvaluationConfig implements Parcelable {
  @SerializedName("enable")
  private boolean enable;

  @SerializedName("profile_vv_num")
  private int profileVvNum = 3;

  @SerializedName("cache_duration")
  private int cacheDuration = 30;

  @SerializedName("show_num_per_day")
  private int showNumPerDay = 3;

  public final int getCacheDuration() {
    return cacheDuration;
  }

  public final boolean getEnable() {
    return enable;
  }

  public final int getProfileVvNum() {
    return profileVvNum;
  }

  public final int getShowNumPerDay() {
    return showNumPerDay;
  }

  public final void setCacheDuration(int cacheDuration) {
    this.cacheDuration = cacheDuration;
  }

  public final void setEnable(boolean enable) {
    this.enable = enable;
  }

  public final void setProfileVvNum(int profileVvNum) {
    this.profileVvNum = profileVvNum;
  }

  public final void setShowNumPerDay(int showNumPerDay) {
    this.showNumPerDay = showNumPerDay;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Only a marker is written; the fields themselves are not parceled.
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(1);
  }

  public static final class ParcelCreator implements Parcelable.Creator<ProfileEvaluationConfig> {
    @Override
    public ProfileEvaluationConfig createFromParcel(Parcel in) {
      // Reading the marker int moves the Parcel's position past what writeToParcel wrote, which
      // keeps any following data aligned.
      in.readInt();
      return new ProfileEvaluationConfig();
    }

    @Override
    public ProfileEvaluationConfig[] newArray(int size) {
      return new ProfileEvaluationConfig[size];
    }
  }

  /**
   * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel.
   */
  public static final Parcelable.Creator<ProfileEvaluationConfig> CREATOR =
      new ParcelCreator();
}
