/*
 * Holds a fan group's level, optional resource id and custom text, mapped from JSON keys by Gson
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on one order: the level int, a presence flag with a long for
 * the id, then the text string. equals and hashCode cover all three fields, with null-safe checks
 * for the id and the text.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import aegon.chrome.base.LogStringBuilder;
public final class FansGroupResource implements Parcelable {
    public static final Parcelable.Creator<FansGroupResource> CREATOR = new Creator();
    @SerializedName("custom_text")
    public String customText;
    @SerializedName("fans_group_level")
    public int fansGroupLevel;
    @SerializedName("fans_group_resource_id")
    public Long fansGroupResourceId;

    public static final class Creator implements Parcelable.Creator<FansGroupResource> {
        @Override
        public final FansGroupResource createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, which matches the write order. First the
            // level is read, then a flag where 0 means the id was null. The long is read only when
            // the flag is nonzero, and the text is read last.
            return new FansGroupResource(parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString());
        }

        @Override
        public final FansGroupResource[] newArray(int size) {
            return new FansGroupResource[size];
        }
    }

    public FansGroupResource() {
        // The default resource id is 0, not null, so a default instance is not equal to one built
        // with a null id.
        this(0, 0L, null);
    }

    public FansGroupResource(int fansGroupLevel, Long fansGroupResourceId, String customText) {
        this.fansGroupLevel = fansGroupLevel;
        this.fansGroupResourceId = fansGroupResourceId;
        this.customText = customText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FansGroupResource)) {
            return false;
        }
        FansGroupResource other = (FansGroupResource) obj;
        if (this.fansGroupLevel != other.fansGroupLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fansGroupResourceId, other.fansGroupResourceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.customText, other.customText);
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 mix, with a null id or null text adding 0. For example,
        // level 2 with a null id and null text gives (2 * 31 + 0) * 31 + 0 = 1922.
        int result = this.fansGroupLevel * 31;
        Long resourceId = this.fansGroupResourceId;
        int hash = (result + (resourceId == null ? 0 : resourceId.hashCode())) * 31;
        String text = this.customText;
        return hash + (text != null ? text.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FansGroupResource(fansGroupLevel=");
        builder.append(this.fansGroupLevel);
        builder.append(", fansGroupResourceId=");
        builder.append(this.fansGroupResourceId);
        builder.append(", customText=");
        return LogStringBuilder.appendWithSuffix(builder, this.customText, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.fansGroupLevel);
        Long resourceId = this.fansGroupResourceId;
        // Parcel.writeLong cannot carry null, so the boxed id is preceded by a 0 or 1 flag that
        // createFromParcel checks before it reads a long.
        if (resourceId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(resourceId.longValue());
        }
        parcel.writeString(this.customText);
    }
}
