/*
 * Identifies a live-stream tag by its type name, with a localized name and guide tips carried
 * alongside. It can be parceled, Java-serialized, or read from JSON, where the type comes from the
 * "name" key. Equality and hash code use tagType alone, so two tags with the same type but
 * different display text compare equal and land in the same hash bucket.
 */
package com.velbeno.gifshow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LiveTag implements Parcelable, Serializable {
    public static final Parcelable.Creator<LiveTag> CREATOR = new Parcelable.Creator<LiveTag>() {
        @Override // android.os.Parcelable.Creator
        public LiveTag createFromParcel(Parcel in) {
            return new LiveTag(in);
        }

        @Override // android.os.Parcelable.Creator
        public LiveTag[] newArray(int size) {
            return new LiveTag[size];
        }
    };
    @SerializedName("guideTips")
    public String mGuideTips;
    @SerializedName("localizedName")
    public String mLocalizedName;
    /**
     * Despite its name, this field is bound to the JSON key "name".
     */
    @SerializedName("name")
    public String tagType;

    public LiveTag() {
    }

    public LiveTag(Parcel in) {
        this.tagType = in.readString();
        this.mLocalizedName = in.readString();
        this.mGuideTips = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain LiveTag.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveTag liveTag = (LiveTag) o;
        return Objects.equals(this.tagType, liveTag.tagType);
    }

    /**
     * Null-tolerant comparison: two nulls are equal, a null first argument with a non-null second
     * is unequal, and otherwise the instance equals decides, which returns false when the second
     * argument is null.
     */
    public static boolean equals(LiveTag tag1, LiveTag tag2) {
        if (tag1 == null && tag2 == null) {
            return true;
        }
        if (tag1 == null) {
            return false;
        }
        return tag1.equals(tag2);
    }

    @Override
    public int hashCode() {
        // Hashes only tagType, to stay consistent with equals.
        return Objects.hash(this.tagType);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The order tagType, localized name, guide tips must match the Parcel constructor.
        dest.writeString(this.tagType);
        dest.writeString(this.mLocalizedName);
        dest.writeString(this.mGuideTips);
    }

    public LiveTag(String tagType, String localizedName, String guideTips) {
        this.tagType = tagType;
        this.mLocalizedName = localizedName;
        this.mGuideTips = guideTips;
    }
}
