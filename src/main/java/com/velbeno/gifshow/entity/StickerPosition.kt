/*
 * Gives a position against a video frame: the frame size as ints, plus centre, rotation and scale
 * as floats. Gson annotations cover JSON, and Parcelable covers Android parcels. writeToParcel and
 * createFromParcel share one field order, so a new field must go in the same place in both.
 */
package com.velbeno.gifshow.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerPosition(
        @SerializedName("videoWidth")
        val videoWidth: Int,
        @SerializedName("videoHeight")
        val videoHeight: Int,
        @SerializedName("centerX")
        val centerX: Float,
        @SerializedName("centerY")
        val centerY: Float,
        @SerializedName("rotation")
        val rotation: Float,
        @SerializedName("scale")
        val scale: Float

) : Parcelable {


    /**
     * Zero means the parcel holds no special content such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two ints are written, then four floats, and the reader must consume them in exactly this
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(videoWidth)
            it.writeInt(videoHeight)
            it.writeFloat(centerX)
            it.writeFloat(centerY)
            it.writeFloat(rotation)
            it.writeFloat(scale)
        }
    }

    companion object CREATOR : Parcelable.Creator<StickerPosition>{

        override fun newArray(size: Int): Array<out StickerPosition?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): StickerPosition {
            // Kotlin evaluates named arguments in the order written, so this order must match the
            // write order. Reordering them would swap values silently.
            return with(source) {
                StickerPosition(
                        videoWidth = this.readInt(),
                        videoHeight = this.readInt(),
                        centerX = this.readFloat(),
                        centerY = this.readFloat(),
                        rotation = this.readFloat(),
                        scale = this.readFloat()
                )
            }
        }
    }

}
