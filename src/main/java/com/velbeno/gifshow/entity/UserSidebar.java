/*
 * Pairs one outside item with a list of inside items, filled by Gson from the "outside" and
 * "inside" keys, and parcels them by writing the single item before the list, the order in which
 * the Parcel constructor reads them.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSidebar implements Parcelable {
    @SerializedName("outside")
    public UserSideItem mOutside;

    @SerializedName("inside")
    public List<UserSideItem> mInside;

    public UserSidebar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mOutside, flags);
        // writeTypedList stores no class names, so reading needs UserSideItem.CREATOR to rebuild
        // each element; a null list comes back as null.
        dest.writeTypedList(this.mInside);
    }

    public UserSidebar(Parcel in) {
        this.mOutside = in.readParcelable(UserSideItem.class.getClassLoader());
        this.mInside = in.createTypedArrayList(UserSideItem.CREATOR);
    }

    public static final Creator<UserSidebar> CREATOR = new Creator<UserSidebar>() {
        @Override
        public UserSidebar createFromParcel(Parcel source) {
            return new UserSidebar(source);
        }

        @Override
        public UserSidebar[] newArray(int size) {
            return new UserSidebar[size];
        }
    };
}
