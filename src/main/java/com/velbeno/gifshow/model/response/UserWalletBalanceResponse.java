/*
 * Holds a wallet balance as three strings, cash, diamond and coin, bound to JSON keys of the same
 * names and transferable both as a Serializable and as a Parcelable.
 */
package com.velbeno.gifshow.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserWalletBalanceResponse implements Serializable, Parcelable {

    public static final Parcelable.Creator<UserWalletBalanceResponse> CREATOR =
            new Parcelable.Creator<UserWalletBalanceResponse>() {
                @Override
                public UserWalletBalanceResponse createFromParcel(Parcel source) {
                    return new UserWalletBalanceResponse(source);
                }

                @Override
                public UserWalletBalanceResponse[] newArray(int size) {
                    return new UserWalletBalanceResponse[size];
                }
            };
    @SerializedName("coin")
    public String mCoin;
    @SerializedName("cash")
    public String mCash;
    @SerializedName("diamond")
    public String mDiamond;

    public UserWalletBalanceResponse() {
    }

    /**
     * Reads cash, then diamond, then coin, the exact order writeToParcel uses; both methods must
     * change together because strings in a Parcel carry no names.
     */
    public UserWalletBalanceResponse(Parcel parcel) {
        this.mCash = parcel.readString();
        this.mDiamond = parcel.readString();
        this.mCoin = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here has to be mirrored in the Parcel constructor.
        dest.writeString(this.mCash);
        dest.writeString(this.mDiamond);
        dest.writeString(this.mCoin);
    }
}
