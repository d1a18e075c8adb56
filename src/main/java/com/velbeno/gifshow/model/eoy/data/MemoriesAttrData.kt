/*
 * Carries text display attributes from JSON as nullable raw strings, including size and color, and
 * moves them through a Parcel.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MemoriesAttrData(
    @SerializedName("content")
    val content: String?,
    @SerializedName("textSize")
    val textSize: String?,
    @SerializedName("font")
    val font: String?,
    @SerializedName("textColor")
    val textColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is content, textSize, font, textColor, and createFromParcel reads by position,
     * so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(textSize)
        parcel.writeString(font)
        parcel.writeString(textColor)
    }

    class Creator : Parcelable.Creator<MemoriesAttrData> {
        override fun createFromParcel(parcel: Parcel): MemoriesAttrData {
            // Any field written as null comes back as null, since none of these reads is asserted
            // non-null.
            return MemoriesAttrData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemoriesAttrData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoriesAttrData> = Creator()
    }
}
