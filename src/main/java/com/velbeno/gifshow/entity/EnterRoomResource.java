/*
 * Holds an enter-room resource (id, type code and optional magic resource) that Gson fills by the
 * serialized names and that Android can pass between components as a Parcelable. The parcel layout
 * is id, type, a 0/1 presence flag, then the magic resource's id and render flag; the creator
 * reads the same sequence back, handing the nested part to MagicEnterRoomResource.CREATOR.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EnterRoomResource implements Parcelable {
    public static final Parcelable.Creator<EnterRoomResource> CREATOR = new EnterRoomResourceCreator();

    @SerializedName("enter_room_resource_id")
    public long enterRoomResourceId = 0L;

    @SerializedName("type")
    public int type = 0;

    @SerializedName("magic_enter_room_resource")
    public MagicEnterRoomResource magicEnterRoomResource = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(enterRoomResourceId);
        parcel.writeInt(this.type);
        // Copied to a local so the null check and the reads below use the same reference.
        MagicEnterRoomResource magicEnterRoomResource = this.magicEnterRoomResource;
        if (magicEnterRoomResource == null) {
            // A 0 flag tells createFromParcel to leave the nested resource null; nothing follows
            // it.
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeLong(magicEnterRoomResource.magicResourceId);
        // The boolean goes in as int 1 or 0; MagicEnterRoomResource.CREATOR must read the id and
        // then this int for the parcel to stay aligned.
        parcel.writeInt(magicEnterRoomResource.renderEnterUser ? 1 : 0);
    }

    public EnterRoomResource() {}

    public EnterRoomResource(long enterRoomResourceId, int type, MagicEnterRoomResource magicEnterRoomResource) {
        this.enterRoomResourceId = enterRoomResourceId;
        this.type = type;
        this.magicEnterRoomResource = magicEnterRoomResource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnterRoomResource)) {
            return false;
        }
        EnterRoomResource otherObj = (EnterRoomResource) other;
        if (!(this.enterRoomResourceId == otherObj.enterRoomResourceId)) {
            return false;
        }
        if (!(this.type == otherObj.type)) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two instances whose magic resources are
        // both null compare equal.
        if (!Intrinsics.areEqual(this.magicEnterRoomResource, otherObj.magicEnterRoomResource)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long _x = this.enterRoomResourceId;
        // Folds the 64-bit id into an int as Long.hashCode does; e.g. id 1, type 2, null magic
        // gives 1, then 1*31+2 = 33, then 33*31+0 = 1023.
        int _result = (int)(_x ^ (_x >>> 32));

        _result = _result * 31 + this.type;
        MagicEnterRoomResource magic = this.magicEnterRoomResource;
        _result = _result * 31 + ((magic == null) ? 0 : magic.hashCode());
        return _result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EnterRoomResource(enterRoomResourceId=");
        builder.append(this.enterRoomResourceId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", magicEnterRoomResource=");
        builder.append(this.magicEnterRoomResource);
        builder.append(')');
        return builder.toString();
    }

    public static final class EnterRoomResourceCreator implements Parcelable.Creator {
        public EnterRoomResourceCreator() {}

        @Override
        public Object[] newArray(int size) {
            return new EnterRoomResource[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            long enterRoomResourceId = parcel.readLong();
            int type = parcel.readInt();
            MagicEnterRoomResource magicEnterRoomResource = null;
            // Any non-zero flag means the nested fields follow and must be read in the order they
            // were written.
            if (parcel.readInt() != 0) {
                magicEnterRoomResource = MagicEnterRoomResource.CREATOR.createFromParcel(parcel);
            }
            return new EnterRoomResource(enterRoomResourceId, type, magicEnterRoomResource);
        }
    }
}
