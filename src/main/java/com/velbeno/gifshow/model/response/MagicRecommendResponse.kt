/*
 * Carries a recommended magic face together with a bubble duration, parsed from JSON and passed
 * between Android components as a Parcelable.
 */
package com.velbeno.gifshow.model.response

import android.os.Parcel
import android.os.Parcelable
import com.velbeno.gifshow.model.MagicEmoji
import com.google.gson.annotations.SerializedName

data class MagicRecommendResponse(
    @SerializedName("bubbleDuration") val bubbleDuration: Long,
    @SerializedName("magicFace") val magicFace: MagicEmoji.MagicFace?
): Parcelable {

    /**
     * The Long is written first and the face second, and createFromParcel reads them back in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bubbleDuration)
        parcel.writeParcelable(magicFace, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
    class MagicRecommendResponseCreator : Parcelable.Creator<MagicRecommendResponse> {
        override fun createFromParcel(parcel: Parcel): MagicRecommendResponse {
            // Passing the class loader lets readParcelable find the MagicFace class, and a face
            // written as null comes back as null.
            return MagicRecommendResponse(
                parcel.readLong(),
                parcel.readParcelable(MagicRecommendResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MagicRecommendResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagicRecommendResponse> = MagicRecommendResponseCreator()
    }

}
