/*
 * Immutable value carrying an int type and three id strings, passed between components as a
 * Parcelable. equals compares all four fields, with two null strings counting as equal, and
 * hashCode mixes the same four fields. writeToParcel and PhotoTemplateInfoCreator share one
 * layout: type, templateId, photoId, authorId. toString renders the fields in the form
 * PhotoTemplateInfo(type=2, templateId=..., photoId=..., authorId=...).
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import aegon.chrome.base.LogStringBuilder;
import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoTemplateInfo implements Parcelable {
    /**
     * Parcel code looks up this static CREATOR field to rebuild instances; here it is a named
     * nested class rather than an anonymous one.
     */
    public static final Parcelable.Creator<PhotoTemplateInfo> CREATOR = new PhotoTemplateInfoCreator();
    public final int type;
    public final String templateId;
    public final String photoId;
    public final String authorId;

    public PhotoTemplateInfo(int type, String templateId, String photoId, String authorId) {
        this.type = type;
        this.templateId = templateId;
        this.photoId = photoId;
        this.authorId = authorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof PhotoTemplateInfo)) {
            return false;
        }

        if(this.type != ((PhotoTemplateInfo)other).type) {
            return false;
        }

        // areEqual is a null-safe comparison: two nulls match, but a null and a non-null string do
        // not.
        if(!Intrinsics.areEqual(this.templateId, ((PhotoTemplateInfo)other).templateId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.photoId, ((PhotoTemplateInfo)other).photoId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.authorId, ((PhotoTemplateInfo)other).authorId)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // The hash starts from type times 31, so type 2 gives 62. templateId is mixed in through
        // accumulate, then photoId and authorId are added with the 31 multiplier. A null string
        // adds 0.
        int result = this.type * 0x1F;
        int combined = HashCodes.accumulate(this.templateId, result, 0x1F);
        String photoId = this.photoId;
        return (combined + (photoId != null ? photoId.hashCode() : 0)) * 0x1F + (this.authorId != null ? this.authorId.hashCode() : 0);
    }

    public String toString() {
        // The builder starts with the class name and the first label; the last field and the
        // closing parenthesis are added by appendWithSuffix.
        StringBuilder builder = LogStringBuilder.newBuilder("PhotoTemplateInfo(type=");
        builder.append(this.type);
        builder.append(", templateId=");
        builder.append(this.templateId);
        builder.append(", photoId=");
        builder.append(this.photoId);
        builder.append(", authorId=");
        return LogStringBuilder.appendWithSuffix(builder, this.authorId, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeString(this.templateId);
        parcel.writeString(this.photoId);
        parcel.writeString(this.authorId);
    }

    public static final class PhotoTemplateInfoCreator implements Parcelable.Creator<PhotoTemplateInfo> {
        @Override
        public PhotoTemplateInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three readString calls take
            // templateId, photoId and authorId in the order writeToParcel wrote them.
            return new PhotoTemplateInfo(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public PhotoTemplateInfo[] newArray(int size) {
            return new PhotoTemplateInfo[size];
        }
    }

}
