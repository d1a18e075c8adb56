/*
 * Holds an id, a FamType and an icon string, with fields annotated for Gson and flattened into an
 * Android Parcel. The Parcel constructor and writeToParcel both use the order id, type, icon, so a
 * field change must touch both in the same place. Equality, hash and text form are written by hand
 * over the same three fields.
 */
package com.velbeno.gifshow.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Fam(parcel: Parcel): Parcelable {

    @SerializedName("id")
    private val id: String

    @SerializedName("type")
    private val type: FamType

    @SerializedName("icon")
    private val icon: String

    init {
        val id = parcel.readString()
        // The value at this position must be a non-null FamType, or the cast throws.
        val type = parcel.readSerializable() as FamType
        val icon = parcel.readString()
        // Null strings become empty here, so equals and hashCode never see null.
        this.id = id ?: ""
        this.type = type
        this.icon = icon ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(type)
        parcel.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<Fam> {
        override fun createFromParcel(parcel: Parcel): Fam {
            return Fam(parcel)
        }

        override fun newArray(size: Int): Array<Fam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fam) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields fold in as ((id·31)+type)·31+icon, matching the fields that equals compares.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fam(id=$id, type=$type, icon=$icon)"
    }
}
