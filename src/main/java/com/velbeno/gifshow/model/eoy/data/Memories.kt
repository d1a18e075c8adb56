/*
 * Groups two optional MVTemplate values and an optional MemoriesContent read from JSON, and
 * parcels them in a fixed sequence: high template, low template, then a presence flag followed by
 * the content's own fields.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.velbeno.gifshow.module.mv.model.MVTemplate
import com.google.gson.annotations.SerializedName

data class Memories(
    @SerializedName("highQualityTemplate")
    val highTemplate: MVTemplate?,
    @SerializedName("lowQualityTemplate")
    val lowTemplate: MVTemplate?,
    @SerializedName("memContent")
    val memContent: MemoriesContent?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(highTemplate, flags)
        parcel.writeParcelable(lowTemplate, flags)
        // The 0 or 1 marker tells createFromParcel whether a null memContent was written, before
        // it hands off to MemoriesContent.CREATOR to read the fields that are written inline here.
        if (memContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memContent.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<Memories> {
        override fun createFromParcel(parcel: Parcel): Memories {
            return Memories(
                parcel.readParcelable(Memories::class.java.classLoader),
                parcel.readParcelable(Memories::class.java.classLoader),
                if (parcel.readInt() == 0) null else MemoriesContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Memories?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Memories> = Creator()
    }
}
