/*
 * Bundles an anchor tag, a background and a medal list that Gson fills from the names anchorTag,
 * background and medalWall. The medal list starts as an empty ArrayList, so an instance made
 * without JSON still has a list to iterate. Its parcel form is a single int 1, and
 * createFromParcel returns a new instance with a null tag, a null background and an empty list.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ProfileEgyPrivilege implements Parcelable {
    public static final Parcelable.Creator<ProfileEgyPrivilege> CREATOR = new Creator();
    @SerializedName("anchorTag")
    public ProfileAuthorTag mAnchorTag;
    @SerializedName("background")
    public ProfileBg mBackground;
    @SerializedName("medalWall")
    public List<? extends ProfileMedal> mMedalWall = new ArrayList();

    public static final class Creator implements Parcelable.Creator<ProfileEgyPrivilege> {
        @Override
        public ProfileEgyPrivilege createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new ProfileEgyPrivilege();
        }

        @Override
        public ProfileEgyPrivilege[] newArray(int i) {
            return new ProfileEgyPrivilege[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
