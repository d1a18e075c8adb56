/*
 * Models one user's row in a debug ranking, filled from JSON by Gson through the SerializedName
 * keys, with LabelInfo nesting CreatorLabels for category, origin type and source strings. All
 * three classes are Parcelable and expose a JvmField CREATOR, so Android can rebuild them from a
 * Parcel through the matching Creator class. Equality and hashing look only at the four Long
 * fields.
 */
package com.velbeno.gifshow.model.nuoa.debug

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NuoaDebugUserRankModel : Parcelable {

    @SerializedName("userId")
    var mUserId: Long = 0

    @SerializedName("userName")
    var mUserName: String? = null

    @SerializedName("avatar")
    var mAvatar: String? = null

    @SerializedName("fansCount")
    var mFansCount: Long = 0

    /**
     * The JSON key is the singular photoCount, while the property is named mPhotosCount.
     */
    @SerializedName("photoCount")
    var mPhotosCount: Long = 0

    @SerializedName("fansIncrease")
    var mFansIncrease: Long = 0

    @SerializedName("labelInfo")
    var mLabelInfo: LabelInfo? = null

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not written and come back empty.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class LabelInfo : Parcelable {
        @SerializedName("creatorLabels")
        var mCreatorLabels: CreatorLabels? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class LabelInfoCreator : Parcelable.Creator<LabelInfo> {
            override fun createFromParcel(`in`: Parcel): LabelInfo? {
                `in`.readInt()
                return LabelInfo()
            }

            override fun newArray(size: Int): Array<LabelInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LabelInfo> = LabelInfoCreator()
        }
    }

    class CreatorLabels : Parcelable {
        @SerializedName("userCategory")
        var mUserCategory: String? = null

        @SerializedName("userOriginalType")
        var mUserOriginType: String? = null

        @SerializedName("userSource")
        var mUserSource: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class CreatorLabelsCreator : Parcelable.Creator<CreatorLabels> {
            override fun createFromParcel(`in`: Parcel): CreatorLabels? {
                `in`.readInt()
                return CreatorLabels()
            }

            override fun newArray(size: Int): Array<CreatorLabels?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreatorLabels> = CreatorLabelsCreator()
        }
    }

    class NuoaDebugUserRankModelCreator : Parcelable.Creator<NuoaDebugUserRankModel> {
        override fun createFromParcel(`in`: Parcel): NuoaDebugUserRankModel? {
            // Reads the single marker int so the read position moves past what writeToParcel
            // wrote, then returns an instance holding only default values; LabelInfoCreator and
            // CreatorLabelsCreator work the same way.
            `in`.readInt()
            return NuoaDebugUserRankModel()
        }

        override fun newArray(size: Int): Array<NuoaDebugUserRankModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NuoaDebugUserRankModel> = NuoaDebugUserRankModelCreator()
    }

    /**
     * Each Long is folded to an Int by xoring its high 32 bits into its low 32 bits, then folded
     * into the result with the multiplier 31 in field order. For example, mUserId = 1 with the
     * other fields at 0 gives 1, 31, 961, then 29791, and a value such as 0x100000001 folds to 0.
     */
    override fun hashCode(): Int {
        var result = (mUserId xor (mUserId ushr 32)).toInt()
        result = 31 * result + (mFansCount xor (mFansCount ushr 32)).toInt()
        result = 31 * result + (mPhotosCount xor (mPhotosCount ushr 32)).toInt()
        result = 31 * result + (mFansIncrease xor (mFansIncrease ushr 32)).toInt()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match, so a subclass instance is never equal and the cast
        // below cannot fail. Name, avatar and labels are not compared, which keeps equals in line
        // with hashCode.
        if (javaClass != other?.javaClass) return false

        other as NuoaDebugUserRankModel

        if (mUserId != other.mUserId) return false
        if (mFansCount != other.mFansCount) return false
        if (mPhotosCount != other.mPhotosCount) return false
        if (mFansIncrease != other.mFansIncrease) return false

        return true
    }

}
