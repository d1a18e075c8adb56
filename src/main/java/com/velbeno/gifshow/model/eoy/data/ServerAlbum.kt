/*
 * Holds an album as the server sends it: a style template list, two lists of CDNUrl entries and a
 * Music track. Both directions go through a Parcel. Each list is written as a presence flag, a
 * count and then its elements. createFromParcel reads the four fields in declaration order, so
 * reordering either side corrupts every later field.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.velbeno.gifshow.entity.Music
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.model.aicut.AICutStyle
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ServerAlbum(
    @field:SerializedName("template") val template: List<AICutStyle?>?,
    @field:SerializedName("serverAlbumUserFragment") val serverAlbumUserFragment: List<CDNUrl?>?,
    @field:SerializedName("serverAlbumUserEnd") val serverAlbumUserEnd: List<CDNUrl?>?,
    @field:SerializedName("music") val music: Music?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Template items go through Java serialization. A null element is written as null and
        // comes back as null, so the list keeps its length.
        template?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeSerializable(it)
            }
        } ?: parcel.writeInt(0)

        serverAlbumUserFragment?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                // writeParcelable records the element's class name before its fields and writes a
                // marker for a null element, so nulls keep their position.
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)

        serverAlbumUserEnd?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)

        // music may be null; writeParcelable records that, and the matching readParcelable at the
        // end of createFromParcel returns null.
        parcel.writeParcelable(music, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerAlbum> {
        override fun createFromParcel(parcel: Parcel): ServerAlbum = ServerAlbum(
            with(parcel) {
                if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<AICutStyle?>(size).apply {
                        for (i in 0 until size) {
                            // The cast also accepts null, matching template elements that were
                            // written as null.
                            val serializable = readSerializable() as AICutStyle?
                            add(serializable)
                        }
                    }
                } else {
                    null
                }
            },
            with(parcel) {
                if (readInt() != 0) {
                    val size = readInt()

                    ArrayList<CDNUrl?>(size).apply {
                        for (i in 0 until size) {
                            // ServerAlbum's class loader resolves the class name stored for each
                            // element. With a stored size of 3, this loop reads three entries,
                            // nulls included.
                            add(readParcelable(ServerAlbum::class.java.classLoader))
                        }
                    }
                } else {
                    null
                }
            },
            with(parcel) {
                if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<CDNUrl?>(size).apply {
                        for (i in 0 until size) {
                            add(readParcelable(ServerAlbum::class.java.classLoader))
                        }
                    }
                } else {
                    null
                }
            },
            parcel.readParcelable(ServerAlbum::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<ServerAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
