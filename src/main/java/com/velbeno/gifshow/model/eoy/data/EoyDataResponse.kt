/*
 * Holds a JSON response decoded by Gson and lets it pass through an Android Parcel. writeToParcel
 * writes three ints. Then, for each nullable field, it writes a 0 or 1 presence flag, followed
 * when 1 by that field's own parcel data. The list field also writes its size before its elements.
 * createFromParcel in the CREATOR companion reads the same sequence in the same order, so the two
 * methods must change together: adding, removing or reordering a field on one side only makes
 * every later read consume the wrong bytes.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names are the JSON keys; the Kotlin property name may differ, as with storyTimeLine
 * mapped to storyTimeLineList.
 */
data class EoyDataResponse(
    @SerializedName("result") val result: Int,
    @SerializedName("enableActivity") var enableActivity: Int,
    @SerializedName("enablePreload") val enablePreload: Int,
    @SerializedName("entrance") var entrance: Entrance?,
    @SerializedName("clientAlbum") var clientAlbum: ClientAlbum?,
    @SerializedName("serverAlbum") val serverAlbum: ServerAlbum?,
    @SerializedName("memories") val memories: Memories?,
    @SerializedName("copywriting") val copywriting: CopyWriting?,
    @SerializedName("userInfo") val userInfo: UserInfo?,
    @SerializedName("headWear") val headWear: HeadWear?,
    @SerializedName("storyTimeLine") val storyTimeLineList: List<StoryTimeLine>?,
    @SerializedName("publishSuccessAlert") val publishSuccessAlert: PublishSuccessAlert? = null,
    @SerializedName("activityPeriod") val activityPeriod: ActivityPeriod? = null,
    @SerializedName("preloadSource") var preloadSource: PreloadSource? = null,
    @SerializedName("exposure") var exposure: Exposure? = null,
    @SerializedName("ramadanDiningTime") val ramadanDiningTime: RamadanDiningTime? = null,
    @SerializedName("business") val business: Business? = null
) : Parcelable {
    /**
     * Returning 0 reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * with(parcel) makes the parcel the receiver, so the bare write calls and the this handed to
     * each nested writeToParcel all refer to the same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(result)
        writeInt(enableActivity)
        writeInt(enablePreload)
        // A null field writes only the 0 flag, so the reader sees 0 and moves straight on to the
        // next field's flag. entrance is a var, so Kotlin cannot smart-cast it after the null
        // check, which is why the safe call is used here and on the other var fields.
        if (entrance == null) writeInt(0) else {
            writeInt(1)
            entrance?.writeToParcel(this, flags)
        }
        if (clientAlbum == null) writeInt(0) else {
            writeInt(1)
            clientAlbum?.writeToParcel(this, flags)
        }
        if (serverAlbum == null) writeInt(0) else {
            writeInt(1)
            serverAlbum.writeToParcel(this, flags)
        }
        if (memories == null) writeInt(0) else {
            writeInt(1)
            memories.writeToParcel(this, flags)
        }
        if (copywriting == null) writeInt(0) else {
            writeInt(1)
            copywriting.writeToParcel(this, flags)
        }
        if (userInfo == null) writeInt(0) else {
            writeInt(1)
            userInfo.writeToParcel(this, flags)
        }
        if (headWear == null) writeInt(0) else {
            writeInt(1)
            headWear.writeToParcel(this, flags)
        }
        // Example: a two-entry list writes 1, then 2, then both StoryTimeLine entries in order. An
        // empty list writes 1 then 0 and reads back as an empty list, not null.
        if (storyTimeLineList == null) writeInt(0) else {
            writeInt(1)
            writeInt(storyTimeLineList.size)
            storyTimeLineList.forEach { it.writeToParcel(this, flags) }
        }
        if (publishSuccessAlert == null) writeInt(0) else {
            writeInt(1)
            publishSuccessAlert.writeToParcel(this, flags)
        }
        if (activityPeriod == null) writeInt(0) else {
            writeInt(1)
            activityPeriod.writeToParcel(this, flags)
        }
        if (preloadSource == null) writeInt(0) else {
            writeInt(1)
            preloadSource?.writeToParcel(this, flags)
        }
        if (exposure == null) writeInt(0) else {
            writeInt(1)
            exposure?.writeToParcel(this, flags)
        }
        if (ramadanDiningTime == null) writeInt(0) else {
            writeInt(1)
            ramadanDiningTime.writeToParcel(this, flags)
        }
        if (business == null) writeInt(0) else {
            writeInt(1)
            business.writeToParcel(this, flags)
        }
    }

    /**
     * Parcel locates the creator through the static field a companion object produces, which takes
     * the companion's name, so the name CREATOR must stay.
     */
    companion object CREATOR : Parcelable.Creator<EoyDataResponse> {
        /**
         * Named arguments are evaluated in the order they are written, and that order matches the
         * write order. Each readInt() before a nested type consumes its presence flag before the
         * nested creator reads its body.
         */
        override fun createFromParcel(parcel: Parcel): EoyDataResponse = with(parcel) {
            EoyDataResponse(
                result = readInt(),
                enableActivity = readInt(),
                enablePreload = readInt(),
                entrance = if (readInt() == 0) null else Entrance.CREATOR.createFromParcel(this),
                clientAlbum = if (readInt() == 0) null else ClientAlbum.CREATOR.createFromParcel(this),
                serverAlbum = if (readInt() == 0) null else ServerAlbum.CREATOR.createFromParcel(this),
                memories = if (readInt() == 0) null else Memories.CREATOR.createFromParcel(this),
                copywriting = if (readInt() == 0) null else CopyWriting.CREATOR.createFromParcel(this),
                userInfo = if (readInt() == 0) null else UserInfo.CREATOR.createFromParcel(this),
                headWear = if (readInt() == 0) null else HeadWear.CREATOR.createFromParcel(this),
                storyTimeLineList = if (readInt() == 0) null else {
                    // The size is read right after the presence flag, mirroring the writer, and is
                    // used to size the ArrayList up front.
                    val size = readInt()
                    ArrayList<StoryTimeLine>(size).apply {
                        repeat(size) {
                            // this@with is the parcel; a bare this here would be the ArrayList
                            // from apply.
                            add(StoryTimeLine.CREATOR.createFromParcel(this@with))
                        }
                    }
                },
                publishSuccessAlert = if (readInt() == 0) null else PublishSuccessAlert.CREATOR.createFromParcel(this),
                activityPeriod = if (readInt() == 0) null else ActivityPeriod.CREATOR.createFromParcel(this),
                preloadSource = if (readInt() == 0) null else PreloadSource.CREATOR.createFromParcel(this),
                exposure = if (readInt() == 0) null else Exposure.CREATOR.createFromParcel(this),
                ramadanDiningTime = if (readInt() == 0) null else RamadanDiningTime.CREATOR.createFromParcel(
                    parcel
                ),
                business = if (readInt() == 0) null else Business.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, for Parcel to fill with
         * created instances.
         */
        override fun newArray(i: Int): Array<EoyDataResponse?> = arrayOfNulls(i)
    }
}
