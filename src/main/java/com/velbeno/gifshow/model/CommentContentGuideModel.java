/*
 * Makes CommentContentGuideModel passable through an Android Parcel, though the parcel carries no
 * data in either direction.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Suggested comment contents for a photo, as the feed sends them; handed on whole.
 */
public class CommentContentGuideModel implements Parcelable {
    public static final Parcelable.Creator<CommentContentGuideModel> CREATOR = new Parcelable.Creator<CommentContentGuideModel>() {
        @Override
        public CommentContentGuideModel createFromParcel(Parcel parcel) {
            // Nothing is read back, so every instance made from a parcel is a fresh empty model.
            return new CommentContentGuideModel();
        }

        @Override
        public CommentContentGuideModel[] newArray(int size) {
            return new CommentContentGuideModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
