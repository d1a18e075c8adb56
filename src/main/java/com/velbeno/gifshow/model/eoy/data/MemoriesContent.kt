/*
 * Holds a video path, a clipped flag, a cover path and an optional list of MemoriesCustomData.
 * Gson fills these from JSON through the serialized names, and the class is passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same order:
 * strings, an int for the boolean, then the list marker, its count and each item written by
 * MemoriesCustomData's own writeToParcel. A null list and an empty list stay distinct after the
 * round trip.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MemoriesContent(
    @SerializedName("videoPath")
    val videoPath: String? = null,
    @SerializedName("isClippedVideo")
    val isClippedVideo: Boolean = false,
    @SerializedName("videoCoverPath")
    val videoCoverPath: String?,
    @SerializedName("data")
    val dataList: List<MemoriesCustomData>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoriesContent> = Creator()
    }

    class Creator : Parcelable.Creator<MemoriesContent> {
        override fun createFromParcel(parcel: Parcel): MemoriesContent {
            val videoPath = parcel.readString()
            // The boolean travels as an int, so any nonzero value reads back as true.
            val isClippedVideo = parcel.readInt() != 0
            val videoCoverPath = parcel.readString()
            val isListNull = parcel.readInt() == 0
            // With a marker of 1 this reads the count, for example 2, then calls the item creator
            // twice, each call consuming exactly the values that item wrote.
            val dataList = if (isListNull) null else {
                val listCount = parcel.readInt()
                ArrayList<MemoriesCustomData>(listCount).apply {
                    for (i in 0 until listCount) {
                        this.add(MemoriesCustomData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return MemoriesContent(videoPath, isClippedVideo, videoCoverPath, dataList)
        }

        override fun newArray(size: Int): Array<MemoriesContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.videoPath)
        parcel.writeInt(if (this.isClippedVideo) 1 else 0)
        parcel.writeString(this.videoCoverPath)
        // A 0 marks a null list; otherwise the size and the items follow
        val isValidList = this.dataList != null
        parcel.writeInt(if (isValidList) 1 else 0)
        if (isValidList) {
            parcel.writeInt(this.dataList!!.size)
            this.dataList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
