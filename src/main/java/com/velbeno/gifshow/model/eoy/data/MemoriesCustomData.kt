/*
 * Describes one item of a MemoriesContent: a reference id, an int type, text content, a line limit
 * and an optional list of MemoriesAttrData. Gson reads it from JSON, and it is parceled in the
 * fixed order refId, type, content, maxLines, then a null marker, a count and the attribute items.
 * Creator reads back in exactly that order, so a new field must be added at the same position in
 * both methods.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MemoriesCustomData(
    @SerializedName("refId")
    val refId: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("content")
    val content: String?,
    @SerializedName("maxLines")
    val maxLines: Int = 0,
    @SerializedName("attr")
    val attrs: List<MemoriesAttrData>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoriesCustomData> = Creator()
    }

    class Creator : Parcelable.Creator<MemoriesCustomData> {
        override fun createFromParcel(parcel: Parcel): MemoriesCustomData {
            val refId = parcel.readString()
            val type = parcel.readInt()
            val content = parcel.readString()
            // maxLines is always written, so a JSON default of 0 survives the Parcel as 0.
            val maxLines = parcel.readInt()
            val isAttrListNull = parcel.readInt() == 0
            // A marker of 0 yields null rather than an empty list; otherwise the count sizes the
            // ArrayList and each MemoriesAttrData reads its own values in turn.
            val attrList = if (isAttrListNull) null else {
                val listCount = parcel.readInt()
                ArrayList<MemoriesAttrData>(listCount).apply {
                    for (i in 0 until listCount) {
                        this.add(MemoriesAttrData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return MemoriesCustomData(refId, type, content, maxLines, attrList)
        }

        override fun newArray(size: Int): Array<MemoriesCustomData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.refId)
        parcel.writeInt(this.type)
        parcel.writeString(this.content)
        parcel.writeInt(this.maxLines)
        // A 0 marks a null list; otherwise the size and the items follow
        val isValidList = this.attrs != null
        parcel.writeInt(if (isValidList) 1 else 0)
        if (isValidList) {
            parcel.writeInt(this.attrs!!.size)
            this.attrs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
