/*
 * Holds eight URL and banner strings that Gson fills from JSON by their @SerializedName keys, and
 * carries them between Android components as a Parcelable. writeToParcel and the nested Creator
 * must agree on field order, because a Parcel is read back by position.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a JSON key
 * that is absent leaves its field as an empty string.
 */
data class Exposure(
    @SerializedName("profilePopServerBanner")
    val profilePopServerBanner: String = "",
    @SerializedName("profilePopMemoryBanner")
    val profilePopMemoryBanner: String = "",
    @SerializedName("profilePopLocalBanner")
    val profilePopLocalBanner: String = "",
    @SerializedName("cardLottieUrl")
    var cardLottieUrl: String = "",
    @SerializedName("cardLottieImagesUrl")
    var cardLottieImagesUrl: String = "",
    @SerializedName("cardMusicUrl")
    var cardMusicUrl: String = "",
    @SerializedName("cardMemoryVideoUrl")
    var cardMemoryVideoUrl: String = "",
    @SerializedName("cardAlbumVideoUrl")
    var cardAlbumVideoUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profilePopServerBanner)
        parcel.writeString(profilePopMemoryBanner)
        parcel.writeString(profilePopLocalBanner)
        parcel.writeString(cardLottieUrl)
        parcel.writeString(cardLottieImagesUrl)
        parcel.writeString(cardMusicUrl)
        parcel.writeString(cardMemoryVideoUrl)
        parcel.writeString(cardAlbumVideoUrl)
    }

    class Creator : Parcelable.Creator<Exposure> {
        override fun createFromParcel(parcel: Parcel): Exposure {
            // Reads the eight strings in the order writeToParcel wrote them, and the !! asserts
            // that each one is non-null, matching the non-null property types.
            return Exposure(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Exposure?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exposure> = Creator()
    }
}
