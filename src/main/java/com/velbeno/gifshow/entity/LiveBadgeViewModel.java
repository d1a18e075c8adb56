/*
 * A badge model holding an icon URL and a deep link, read from JSON by key and carried through an
 * Android Parcel in iconUrl, deepLink order. The static needShow decides from the icon URL alone
 * whether a model is worth displaying.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.utility.TextUtils;
import com.google.gson.annotations.SerializedName;

public class LiveBadgeViewModel implements Parcelable {
    public static final Parcelable.Creator<LiveBadgeViewModel> CREATOR = new Parcelable.Creator<LiveBadgeViewModel>() {
        @Override // android.os.Parcelable.Creator
        public LiveBadgeViewModel createFromParcel(Parcel source) {
            return new LiveBadgeViewModel(source);
        }

        @Override // android.os.Parcelable.Creator
        public LiveBadgeViewModel[] newArray(int size) {
            return new LiveBadgeViewModel[size];
        }
    };
    @SerializedName("deepLink")
    public String mDeepLink;
    @SerializedName("iconUrl")
    public String mIconUrl;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Returns false for a null model or when TextUtils.isEmpty reports the icon URL empty.
     * mDeepLink is not checked, so a model with an icon but no link still returns true.
     */
    public static boolean needShow(LiveBadgeViewModel model) {
        return (model == null || TextUtils.isEmpty(model.mIconUrl)) ? false : true;
    }

    /**
     * Writes iconUrl before deepLink, the same order the Parcel constructor reads them back.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mIconUrl);
        dest.writeString(this.mDeepLink);
    }

    public LiveBadgeViewModel() {
    }

    public LiveBadgeViewModel(Parcel in) {
        this.mIconUrl = in.readString();
        this.mDeepLink = in.readString();
    }
}
