/*
 * Pairs a long resource id with a renderEnterUser flag and carries them through JSON and Parcels.
 * writeToParcel stores the boolean as the int 1 or 0 after the long. The creator reads the long
 * first, then treats any nonzero int as true.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MagicEnterRoomResource implements Parcelable {
    public static final Parcelable.Creator<MagicEnterRoomResource> CREATOR = new MagicEnterRoomResourceCreator();
    @SerializedName("magicResourceId")
    public long magicResourceId;
    @SerializedName("renderEnterUser")
    public boolean renderEnterUser;

    public static final class MagicEnterRoomResourceCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            // The read order of long then int matches writeToParcel, and reversing it would
            // misread both fields.
            return new MagicEnterRoomResource(parcel.readLong(), parcel.readInt() != 0);
        }

        public Object[] newArray(int i) {
            return new MagicEnterRoomResource[i];
        }
    }

    /**
     * The id starts at zero and the flag at false, and the JSON adapter's createModel starts from
     * these values.
     */
    public MagicEnterRoomResource() {
        this.magicResourceId = 0L;
        this.renderEnterUser = false;
    }

    public MagicEnterRoomResource(long magicResourceId, boolean renderEnterUser) {
        this.magicResourceId = magicResourceId;
        this.renderEnterUser = renderEnterUser;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagicEnterRoomResource)) {
            return false;
        }
        MagicEnterRoomResource magicEnterRoomResource = (MagicEnterRoomResource) obj;
        // Both fields are primitives, so equality uses == on each.
        if (this.magicResourceId == magicEnterRoomResource.magicResourceId && this.renderEnterUser == magicEnterRoomResource.renderEnterUser) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        long id = this.magicResourceId;
        // The long's high and low 32 bits are folded together as Long.hashCode does; id 5 with
        // renderEnterUser true gives 5 * 31 + 1 = 156.
        return (((int) (id ^ (id >>> 32))) * 31) + (this.renderEnterUser ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MagicEnterRoomResource(magicResourceId=");
        builder.append(this.magicResourceId);
        builder.append(", renderEnterUser=");
        return builder.append(this.renderEnterUser).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.magicResourceId);
        parcel.writeInt(this.renderEnterUser ? 1 : 0);
    }
}
