/*
 * A value object for an identity resource: a nullable numeric id, custom text, a numeric type and
 * an icon URL. Gson maps it from JSON, it is compared by value, and it passes through a Parcel.
 * equals, hashCode and toString all use the same four fields. The parcel writer and the nested
 * creator must keep the same field order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public final class IdentityResource implements Parcelable {

    @SerializedName("identity_resource_id")
    public Long identityResourceId;

    @SerializedName("custom_text")
    public String customText;

    @SerializedName("identity_type")
    public long identityType;

    @SerializedName("icon_url")
    public String iconUrl;

    public static final Parcelable.Creator<IdentityResource> CREATOR = new IdentityResourceCreator();

    /**
     * Defaults identityResourceId to 0, not null, so a model parsed from JSON that lacks the id
     * key still holds a value.
     */
    public IdentityResource() {
        this.identityResourceId = 0L;
        this.customText = null;
        this.identityType = 0L;
        this.iconUrl = null;
    }

    public IdentityResource(Long identityResourceId, String customText, long identityType, String iconUrl) {
        this.identityResourceId = identityResourceId;
        this.customText = customText;
        this.identityType = identityType;
        this.iconUrl = iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityResource)) {
            return false;
        }
        IdentityResource that = (IdentityResource) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null id
        // matches only a null id.
        if (!Intrinsics.areEqual(this.identityResourceId, that.identityResourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customText, that.customText)) {
            return false;
        }
        if (this.identityType != that.identityType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, that.iconUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long resourceId = this.identityResourceId;
        int result = resourceId == null ? 0 : resourceId.hashCode();
        String text = this.customText;
        // Expands to ((h(id) * 31 + h(text)) * 31 + Long.hashCode(type)) * 31 + h(icon), with null
        // counted as 0. For id 1, text null, type 2 and icon null: (1 * 31 + 0) * 31 = 961, plus 2
        // gives 963, and times 31 gives 29853.
        int hashCode = (java.lang.Long.hashCode(this.identityType) + (((result * 31) + (text == null ? 0 : text.hashCode())) * 31)) * 31;
        String icon = this.iconUrl;
        return hashCode + (icon != null ? icon.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IdentityResource(identityResourceId=");
        sb.append(this.identityResourceId);
        sb.append(", customText=");
        sb.append((Object) this.customText);
        sb.append(", identityType=");
        sb.append(this.identityType);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Long resourceId = this.identityResourceId;
        // A leading 0/1 marks whether the nullable id follows.
        if (resourceId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(resourceId.longValue());
        }
        // The remaining fields follow in a fixed order: customText, identityType, iconUrl.
        out.writeString(this.customText);
        out.writeLong(this.identityType);
        out.writeString(this.iconUrl);
    }

    public static final class IdentityResourceCreator implements Parcelable.Creator<IdentityResource> {
        @Override
        public IdentityResource[] newArray(int size) {
            return new IdentityResource[size];
        }

        @Override
        public IdentityResource createFromParcel(Parcel source) {
            Long resourceId = null;
            // Mirrors the marker written by writeToParcel: a zero means the id was null and no
            // long follows.
            if (source.readInt() != 0) {
                resourceId = Long.valueOf(source.readLong());
            }
            // Java evaluates arguments left to right, so the string, long and string are read in
            // exactly the order writeToParcel wrote them.
            return new IdentityResource(resourceId, source.readString(), source.readLong(), source.readString());
        }
    }
}
