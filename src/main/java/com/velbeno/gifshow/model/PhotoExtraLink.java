/*
 * A link with a title, a URL and a list of icon CDN URLs, read from JSON through its serialized
 * names and passed between Android components as a Parcelable. Equality and hashing depend on the
 * URL alone.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhotoExtraLink implements Parcelable {

    @SerializedName("title")
    public String mTitle;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("icon")
    public List<CDNUrl> mIcon = new ArrayList<>();

    /**
     * Reads title, URL, then the icon list, the same order writeToParcel writes them; changing one
     * order without the other misaligns the fields.
     */
    public PhotoExtraLink(Parcel in) {
        mTitle = in.readString();
        mUrl = in.readString();
        mIcon = in.createTypedArrayList(CDNUrl.CREATOR);
    }

    public static final Creator<PhotoExtraLink> CREATOR = new Creator<PhotoExtraLink>() {
        @Override
        public PhotoExtraLink createFromParcel(Parcel in) {
            return new PhotoExtraLink(in);
        }

        @Override
        public PhotoExtraLink[] newArray(int size) {
            return new PhotoExtraLink[size];
        }
    };

    public PhotoExtraLink() {
    }

    /**
     * Two links with the same URL are equal even when their titles or icons differ, and two null
     * URLs count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoExtraLink)) {
            return false;
        }
        String otherUrl = ((PhotoExtraLink) obj).mUrl;
        return mUrl == null ? otherUrl == null : mUrl.equals(otherUrl);
    }

    @Override
    public int hashCode() {
        // A null URL hashes to 0, which keeps hashing consistent with the null case in equals.
        return mUrl == null ? 0 : mUrl.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mUrl);
        dest.writeTypedList(mIcon);
    }
}
