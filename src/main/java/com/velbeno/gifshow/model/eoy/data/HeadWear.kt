/*
 * Holds two nullable headwear URLs read from JSON and parcels them in a fixed order, memory first
 * and then album, which the Creator reads back in the same order.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeadWear(
    @SerializedName("memHeadWearUrl")
    var memoryHeadWearUrl: String? = null,
    @SerializedName("albumHeadWearUrl")
    var albumHeadWearUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memoryHeadWearUrl)
        parcel.writeString(albumHeadWearUrl)
    }

    class Creator : Parcelable.Creator<HeadWear> {
        override fun createFromParcel(parcel: Parcel): HeadWear {
            // readString returns null where writeString wrote a null, so unset fields stay unset
            // after the round trip and no !! is needed here.
            return HeadWear(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HeadWear?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadWear> = Creator()
    }
}
