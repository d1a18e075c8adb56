/*
 * Holds one questionnaire page as read from JSON by Gson key names, and carries it between Android
 * components through a Parcel. The fields are final and set only by the constructor, which the
 * nested creator also calls, so writeToParcel and createFromParcel must keep the same field order
 * and encoding. equals and hashCode cover all ten fields, while toString prints only the first
 * five.
 */
package com.velbeno.gifshow.model.response.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.connection.Intrinsics;

/**
 * 问卷详细的信息
 */
public final class SatisfyPageInfo implements Parcelable {


  @SerializedName("pageId")
  private final String pageId;

  @SerializedName("title")
  private final String title;

  @SerializedName("buttons")
  private final List<SatisfyButtonInfo> buttons;

  @SerializedName("notice")
  private final String notice;

  @SerializedName("pageStyle")
  private final String pageStyle;

  @SerializedName("subTitle")
  private final String subTitle;

  @SerializedName("multipleChoice")
  private final boolean multipleChoice;

  @SerializedName("buttonText")
  private final String buttonText;

  @SerializedName("clickButtonText")
  private final String clickButtonText;

  /**
   * The JSON key "toast" maps to the field popup, so renaming the field does not change the key
   * Gson reads.
   */
  @SerializedName("toast")
  private final String popup;

  @Override
  public String toString() {
    return "pageId: " + pageId + ", title: " + title + ", buttons: " + buttons + ", notice: "
        + notice + ", pageStyle: " + pageStyle;
  }

  /**
   * The parameter order is the order createFromParcel passes values in; swapping two String
   * parameters still compiles but silently mixes up fields.
   */
  public SatisfyPageInfo(String pageId, String title, List<SatisfyButtonInfo> buttons,
      String notice, String pageStyle, String subTitle, boolean multipleChoice, String buttonText,
      String clickButtonText,
      String popup) {
    this.pageId = pageId;
    this.title = title;
    this.buttons = buttons;
    this.notice = notice;
    this.pageStyle = pageStyle;
    this.subTitle = subTitle;
    this.multipleChoice = multipleChoice;
    this.buttonText = buttonText;
    this.clickButtonText = clickButtonText;
    this.popup = popup;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SatisfyPageInfo)) {
      return false;
    }
    SatisfyPageInfo satisfyPageInfo = (SatisfyPageInfo) other;
    if (!Intrinsics.areEqual(this.pageId, satisfyPageInfo.pageId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, satisfyPageInfo.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.buttons, satisfyPageInfo.buttons)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.notice, satisfyPageInfo.notice)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.pageStyle, satisfyPageInfo.pageStyle)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.subTitle, satisfyPageInfo.subTitle)) {
      return false;
    }
    if (this.multipleChoice != satisfyPageInfo.multipleChoice) {
      return false;
    }
    if (!Intrinsics.areEqual(this.buttonText, satisfyPageInfo.buttonText)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.clickButtonText, satisfyPageInfo.clickButtonText)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.popup, satisfyPageInfo.popup)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field's hash is added and the sum multiplied by 31, except the last, which is only
    // added, and int overflow wraps. Example: with every reference field null and multipleChoice
    // true, the steps give 0 until (0+1)*31 = 31, then 961, then 29791, and popup adds 0, so the
    // hash is 29791.
    int result = 0;
    result = (result + (pageId == null ? 0 : pageId.hashCode())) * 31;
    result = (result + (title == null ? 0 : title.hashCode())) * 31;
    result = (result + (buttons == null ? 0 : buttons.hashCode())) * 31;
    result = (result + (notice == null ? 0 : notice.hashCode())) * 31;
    result = (result + (pageStyle == null ? 0 : pageStyle.hashCode())) * 31;
    result = (result + (subTitle == null ? 0 : subTitle.hashCode())) * 31;
    result = (result + (multipleChoice ? 1 : 0)) * 31;
    result = (result + (buttonText == null ? 0 : buttonText.hashCode())) * 31;
    result = (result + (clickButtonText == null ? 0 : clickButtonText.hashCode())) * 31;
    result = result + (popup == null ? 0 : popup.hashCode());
    return result;
  }

  public static final Parcelable.Creator<SatisfyPageInfo> CREATOR = new ParcelCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.pageId);
    dest.writeString(this.title);
    // A null list is written as a 0 flag with no size, and a present list as 1, then its size,
    // then each item. An empty list writes 1 and 0, so it reads back as an empty list, not null. A
    // null element would throw when its writeToParcel is called.
    if (this.buttons == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      dest.writeInt(this.buttons.size());
      for (SatisfyButtonInfo satisfyButtonInfo : this.buttons) {
        satisfyButtonInfo.writeToParcel(dest, flags);
      }
    }
    dest.writeString(this.notice);
    dest.writeString(this.pageStyle);
    dest.writeString(this.subTitle);
    // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
    dest.writeInt(this.multipleChoice ? 1 : 0);
    dest.writeString(this.buttonText);
    dest.writeString(this.clickButtonText);
    dest.writeString(this.popup);
  }

  public static final class ParcelCreator implements Parcelable.Creator<SatisfyPageInfo> {

    @Override
    public SatisfyPageInfo createFromParcel(Parcel source) {
      String string0 = source.readString();
      String string1 = source.readString();
      List arrayList = null;
      // This flag mirrors the 0/1 written before the list; on 0 no size is read and buttons stays
      // null.
      int size1 = source.readInt();
      if (size1 != 0) {
        int size2 = source.readInt();
        arrayList = new ArrayList(size2);

        for (int i = 0; i != size2; i++) {
          // Each item is read by SatisfyButtonInfo's own creator, so its layout must match
          // SatisfyButtonInfo.writeToParcel for the fields after the list to line up.
          SatisfyButtonInfo satisfyButtonInfo = SatisfyButtonInfo.CREATOR.createFromParcel(source);
          arrayList.add(satisfyButtonInfo);
        }
      }
      String string2 = source.readString();
      String string3 = source.readString();
      String string4 = source.readString();
      boolean multipleChoice = source.readInt() != 0;
      String string5 = source.readString();
      String string6 = source.readString();
      String string7 = source.readString();
      return new SatisfyPageInfo(string0, string1, arrayList, string2, string3, string4,
          multipleChoice, string5, string6, string7);
    }

    @Override
    public SatisfyPageInfo[] newArray(int size) {
      return new SatisfyPageInfo[size];
    }
  }
}
