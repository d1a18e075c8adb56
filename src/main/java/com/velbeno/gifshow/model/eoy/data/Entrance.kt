/*
 * Entrance carries the entry flags and share and music URLs that Gson fills from JSON, and it
 * passes between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order. The two methods must
 * stay aligned field for field.
 */
package com.velbeno.gifshow.model.eoy.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names for the wear and share-url fields, so renaming a property
 * is safe but changing a SerializedName breaks parsing.
 */
data class Entrance(
    @SerializedName("haveMWear")
    var haveMemoryWear: Int = 0,
    @SerializedName("haveAWear")
    var haveAlbumWear: Int = 0,
    @SerializedName("haveServerAlbum")
    var haveServerAlbum: Int,
    @SerializedName("haveMemoriesVideo")
    var haveMemoriesVideo: Int,
    @SerializedName("uploadMemoriesVideo")
    var uploadMemoriesVideo: Int,
    @SerializedName("uploadServerAlbumVideo")
    var uploadServerAlbumVideo: Int,
    @SerializedName("uploadClientAlbumVideo")
    var uploadClientAlbumVideo: Int,
    @SerializedName("enableMyEoyRecordList")
    var enableMyEoyRecordList: Int = 1,
    @SerializedName("enableMyFriendsEoyRecordList")
    var enableMyFriendsEoyRecordList: Int = 1,
    @SerializedName("albumLandShareUrl")
    var albumShareUrl: String = "",
    @SerializedName("memoryLandShareUrl")
    var memoryShareUrl: String = "",
    @SerializedName("albumMusicUrl")
    var albumMusicUrl: String = "",
    @SerializedName("memoryMusicUrl")
    var memoryMusicUrl: String = ""
) : Parcelable {
  /**
   * Writes nine Ints and then four Strings, so adding or reordering a property means changing
   * createFromParcel the same way; otherwise values land in the wrong properties.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(haveMemoryWear)
    dest.writeInt(haveAlbumWear)
    dest.writeInt(haveServerAlbum)
    dest.writeInt(haveMemoriesVideo)
    dest.writeInt(uploadMemoriesVideo)
    dest.writeInt(uploadServerAlbumVideo)
    dest.writeInt(uploadClientAlbumVideo)
    dest.writeInt(enableMyEoyRecordList)
    dest.writeInt(enableMyFriendsEoyRecordList)
    // If any of these four Strings is null when written, the matching readString()!! throws when
    // the object is rebuilt.
    dest.writeString(albumShareUrl)
    dest.writeString(memoryShareUrl)
    dest.writeString(albumMusicUrl)
    dest.writeString(memoryMusicUrl)
  }

  /**
   * Zero declares that the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<Entrance> {

    /**
     * Kotlin evaluates named arguments in the order they are written, so this list must follow the
     * write order in writeToParcel.
     */
    override fun createFromParcel(source: Parcel): Entrance = Entrance(
      haveMemoryWear = source.readInt(),
      haveAlbumWear = source.readInt(),
      haveServerAlbum = source.readInt(),
      haveMemoriesVideo = source.readInt(),
      uploadMemoriesVideo = source.readInt(),
      uploadServerAlbumVideo = source.readInt(),
      uploadClientAlbumVideo = source.readInt(),
      enableMyEoyRecordList = source.readInt(),
      enableMyFriendsEoyRecordList = source.readInt(),
      albumShareUrl = source.readString()!!,
      memoryShareUrl = source.readString()!!,
      albumMusicUrl = source.readString()!!,
      memoryMusicUrl = source.readString()!!
    )

    /**
     * The array starts filled with nulls, and the caller fills the slots.
     */
    override fun newArray(size: Int): Array<Entrance?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Entrance> = Creator()
  }
}
