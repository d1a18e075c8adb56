/*
 * A mutable timeline segment made of a type label and Long start and end values, parcelled as one
 * string followed by two longs.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoryTimeLine(
    @field:SerializedName("type") var type: String?,
    @field:SerializedName("start") var start: Long = 0L,
    @field:SerializedName("end") var end: Long = 0L,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(start)
        parcel.writeLong(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryTimeLine> {
        override fun createFromParcel(parcel: Parcel): StoryTimeLine {
            // Reads in the same order as writeToParcel. Because both values are plain longs,
            // swapping the two readLong calls would silently exchange start and end.
            return StoryTimeLine(
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<StoryTimeLine?> {
            return arrayOfNulls(size)
        }
    }

}
