/*
 * Holds seven optional resource groups that Gson fills from JSON keys such as medal_resource, and
 * carries them between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order. Before each field it writes an int presence flag, 0 for absent and 1 for present.
 * Creator.createFromParcel reads the flags and payloads back in that same order, so reordering or
 * adding a field means changing both sides together. equals, hashCode and toString all work over
 * the same seven fields, which keeps them consistent with each other.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Privilege implements Parcelable {

    /**
     * Android finds this field by name when it rebuilds instances from a Parcel, so it has to stay
     * public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<Privilege> CREATOR = new Creator();

    @SerializedName(value = "medal_resource")
    public MedalResource medalResource;

    @SerializedName(value = "fans_group_resource")
    public FansGroupResource fansGroupResource;

    @SerializedName(value = "identity_resource")
    public IdentityResource identityResource;

    @SerializedName(value = "enter_room_resource")
    public EnterRoomResource enterRoomResource;

    @SerializedName(value = "comment_resource")
    public CommentResource commentResource;

    @SerializedName(value = "admin_resource")
    public AdminResource adminResource;

    @SerializedName(value = "vip_resource")
    public VipResource vipResource;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Gson can build objects through this constructor and then set only the keys present in the
     * JSON, so any resource whose key is missing stays null.
     */
    public Privilege() {
        this.medalResource = null;
        this.fansGroupResource = null;
        this.identityResource = null;
        this.enterRoomResource = null;
        this.commentResource = null;
        this.adminResource = null;
        this.vipResource = null;
    }

    public Privilege(MedalResource medalResource, FansGroupResource fansGroupResource, IdentityResource identityResource, EnterRoomResource enterRoomResource, CommentResource commentResource, AdminResource adminResource, VipResource vipResource) {
        this.medalResource = medalResource;
        this.fansGroupResource = fansGroupResource;
        this.identityResource = identityResource;
        this.enterRoomResource = enterRoomResource;
        this.commentResource = commentResource;
        this.adminResource = adminResource;
        this.vipResource = vipResource;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Each block below writes 0 for a null field, or 1 followed by that field's parcel data.
        // Because the flags are ints, an absent field still takes four bytes.
        MedalResource medalResource = this.medalResource;
        if (medalResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            medalResource.writeToParcel(parcel, i);
        }
        FansGroupResource fansGroupResource = this.fansGroupResource;
        if (fansGroupResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            fansGroupResource.writeToParcel(parcel, i);
        }
        IdentityResource identityResource = this.identityResource;
        if (identityResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            identityResource.writeToParcel(parcel, i);
        }
        EnterRoomResource enterRoomResource = this.enterRoomResource;
        if (enterRoomResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            enterRoomResource.writeToParcel(parcel, i);
        }
        CommentResource commentResource = this.commentResource;
        if (commentResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The comment resource is written inline rather than through its own writeToParcel. It
            // gets a second flag for a null commentResourceId and then the id as a long, so a
            // present resource with id 7 writes 1, 1, 7L.
            Long l = commentResource.commentResourceId;
            if (l == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(l.longValue());
            }
        }
        AdminResource adminResource = this.adminResource;
        if (adminResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Admin and VIP resources are also written inline: one long id after the presence
            // flag, with no nested null flag.
            parcel.writeLong(adminResource.mResourceId);
        }
        VipResource vipResource = this.vipResource;
        if (vipResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(vipResource.mResourceId);
        }
    }

    /**
     * Fields are compared in declaration order using Kotlin's null-safe Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls the field's equals. The first mismatch returns
     * false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Privilege)) {
            return false;
        }
        Privilege privilege = (Privilege) obj;
        if (!Intrinsics.areEqual(this.medalResource, privilege.medalResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fansGroupResource, privilege.fansGroupResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identityResource, privilege.identityResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enterRoomResource, privilege.enterRoomResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentResource, privilege.commentResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adminResource, privilege.adminResource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipResource, privilege.vipResource)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes as (((h1*31+h2)*31+...)*31)+h7, using 0 for null, in int arithmetic
     * that may wrap. All-null gives 0. A lone vipResource with hash 5 gives 5, while a lone
     * medalResource with hash 5 gives 5*31^6.
     */
    public int hashCode() {
        MedalResource medalResource = this.medalResource;
        int i = 0;
        int hashCode = (medalResource == null ? 0 : medalResource.hashCode()) * 31;
        FansGroupResource fansGroupResource = this.fansGroupResource;
        int hashCode2 = (hashCode + (fansGroupResource == null ? 0 : fansGroupResource.hashCode())) * 31;
        IdentityResource identityResource = this.identityResource;
        int hashCode3 = (hashCode2 + (identityResource == null ? 0 : identityResource.hashCode())) * 31;
        EnterRoomResource enterRoomResource = this.enterRoomResource;
        int hashCode4 = (hashCode3 + (enterRoomResource == null ? 0 : enterRoomResource.hashCode())) * 31;
        CommentResource commentResource = this.commentResource;
        int hashCode5 = (hashCode4 + (commentResource == null ? 0 : commentResource.hashCode())) * 31;
        AdminResource adminResource = this.adminResource;
        int hashCode6 = (hashCode5 + (adminResource == null ? 0 : adminResource.hashCode())) * 31;
        VipResource vipResource = this.vipResource;
        if (vipResource != null) {
            i = vipResource.hashCode();
        }
        return hashCode6 + i;
    }

    public String toString() {
        // With every field null this produces Privilege(medalResource=null,
        // fansGroupResource=null, ..., vipResource=null); present fields print through their own
        // toString.
        StringBuilder e = new StringBuilder("Privilege(medalResource=");
        e.append(this.medalResource);
        e.append(", fansGroupResource=");
        e.append(this.fansGroupResource);
        e.append(", identityResource=");
        e.append(this.identityResource);
        e.append(", enterRoomResource=");
        e.append(this.enterRoomResource);
        e.append(", commentResource=");
        e.append(this.commentResource);
        e.append(", adminResource=");
        e.append(this.adminResource);
        e.append(", vipResource=");
        e.append(this.vipResource);
        e.append(')');
        return e.toString();
    }

    public static final class Creator implements Parcelable.Creator<Privilege> {
        @Override // android.os.Parcelable.Creator
        public Privilege[] newArray(int i) {
            return new Privilege[i];
        }

        @Override // android.os.Parcelable.Creator
        public Privilege createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, so each flag is read right
            // before its payload, in the same field order writeToParcel used. A 0 flag yields null
            // and consumes nothing further.
            return new Privilege(parcel.readInt() == 0 ? null : MedalResource.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : FansGroupResource.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : IdentityResource.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : EnterRoomResource.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : CommentResource.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AdminResource.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? VipResource.CREATOR.createFromParcel(parcel) : null);
        }
    }
}
