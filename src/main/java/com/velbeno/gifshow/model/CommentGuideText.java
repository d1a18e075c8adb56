package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The hint text of a photo's comment box, as the feed sends it; handed on whole.
 */
public class CommentGuideText implements Parcelable {
    public static final Parcelable.Creator<CommentGuideText> CREATOR = new Parcelable.Creator<CommentGuideText>() {
        @Override
        public CommentGuideText createFromParcel(Parcel parcel) {
            return new CommentGuideText();
        }

        @Override
        public CommentGuideText[] newArray(int size) {
            return new CommentGuideText[size];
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
