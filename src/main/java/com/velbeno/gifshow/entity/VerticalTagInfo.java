/*
 * Parcelable, Gson-mapped pair of a tag name and an icon URL string. The parcel form is the name
 * followed by the icon URL, and the Parcel constructor reads them back in that order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class VerticalTagInfo implements Parcelable {
    public static final Parcelable.Creator<VerticalTagInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel in) {
            return new VerticalTagInfo(in);
        }

        public Object[] newArray(int size) {
            return new VerticalTagInfo[size];
        }
    };
    @SerializedName("icon")
    public String mIconUrl;
    @SerializedName("name")
    public String mName;

    public VerticalTagInfo() {
    }

    /**
     * Must read in the order writeToParcel writes: the name first, then the icon URL.
     */
    public VerticalTagInfo(Parcel in) {
        this.mName = in.readString();
        this.mIconUrl = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mIconUrl);
    }

    public int describeContents() {
        return 0;
    }
}
