/*
 * Carries one apply condition, a "toastContent" text and a "pass" flag, which Gson fills through
 * the field annotations and which can be sent between Android components as a Parcelable. The
 * parcel constructor must read the fields in the order writeToParcel writes them: the string
 * first, then one byte for the flag.
 */
package com.velbeno.gifshow.model.response.family;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyApplyResponse$ApplyCondition implements Parcelable {
    public static final Parcelable.Creator<FamilyApplyResponse$ApplyCondition> CREATOR = new Parcelable.Creator<FamilyApplyResponse$ApplyCondition>() {
        @Override
        public FamilyApplyResponse$ApplyCondition createFromParcel(Parcel parcel) {
            return new FamilyApplyResponse$ApplyCondition(parcel);
        }

        @Override
        public FamilyApplyResponse$ApplyCondition[] newArray(int i) {
            return new FamilyApplyResponse$ApplyCondition[i];
        }
    };
    @SerializedName("toastContent")
    public String mContent;
    @SerializedName("pass")
    public boolean mPassed;

    public FamilyApplyResponse$ApplyCondition(Parcel parcel) {
        this.mContent = parcel.readString();
        // Any nonzero byte reads back as true, but writeToParcel only ever writes 1 or 0.
        this.mPassed = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mContent);
        parcel.writeByte(this.mPassed ? (byte) 1 : 0);
    }
}
