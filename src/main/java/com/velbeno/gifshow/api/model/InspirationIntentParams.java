/*
 * Wraps one ProductCommonParams plus an int tab as intent parameters, passing the params to the
 * base class and keeping both fields locally. Equality, hashing and string form combine the two
 * fields. Parcelling writes the nested params first and the tab after, and the anonymous CREATOR
 * reads them back in that same order.
 */
package com.velbeno.gifshow.api.model;

import aegon.chrome.base.StringBuilderHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.connection.Intrinsics;

public final class InspirationIntentParams extends BaseIntentParams {
    @SerializedName("tab")
    private int tab;
    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;
    public static final Parcelable.Creator<InspirationIntentParams> CREATOR = new Parcelable.Creator<InspirationIntentParams>() {
        @Override
        public InspirationIntentParams createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the params are read before readInt,
            // mirroring writeToParcel; swapping either side would misread the stream.
            return new InspirationIntentParams(ProductCommonParams.CREATOR.createFromParcel(parcel), parcel.readInt());
        }

        @Override
        public InspirationIntentParams[] newArray(int size) {
            return new InspirationIntentParams[size];
        }
    };

    public InspirationIntentParams(ProductCommonParams productCommonParams, int tab) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
        this.tab = tab;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InspirationIntentParams)) {
            return false;
        }
        InspirationIntentParams inspirationIntentParams = (InspirationIntentParams) obj;
        // Both parts must match: the same params with tab 0 and tab 1 are unequal.
        return Intrinsics.areEqual(this.productCommonParams, inspirationIntentParams.productCommonParams) && this.tab == inspirationIntentParams.tab;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix: params hashing to 5 with tab 2 give 5*31+2 = 157, and
        // an all-default params object (hash 0) with tab 2 gives 2.
        return (this.productCommonParams.hashCode() * 31) + this.tab;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InspirationIntentParams(productCommonParams=");
        builder.append(this.productCommonParams);
        builder.append(", tab=");
        return StringBuilderHelper.appendAndBuild(builder, this.tab, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        this.productCommonParams.writeToParcel(parcel, flags);
        // The tab goes after the nested record, so CREATOR finds it right after consuming the
        // params.
        parcel.writeInt(this.tab);
    }
}
