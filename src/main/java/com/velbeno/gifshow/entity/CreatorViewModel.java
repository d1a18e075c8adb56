/*
 * Holds the icon links and deep link for a creator, under the same JSON keys that
 * CreatorViewModel$TypeAdapter uses. It moves between Android components as a Parcelable through
 * CREATOR, which delegates to the Parcel constructor.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class CreatorViewModel implements Parcelable {
    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("shortIconUrl")
    public String mShortIconUrl;

    @SerializedName("deepLink")
    public String deepLink;

    /**
     * Leaves all three fields null; CreatorViewModel$TypeAdapter.createModel calls it before
     * parsing.
     */
    public CreatorViewModel() {}

    /**
     * Parcel order is iconUrl, then deepLink, then mShortIconUrl, matching writeToParcel. A field added to one side
     * must go in the other at the same position.
     */
    public CreatorViewModel(Parcel in) {
        iconUrl = in.readString();
        deepLink = in.readString();
        mShortIconUrl = in.readString();
    }

    public static final Creator<CreatorViewModel> CREATOR = new Creator<CreatorViewModel>() {
        @Override
        public CreatorViewModel createFromParcel(Parcel in) {
            return new CreatorViewModel(in);
        }

        @Override
        public CreatorViewModel[] newArray(int size) {
            return new CreatorViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, and Parcel keeps a null through writeString and readString.
        dest.writeString(iconUrl);
        dest.writeString(deepLink);
        dest.writeString(mShortIconUrl);
    }
}
