/*
 * Keeps a start and end as strings from JSON and parcels them as two strings, end first and then
 * start, and reads them back in that same order.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiningTime(
    @SerializedName("end")
    val end: String? = "",
    @SerializedName("start")
    val start: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so no presence flag is
        // needed, unlike the Long pair in ActivityPeriod.
        parcel.writeString(end)
        parcel.writeString(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiningTime> {
        override fun createFromParcel(parcel: Parcel): DiningTime {
            return DiningTime(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiningTime?> {
            return arrayOfNulls(size)
        }
    }
}
