/*
 * Wraps a single integer result and passes it through a Parcel as one int. The constructor default
 * of 0 applies only when the class is built without an argument.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareResult(
    @field:SerializedName("result") val result: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareResult> {
        override fun createFromParcel(parcel: Parcel) = ShareResult(
            parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ShareResult>(size)
    }
}
