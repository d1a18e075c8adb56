/*
 * Holds the data for one profile entry point and gives it two forms. The SerializedName keys
 * define its JSON form, and the Parcelable implementation carries it between Android components.
 * The Parcel constructor reads values in exactly the order writeToParcel writes them, so the two
 * must be edited together.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ProfileEntrance implements Parcelable {


  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
   */
  public static final Creator<ProfileEntrance> CREATOR =
      new Creator<ProfileEntrance>() {
        @Override
        public ProfileEntrance createFromParcel(Parcel source) {
          return new ProfileEntrance(source);
        }

        @Override
        public ProfileEntrance[] newArray(int size) {
          return new ProfileEntrance[size];
        }
      };
  @SerializedName("iconUrl")
  public String iconUrl;
  @SerializedName("text")
  public String text;
  @SerializedName("linkUrl")
  public String linkUrl;
  @SerializedName("unReadCnt")
  public int unReadCnt;
  @SerializedName("showReadDot")
  public boolean showReadDot;

  @SerializedName("loggerTag")
  public String	loggerTag;

  @SerializedName("priority")
  public String priority;

  @SerializedName("name")
  public String name;

  @SerializedName("textNotice")
  public String mTextNotice;

  /**
   * Both fields are transient, so Gson-based serialization skips them, and neither is parceled;
   * they start as false after any deserialization.
   */
  public transient boolean hasShowed;
  public transient boolean hasClicked;

  public ProfileEntrance() {
  }

  public ProfileEntrance(Parcel in) {
    this.iconUrl = in.readString();
    this.text = in.readString();
    this.linkUrl = in.readString();
    this.unReadCnt = in.readInt();
    // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads back
    // as true.
    this.showReadDot = in.readByte() != 0;
    this.loggerTag = in.readString();
    this.name = in.readString();
    this.mTextNotice = in.readString();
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
    dest.writeInt(this.unReadCnt);
    dest.writeByte(this.showReadDot ? (byte) 1 : (byte) 0);
    dest.writeString(this.loggerTag);
    dest.writeString(this.name);
    dest.writeString(this.mTextNotice);
  }
}
