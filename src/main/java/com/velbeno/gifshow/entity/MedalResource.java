/*
 * Describes a medal resource by a nullable Long id, an optional custom text and a primitive long
 * privilege detail type. It moves through JSON by MedalResource$TypeAdapter and between components
 * as a Parcelable. Because the id may be null, its Parcel form carries a presence flag before the
 * value. equals and hashCode cover all three fields.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MedalResource implements Parcelable {
    public static final Parcelable.Creator<MedalResource> CREATOR = new MedalResourceCreator();
    @SerializedName("custom_text")
    public String customText;
    @SerializedName("medal_resource_id")
    public Long medalResourceId;
    @SerializedName("privilege_detail_type")
    public long privilegeDetailType;

    public static final class MedalResourceCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right: first the flag and the optional id, then the
            // text, then the detail type, which is the order writeToParcel uses.
            return new MedalResource(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(), parcel.readLong());
        }

        public Object[] newArray(int i) {
            return new MedalResource[i];
        }
    }

    public MedalResource() {
        // A fresh instance starts with id 0, not null, so a JSON object without medal_resource_id
        // keeps the value 0.
        this.medalResourceId = 0L;
        this.customText = null;
        this.privilegeDetailType = 0L;
    }

    public MedalResource(Long medalResourceId, String customText, long privilegeDetailType) {
        this.medalResourceId = medalResourceId;
        this.customText = customText;
        this.privilegeDetailType = privilegeDetailType;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedalResource)) {
            return false;
        }
        MedalResource medalResource = (MedalResource) obj;
        // The boxed id and the text are compared null-safely, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.medalResourceId, medalResource.medalResourceId) || !Intrinsics.areEqual(this.customText, medalResource.customText) || this.privilegeDetailType != medalResource.privilegeDetailType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long resourceId = this.medalResourceId;
        int i = 0;
        int hashCode = (resourceId == null ? 0 : resourceId.hashCode()) * 31;
        String str = this.customText;
        if (str != null) {
            i = str.hashCode();
        }
        long detailType = this.privilegeDetailType;
        // Example: a null id, a null text and detail type 1 give ((0 + 0) * 31) + 1 = 1, with the
        // long folded as Long.hashCode does.
        return ((hashCode + i) * 31) + (int) (detailType ^ (detailType >>> 32));
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MedalResource(medalResourceId=");
        builder.append(this.medalResourceId);
        builder.append(", customText=");
        builder.append(this.customText);
        builder.append(", privilegeDetailType=");
        return builder.append(this.privilegeDetailType).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Long resourceId = this.medalResourceId;
        // A leading flag tells the reader whether the id is present.
        if (resourceId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The long is written only after flag 1, so the creator reads it only when the flag is
            // nonzero.
            parcel.writeLong(resourceId.longValue());
        }
        parcel.writeString(this.customText);
        parcel.writeLong(this.privilegeDetailType);
    }
}
