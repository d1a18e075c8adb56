/*
 * Holds a start and end pair of Long values that Gson fills from JSON and that Android passes
 * between components as a Parcel. writeToParcel and createFromParcel must agree on field order:
 * end first, then start, each written as a presence int followed by the long when present.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActivityPeriod(
    @SerializedName("end")
    val end: Long? = 0,
    @SerializedName("start")
    val start: Long? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only a 0 flag so the reader restores null instead of a default; for
        // example end = null, start = 5 writes 0, 1, 5.
        end.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        start.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityPeriod> {
        /**
         * Reads in the same end-then-start order the writer used, and end is the constructor's
         * first parameter.
         */
        override fun createFromParcel(parcel: Parcel): ActivityPeriod {
            return ActivityPeriod(
                parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                parcel.readInt().let { if (it != 0) parcel.readLong() else null }
            )
        }

        override fun newArray(size: Int): Array<ActivityPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
