/*
 * Carries a verification type and description that Gson reads from the "type" and "description"
 * keys, and sends them through Android parcels. writeToParcel writes the int type before the
 * description string, and the Parcel constructor must read them back in that same order or the
 * fields would be misread.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class UserVerifyInfo implements Parcelable {
    /**
     * Type codes 4 and 5, which do not overlap the 0 to 3 codes of UserVerifiedDetail.
     */
    public static final int VERIFIED_TYPE_ENTERPRISE = 5;
    public static final int VERIFIED_TYPE_PERSONAL = 4;
    public static final Parcelable.Creator<UserVerifyInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel in) {
            return new UserVerifyInfo(in);
        }

        public Object[] newArray(int size) {
            return new UserVerifyInfo[size];
        }
    };
    @SerializedName("description")
    public String mDescription;
    @SerializedName("type")
    public int mType;

    public UserVerifyInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public UserVerifyInfo(Parcel in) {
        this.mType = in.readInt();
        this.mDescription = in.readString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mType);
        out.writeString(this.mDescription);
    }
}
