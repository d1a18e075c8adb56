/*
 * Holds the fields of a server-sent dialog: type, popup id, content, BackPriority and server log.
 * The object can be Java-serialized, parcelled, or turned into ElementParams. writeToParcel and
 * UserBackDialogInfoCreator must agree on one field order, which includes an int flag before the
 * optional enum.
 */
package com.velbeno.gifshow.share.bean

import android.os.Parcel
import android.os.Parcelable
import com.velbeno.utility.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import hometabs.BackPriority
import params.ElementParams

data class UserBackDialogInfo(
    @SerializedName("backType") var backType: String? = "",
    @SerializedName("popupId") var popupId: String? = "",
    @SerializedName("content") var content: String? = "",
    @SerializedName("priority") var priority: BackPriority? = BackPriority.TOP_HOME_TAB,
    @SerializedName("serverLog") var serverLog: String? = ""
) : Serializable, Parcelable {
    /**
     * Builds a new ElementParams under the keys popup_id, priority, type and server_log, passing
     * each value through TextUtils.emptyIfNull; content is left out. Plain let, without ?., runs
     * even on null, so all four puts always happen.
     */
    fun getElementParamsBuilder(): ElementParams {
        val elementParamsBuilder = ElementParams()
        this.popupId.let { elementParamsBuilder.params.put("popup_id", TextUtils.emptyIfNull(it)) }
        // A null priority yields null from it?.toString(), which is handed to emptyIfNull instead
        // of the text "null".
        this.priority.let { elementParamsBuilder.params.put("priority", TextUtils.emptyIfNull(it?.toString())) }
        this.backType.let { elementParamsBuilder.params.put("type", TextUtils.emptyIfNull(it)) }
        this.serverLog.let { elementParamsBuilder.params.put("server_log", TextUtils.emptyIfNull(it)) }
        return elementParamsBuilder
    }

    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backType)
        dest.writeString(popupId)
        dest.writeString(content)
        // A null priority is written as 0; otherwise 1 is written, followed by the constant's
        // name, so the reader can tell the two cases apart and restore the constant with valueOf.
        priority.let {
            if(it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        dest.writeString(serverLog)
    }

    class UserBackDialogInfoCreator : Parcelable.Creator<UserBackDialogInfo> {
        override fun newArray(size: Int): Array<UserBackDialogInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): UserBackDialogInfo? {
            return let {
                // The arguments are read in write order: backType, popupId, content, then the
                // flag, the priority name only when the flag is not 0, and serverLog last. An
                // unknown name makes valueOf throw.
                UserBackDialogInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else BackPriority.valueOf(parcel.readString()!!),
                    parcel.readString()

                )
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<UserBackDialogInfo> = UserBackDialogInfoCreator()
    }
}
