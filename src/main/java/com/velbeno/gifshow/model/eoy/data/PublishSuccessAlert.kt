/*
 * Holds the messages, titles and cover URLs for an album alert and a memory alert, plus a view
 * button label, all nullable. Gson reads them from JSON, and they are parceled as seven plain
 * strings in constructor order, with no flag or count in the stream.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PublishSuccessAlert(
        @SerializedName("albumAlertMesg")
        val albumAlertMesg: String?,
        @SerializedName("albumAlertTitle")
        val albumAlertTitle: String?,
        @SerializedName("albumCoverUrl")
        val albumCoverUrl: String?,
        @SerializedName("memoryAlertMesg")
        val memoryAlertMesg: String?,
        @SerializedName("memoryAlertTitle")
        val memoryAlertTitle: String?,
        @SerializedName("memoryCoverUrl")
        val memoryCoverUrl: String?,
        @SerializedName("viewButtonText")
        val viewButtonText: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishSuccessAlert> = Creator()
    }

    class Creator : Parcelable.Creator<PublishSuccessAlert> {
        override fun createFromParcel(parcel: Parcel): PublishSuccessAlert {
            // Arguments match by position, and every field is a String?. Swapping two reads would
            // therefore put, for example, the album title into albumAlertMesg without any error.
            return PublishSuccessAlert(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PublishSuccessAlert?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This order is the contract for createFromParcel above, so a new field must go at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.albumAlertMesg)
        parcel.writeString(this.albumAlertTitle)
        parcel.writeString(this.albumCoverUrl)
        parcel.writeString(this.memoryAlertMesg)
        parcel.writeString(this.memoryAlertTitle)
        parcel.writeString(this.memoryCoverUrl)
        parcel.writeString(this.viewButtonText)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

}
