package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of a sticker placed on a photo: its z order and its position, which a sticker parcels
 * ahead of its own fields.
 */
public abstract class StickerBase implements Parcelable {
    public int zPosition;
    public Parcelable position;

    public StickerBase() {
    }

    public StickerBase(Parcel parcel) {
        zPosition = parcel.readInt();
        position = parcel.readParcelable(StickerBase.class.getClassLoader());
    }
}
