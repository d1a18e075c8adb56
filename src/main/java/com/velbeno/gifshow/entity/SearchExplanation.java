/*
 * Carries no data of its own: it parcels to nothing and is rebuilt empty.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a search result was shown, as the server sends it; handed on whole.
 */
public class SearchExplanation implements Parcelable {
    /**
     * createFromParcel reads no bytes and returns a fresh empty instance, matching writeToParcel.
     */
    public static final Parcelable.Creator<SearchExplanation> CREATOR = new Parcelable.Creator<SearchExplanation>() {
        @Override
        public SearchExplanation createFromParcel(Parcel parcel) {
            return new SearchExplanation();
        }

        @Override
        public SearchExplanation[] newArray(int size) {
            return new SearchExplanation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the parcel position stays where the caller left it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
