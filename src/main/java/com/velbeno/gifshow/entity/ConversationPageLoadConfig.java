/*
 * Holds paging and cache settings for a conversation page. Gson fills it from the JSON keys in the
 * SerializedName annotations, and it moves between Android components as a Parcelable.
 * writeToParcel and ParcelCreator must agree on a fixed sequence of six ints: a leading marker,
 * the enable flag as 0 or 1, then the four counts in declaration order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class ConversationPageLoadConfig implements Parcelable {

  public static final Parcelable.Creator<ConversationPageLoadConfig> CREATOR = new ParcelCreator();

  @SerializedName("enable")
  private boolean enable;

  /**
   * The two page counts are separate settings under the keys page_count and page_count_t. Their
   * defaults of 100 and 30 come from these initializers and apply whenever the no-argument
   * constructor runs, as it does in ParcelCreator before the parcel values overwrite them.
   */
  @SerializedName("page_count")
  private int mPageCount = 100;

  @SerializedName("page_count_t")
  private int pageCount = 30;

  @SerializedName("retain_page_count")
  private int retainPageCount = 12;

  @SerializedName("cache_size")
  private int cacheSize = 1000;

  public final int getCacheSize() {
    return this.cacheSize;
  }

  public final boolean getEnable() {
    return this.enable;
  }

  public final int getMPageCount() {
    return this.mPageCount;
  }

  public final int getPageCount() {
    return this.pageCount;
  }

  public final int getRetainPageCount() {
    return this.retainPageCount;
  }

  public final void setCacheSize(int cacheSize) {
    this.cacheSize = cacheSize;
  }

  public final void setEnable(boolean enable) {
    this.enable = enable;
  }

  public final void setMPageCount(int mPageCount) {
    this.mPageCount = mPageCount;
  }

  public final void setPageCount(int pageCount) {
    this.pageCount = pageCount;
  }

  public final void setRetainPageCount(int retainPageCount) {
    this.retainPageCount = retainPageCount;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The leading 1 carries no setting; createFromParcel reads and discards it before reading the
    // enable flag.
    out.writeInt(1);
    out.writeInt(this.enable ? 1 : 0);
    out.writeInt(this.mPageCount);
    out.writeInt(this.pageCount);
    out.writeInt(this.retainPageCount);
    out.writeInt(this.cacheSize);
  }

  public static final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
      // Reads the ints in the order writeToParcel wrote them, which keeps the parcel position in step.
      parcel.readInt();
      ConversationPageLoadConfig config = new ConversationPageLoadConfig();
      config.setEnable(parcel.readInt() != 0);
      config.setMPageCount(parcel.readInt());
      config.setPageCount(parcel.readInt());
      config.setRetainPageCount(parcel.readInt());
      config.setCacheSize(parcel.readInt());
      return config;
    }

    @Override
    public Object[] newArray(final int size) {
      return new ConversationPageLoadConfig[size];
    }
  }
}
