/*
 * Holds one challenge entry read from JSON under the keys shown, and lets it move between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and
 * ChallengeItemCreator reads them back in that same sequence, so the two must always change
 * together. Nullable numbers and the MvInfo are preceded by an int flag, where 0 means null.
 */
package com.velbeno.gifshow.model

import android.os.Parcel
import android.os.Parcelable
import annotation.JsonField
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: icons maps to joinUserHead, background to
 * bgImg, and magicInfo to magicFaceInfo.
 */
data class ChallengeItem(
    @field:JsonField @field:SerializedName("id") val id: Int,
    @field:JsonField @field:SerializedName("name") val name: String?,
    @field:JsonField @field:SerializedName("honourNode") var honourNode: String?,
    @field:JsonField @field:SerializedName("joinCnt") var joinCnt: Int,
    @field:JsonField @field:SerializedName("clockDays") var clockDays: Int,
    @field:JsonField @field:SerializedName("join") var join: Boolean = false,
    @field:JsonField @field:SerializedName("hashtag") var hashtag: String?,
    @field:JsonField @field:SerializedName("joinUserHead") var icons: List<String>?,
    @field:JsonField @field:SerializedName("bgImg") var background: String?,
    @field:JsonField @field:SerializedName("cover") var cover: String?,
    @field:JsonField @field:SerializedName("updateTime") var updateTime: Long?,
    @field:JsonField @field:SerializedName("challengeDays") var challengeDays: Int?,
    @field:JsonField @field:SerializedName("mvInfo") var mvInfo: MvInfo?,
    @field:JsonField @field:SerializedName("magicFaceInfo") var magicInfo: MagicEmoji.MagicFace?,
) : Parcelable {

    class ChallengeItemCreator : Parcelable.Creator<ChallengeItem> {
        /**
         * Each read must match the type and position of its write, because one mismatch shifts
         * every field after it. MvInfo is read through its CREATOR with no class tag, while
         * magicInfo goes through readParcelable.
         */
        override fun createFromParcel(parcel: Parcel) = ChallengeItem(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else MvInfo.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<MagicEmoji.MagicFace>(ChallengeItem::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ChallengeItem?> {
            return arrayOfNulls(size)
        }

    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(honourNode)
        parcel.writeInt(joinCnt)
        parcel.writeInt(clockDays)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (join) 1 else 0)
        parcel.writeString(hashtag)
        parcel.writeStringList(icons)
        parcel.writeString(background)
        parcel.writeString(cover)
        // If challengeDays is 7, the parcel gets 1 then 7; if it is null, it gets only 0, and the
        // reader skips the value read.
        if (updateTime == null)
            parcel.writeInt(0)
        else  {
            parcel.writeInt(1)
            parcel.writeLong(updateTime!!)
        }
        if (challengeDays == null)
            parcel.writeInt(0)
        else  {
            parcel.writeInt(1)
            parcel.writeInt(challengeDays!!)
        }
        if (mvInfo == null)
            parcel.writeInt(0)
        else  {
            parcel.writeInt(1)
            // This is written inline with no class name, so the reader must call MvInfo.CREATOR
            // directly.
            mvInfo!!.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class itself and handles null without a separate flag.
        parcel.writeParcelable(magicInfo, flags)

    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeItem> = ChallengeItemCreator()
    }
}
