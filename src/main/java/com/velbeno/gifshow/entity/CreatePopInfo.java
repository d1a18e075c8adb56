/*
 * Carries the text, colors and media links for a level pop-up. Gson reads it under the keys in the
 * SerializedName annotations, and it moves between Android components as a Parcelable. It behaves
 * as a value type: equals, hashCode and toString each cover all fourteen fields in declaration
 * order, so two instances with the same contents compare equal. writeToParcel and ParcelCreator
 * share one layout: a presence flag for level, then the level, then thirteen strings. A new field
 * must be placed at the same spot in both methods and in the constructor's argument list, which
 * the creator fills by position.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import aegon.chrome.base.LogStringBuilder;
public final class CreatePopInfo implements Parcelable {

  public static final Parcelable.Creator<CreatePopInfo> CREATOR = new ParcelCreator();

  /**
   * Boxed so it can be null; the parcel layout uses a presence flag to keep that distinction.
   */
  @SerializedName("level")
  private Integer level;

  @SerializedName("pLevelVideoUrl")
  private String profileVideoUrl;

  @SerializedName("productVideoUrl")
  private String productVideoUrl;

  @SerializedName("levelIconUrl")
  private String iconUrl;

  @SerializedName("logoUrl")
  private String logoUrl;

  @SerializedName("levelDesc")
  private String levelDesc;

  /**
   * Final, so within this class it is assigned only by the constructor.
   */
  @SerializedName("levelSystemUpgradeDesc")
  private final String levelSystemDesc;

  @SerializedName("shareLevelButtonBackgroundColor")
  private String buttonColor;

  @SerializedName("userNameColor")
  private String userNameColor;

  @SerializedName("contentTextColor")
  private String contentTextColor;

  @SerializedName("closeTextColor")
  private String closeTextColor;

  @SerializedName("upgradeTextColor")
  private String upgradeTextColor;

  @SerializedName("checkLevelUrl")
  private String checkLevelUrl;

  @SerializedName("levelNumIconUrl")
  private String levelNumUrl;

  /**
   * Defaults level to 0 rather than null and every string to null, so a default instance writes a
   * presence flag of 1 to the parcel.
   */
  public CreatePopInfo() {
    this(Integer.valueOf(0), null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  /**
   * Arguments follow field declaration order, which ParcelCreator relies on because it passes its
   * reads by position.
   */
  public CreatePopInfo(final Integer level, final String profileVideoUrl, final String productVideoUrl, final String iconUrl, final String logoUrl,
      final String levelDesc, final String levelSystemDesc, final String buttonColor, final String userNameColor, final String contentTextColor,
      final String closeTextColor, final String upgradeTextColor, final String checkLevelUrl, final String levelNumUrl) {
    this.level = level;
    this.profileVideoUrl = profileVideoUrl;
    this.productVideoUrl = productVideoUrl;
    this.iconUrl = iconUrl;
    this.logoUrl = logoUrl;
    this.levelDesc = levelDesc;
    this.levelSystemDesc = levelSystemDesc;
    this.buttonColor = buttonColor;
    this.userNameColor = userNameColor;
    this.contentTextColor = contentTextColor;
    this.closeTextColor = closeTextColor;
    this.upgradeTextColor = upgradeTextColor;
    this.checkLevelUrl = checkLevelUrl;
    this.levelNumUrl = levelNumUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Any object that is not a CreatePopInfo, including null, is unequal.
    if (!(o instanceof CreatePopInfo)) {
      return false;
    }
    final CreatePopInfo info = (CreatePopInfo) o;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null field
    // matches only a null field on the other side.
    if (!Intrinsics.areEqual(this.level, info.level)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.profileVideoUrl, info.profileVideoUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.productVideoUrl, info.productVideoUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.iconUrl, info.iconUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.logoUrl, info.logoUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.levelDesc, info.levelDesc)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.levelSystemDesc, info.levelSystemDesc)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.buttonColor, info.buttonColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.userNameColor, info.userNameColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.contentTextColor, info.contentTextColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.closeTextColor, info.closeTextColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.upgradeTextColor, info.upgradeTextColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.checkLevelUrl, info.checkLevelUrl)) {
      return false;
    }
    return Intrinsics.areEqual(this.levelNumUrl, info.levelNumUrl);
  }

  @Override
  public int hashCode() {
    // Each null field contributes 0, and the null checks keep the computation free of
    // NullPointerException.
    final int levelHash = this.level == null ? 0 : this.level.hashCode();
    final String profileVideoUrl = this.profileVideoUrl;
    final int profileHash = profileVideoUrl == null ? 0 : profileVideoUrl.hashCode();
    final String productVideoUrl = this.productVideoUrl;
    final int productHash = productVideoUrl == null ? 0 : productVideoUrl.hashCode();
    final String iconUrl = this.iconUrl;
    final int iconHash = iconUrl == null ? 0 : iconUrl.hashCode();
    final String logoUrl = this.logoUrl;
    final int logoHash = logoUrl == null ? 0 : logoUrl.hashCode();
    final String levelDesc = this.levelDesc;
    final int levelDescHash = levelDesc == null ? 0 : levelDesc.hashCode();
    final String levelSystemDesc = this.levelSystemDesc;
    final int levelSystemDescHash = levelSystemDesc == null ? 0 : levelSystemDesc.hashCode();
    final String buttonColor = this.buttonColor;
    final int buttonColorHash = buttonColor == null ? 0 : buttonColor.hashCode();
    final String userNameColor = this.userNameColor;
    final int userNameColorHash = userNameColor == null ? 0 : userNameColor.hashCode();
    final String contentTextColor = this.contentTextColor;
    final int contentTextColorHash = contentTextColor == null ? 0 : contentTextColor.hashCode();
    final String closeTextColor = this.closeTextColor;
    final int closeTextColorHash = closeTextColor == null ? 0 : closeTextColor.hashCode();
    final String upgradeTextColor = this.upgradeTextColor;
    final int upgradeTextColorHash = upgradeTextColor == null ? 0 : upgradeTextColor.hashCode();
    final String checkLevelUrl = this.checkLevelUrl;
    final int checkLevelUrlHash = checkLevelUrl == null ? 0 : checkLevelUrl.hashCode();
    final String levelNumUrl = this.levelNumUrl;
    // Folds the field hashes with a multiplier of 31, in the same field order that equals
    // compares. With every field null the result is 0. With only level set to 1 the result is 31
    // to the 13th power, which overflows and wraps in int arithmetic.
    return (((((((((((((((((((((((((levelHash * 31) + profileHash) * 31) + productHash) * 31) + iconHash) * 31) + logoHash) * 31) + levelDescHash) * 31) + levelSystemDescHash) * 31) + buttonColorHash) * 31) + userNameColorHash) * 31) + contentTextColorHash) * 31) + closeTextColorHash) * 31) + upgradeTextColorHash) * 31) + checkLevelUrlHash) * 31) + (levelNumUrl != null ? levelNumUrl.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Produces CreatePopInfo(level=..., ...) with the fields in declaration order. The builder,
    // the last field and the closing parenthesis are handed to LogStringBuilder.appendWithSuffix.
    return LogStringBuilder.appendWithSuffix(new StringBuilder("CreatePopInfo(level=").append(this.level)
        .append(", profileVideoUrl=").append(this.profileVideoUrl).append(", productVideoUrl=")
        .append(this.productVideoUrl).append(", iconUrl=").append(this.iconUrl).append(", logoUrl=").append(this.logoUrl)
        .append(", levelDesc=").append(this.levelDesc).append(", levelSystemDesc=").append(this.levelSystemDesc)
        .append(", buttonColor=").append(this.buttonColor).append(", userNameColor=").append(this.userNameColor)
        .append(", contentTextColor=").append(this.contentTextColor).append(", closeTextColor=")
        .append(this.closeTextColor).append(", upgradeTextColor=").append(this.upgradeTextColor)
        .append(", checkLevelUrl=").append(this.checkLevelUrl).append(", levelNumUrl="), this.levelNumUrl, ')');
  }

  @Override
  public void writeToParcel(final Parcel out, final int flags) {
    // A null level writes only a 0 flag. Otherwise a 1 flag comes before the unboxed value, so the
    // unboxing never sees null.
    if (this.level == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.level);
    }
    // writeString accepts null and readString returns it, so null strings survive the round trip.
    out.writeString(this.profileVideoUrl);
    out.writeString(this.productVideoUrl);
    out.writeString(this.iconUrl);
    out.writeString(this.logoUrl);
    out.writeString(this.levelDesc);
    out.writeString(this.levelSystemDesc);
    out.writeString(this.buttonColor);
    out.writeString(this.userNameColor);
    out.writeString(this.contentTextColor);
    out.writeString(this.closeTextColor);
    out.writeString(this.upgradeTextColor);
    out.writeString(this.checkLevelUrl);
    out.writeString(this.levelNumUrl);
  }

  public static final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel in) {
      // Java evaluates arguments left to right, so the flag is read first, then the level only
      // when the flag is nonzero, then the strings in the order writeToParcel wrote them. A flag
      // of 0 yields null and skips the level read.
      return new CreatePopInfo(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString());
    }

    @Override
    public Object[] newArray(final int size) {
      return new CreatePopInfo[size];
    }
  }
}
