/*
 * A Parcelable hashtag sticker that adds a deep link and sticker text to the fields it inherits
 * from StickerBase.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HashtagSticker extends StickerBase {

    @com.google.gson.annotations.SerializedName("deepLink")
    public String deepLink;

    @com.google.gson.annotations.SerializedName("stickerText")
    public String stickerText;

    public static final Parcelable.Creator<HashtagSticker> CREATOR = new Parcelable.Creator() {
        public HashtagSticker createFromParcel(Parcel source) {
            return new HashtagSticker(source);
        }

        public HashtagSticker[] newArray(int size) {
            return new HashtagSticker[size];
        }
    };

    public HashtagSticker() {}


    public HashtagSticker(Parcel parcel) {
        super(parcel);
        stickerText = parcel.readString();
        deepLink = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the inherited zPosition and position first, then stickerText and deepLink. That
     * matches the order the Parcel constructor reads them after super(parcel) has taken its part,
     * so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zPosition);
        dest.writeParcelable(position, flags);
        dest.writeString(stickerText);
        dest.writeString(deepLink);
    }
}
