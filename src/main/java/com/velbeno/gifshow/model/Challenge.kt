/*
 * Challenge holds five strings that Gson fills through @SerializedName, and it passes through a
 * Parcel as those strings in one fixed order.
 */
package com.velbeno.gifshow.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Challenge(
    @SerializedName("challengeId")
    val challengeId: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("scheme")
    val scheme: String,
    @SerializedName("title")
    val title: String,
) : Parcelable {
    class ChallengeCreator : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            // Reads happen in exactly the order writeToParcel writes. Reordering either side
            // silently swaps field values, and a null string read back throws from the !!.
            return Challenge(
                challengeId = parcel.readString()!!,
                icon = parcel.readString()!!,
                msg = parcel.readString()!!,
                scheme = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challengeId)
        dest.writeString(icon)
        dest.writeString(msg)
        dest.writeString(scheme)
        dest.writeString(title)
    }

    companion object {
        /**
         * Android looks up this static field by name to rebuild a Challenge.
         * ChallengeInAppPushModel also calls it directly for each list entry.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = ChallengeCreator()
    }
}
