/*
 * Holds a user's verification type and description, which Gson fills from the "type" and
 * "description" JSON keys, and passes them between Android components as a Parcelable. The Parcel
 * constructor reads the int type first and the description string second, the same order
 * writeToParcel writes them.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class UserVerifiedDetail implements Parcelable {
    public static final Parcelable.Creator<UserVerifiedDetail> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel in) {
            return new UserVerifiedDetail(in);
        }

        public Object[] newArray(int size) {
            return new UserVerifiedDetail[size];
        }
    };
    /**
     * Codes for mType. No code here checks the value, so any other int from JSON or a parcel is
     * kept as it is.
     */
    public static final int VERIFIED_TYPE_ENTERPRISE = 3;
    public static final int VERIFIED_TYPE_PERSONAL = 1;
    public static final int VERIFIED_TYPE_SPECIAL_CAREER = 2;
    public static final int VERIFIED_TYPE_UNKNOWN = 0;
    @SerializedName("description")
    public String mDescription;
    @SerializedName("type")
    public int mType;

    public int describeContents() {
        return 0;
    }

    public UserVerifiedDetail() {
    }

    public UserVerifiedDetail(Parcel in) {
        this.mType = in.readInt();
        this.mDescription = in.readString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mType);
        out.writeString(this.mDescription);
    }
}
