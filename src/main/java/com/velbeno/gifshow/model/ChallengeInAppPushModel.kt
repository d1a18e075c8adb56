/*
 * ChallengeInAppPushModel wraps a list of Challenge and parcels it as a count followed by each
 * challenge's own strings. It is rebuilt by reading the count and then that many challenges
 * through Challenge.CREATOR.
 */
package com.velbeno.gifshow.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChallengeInAppPushModel(

    @SerializedName("challenges")
    val challenges: List<Challenge>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries follow. For example, two
        // challenges are written as the int 2 followed by ten strings.
        dest.writeInt(challenges.size)
        challenges.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class ChallengeInAppPushModelCreator : Parcelable.Creator<ChallengeInAppPushModel> {
        override fun createFromParcel(parcel: Parcel): ChallengeInAppPushModel {
            val challengesCount = parcel.readInt()
            // The list is presized to the count. A count of 0 reads back as an empty list.
            val challenges = ArrayList<Challenge>(challengesCount)
            repeat(challengesCount) {
                challenges.add(Challenge.CREATOR.createFromParcel(parcel))
            }
            return ChallengeInAppPushModel(challenges)
        }

        override fun newArray(size: Int): Array<ChallengeInAppPushModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeInAppPushModel> = ChallengeInAppPushModelCreator()

    }

}
