/*
 * Bundles six optional profile strings and parcels them as six strings in a row. All the fields
 * share one type, so the Parcel holds nothing that tells them apart. Only the matching order in
 * writeToParcel and createFromParcel keeps each value in its own field.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfo(
    @field:SerializedName("birthday") val birthday: String? = null,
    @field:SerializedName("firstPost") val firstPost: String? = null,
    @field:SerializedName("recordDays") val recordDays: String? = null,
    @field:SerializedName("mostPopularActivity") val mostPopularActivity: String? = null,
    @field:SerializedName("mostPopularBlogger") val mostPopularBlogger: String? = null,
    @field:SerializedName("popularVerticalType") val popularVerticalType: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(firstPost)
        parcel.writeString(recordDays)
        parcel.writeString(mostPopularActivity)
        parcel.writeString(mostPopularBlogger)
        parcel.writeString(popularVerticalType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // writeString keeps null values, so each readString here can return null, and absent
            // fields come back as null.
            return UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Builds an empty array with every slot set to null, ready to be filled with UserInfo
         * objects read from a Parcel.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
