/*
 * Holds a nullable list of DiningTime entries plus a type string, and moves both through a Parcel
 * and back. writeToParcel and createFromParcel must stay exact mirrors: a presence flag, a count,
 * then a null flag and the fields for each element, then the type string.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RamadanDiningTime(
    @field:SerializedName("time") val time: List<DiningTime?>? = emptyList(),
    @field:SerializedName("type") val type: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only a 0 flag. A non-null list writes 1 and then its size, so an
        // empty list becomes 1,0 and reads back as an empty list rather than null.
        time?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {

                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Writes only the element's fields and no class name, which is why the reader
                    // calls DiningTime.CREATOR directly instead of readParcelable.
                    it.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RamadanDiningTime> {
        override fun createFromParcel(parcel: Parcel): RamadanDiningTime =
            RamadanDiningTime(
                with(parcel) {
                    if (readInt() != 0) {
                        val size = readInt()
                        ArrayList<DiningTime?>(size).apply {
                            for (i in 0 until size) {
                                // A zero marker stands for a null element
                                if (readInt() != 0) {
                                    add(DiningTime.CREATOR.createFromParcel(parcel))
                                } else {
                                    add(null)
                                }
                            }
                        }
                    } else {
                        null
                    }
                },
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<RamadanDiningTime?> = arrayOfNulls(size)
    }
}
