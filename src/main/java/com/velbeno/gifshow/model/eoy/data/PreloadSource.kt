/*
 * Carries four optional strings, all defaulting to null, which Gson reads from JSON by their
 * serialized names. They pass between components through a Parcel as four strings with no marker
 * or count, since writeString and readString carry null values themselves.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreloadSource(
    @SerializedName("serverAlbum")
    val serverAlbum: String? = null,
    @SerializedName("serverAlbumEnd")
    val serverAlbumEnd: String? = null,
    @SerializedName("cardLottie")
    val cardLottie: String? = null,
    @SerializedName("cardLottiePic")
    val cardLottiePic: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreloadSource> = Creator()
    }

    class Creator : Parcelable.Creator<PreloadSource> {
        override fun createFromParcel(parcel: Parcel): PreloadSource {
            // The reads fill the constructor by position, so they must follow the write order
            // serverAlbum, serverAlbumEnd, cardLottie, cardLottiePic.
            return PreloadSource(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreloadSource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverAlbum)
        parcel.writeString(serverAlbumEnd)
        parcel.writeString(cardLottie)
        parcel.writeString(cardLottiePic)
    }
}
