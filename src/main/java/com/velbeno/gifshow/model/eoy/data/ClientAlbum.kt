/*
 * Groups a list of AICutStyle templates with a fast and a slow Music, filled by Gson and moved
 * across a Parcel. The template list is written by hand as a flag, a count and then each element
 * as Serializable, while both Music values go through writeParcelable. createFromParcel must read
 * these pieces in exactly the same order.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable

import com.velbeno.gifshow.entity.Music
import com.velbeno.gifshow.model.aicut.AICutStyle

import com.google.gson.annotations.SerializedName

data class ClientAlbum(
    @SerializedName("template")
    val template: List<AICutStyle>?,
    @SerializedName("fastMusic")
    val fastMusic: Music?,
    @SerializedName("slowMusic")
    val slowMusic: Music?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null and empty lists stay distinct on the wire: null writes only 0, while an empty list
        // writes 1 then 0 and reads back as an empty list.
        if (template != null) {
            parcel.writeInt(1)
            parcel.writeInt(template.size)
            template.forEach {
                parcel.writeSerializable(it)
            }
        } else {
            parcel.writeInt(0)
        }
        // fastMusic is written before slowMusic, so swapping the order on either side would
        // exchange the two tracks.
        parcel.writeParcelable(fastMusic, flags)
        parcel.writeParcelable(slowMusic, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientAlbum> {
        override fun createFromParcel(parcel: Parcel): ClientAlbum {
            return ClientAlbum(
                // presence flag, then element count, then the elements
                parcel.readInt().let { flag ->
                    if (flag != 0) {
                        val len = parcel.readInt()
                        (0 until len).map {
                            // Each element comes back through Java serialization and is cast to
                            // AICutStyle, which throws if the stream holds another type.
                            parcel.readSerializable() as AICutStyle
                        }
                    } else {
                        null
                    }
                },
                parcel.readParcelable<Music>(ClientAlbum::class.java.classLoader),
                parcel.readParcelable<Music>(ClientAlbum::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ClientAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
