/*
 * Wraps a single icon string that Gson fills from "icon" and that travels through a Parcel as one
 * string.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Business(
    @SerializedName("icon")
    var icon: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Business> {
        override fun createFromParcel(parcel: Parcel): Business {
            // The !! throws if the parcel holds a null string, but the writer only writes the
            // non-null icon.
            return Business(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Business?> {
            return arrayOfNulls(size)
        }
    }
}
