/*
 * Wraps a single ProductCommonParams as intent parameters, passing it to the base class and
 * keeping its own reference. equals, hashCode, toString and writeToParcel each forward to that
 * nested object. Creator reverses the parcel by reading one ProductCommonParams record and
 * wrapping it again.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.connection.Intrinsics;

public final class MvEditIntentParams extends BaseIntentParams {

    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;

    public static final Parcelable.Creator<MvEditIntentParams> CREATOR = new Creator();

    /**
     * Each createFromParcel reads exactly what writeToParcel wrote, namely the nested params
     * record and nothing more.
     */
    public static final class Creator implements Parcelable.Creator<MvEditIntentParams> {
        @Override
        public MvEditIntentParams createFromParcel(Parcel parcel) {
            return new MvEditIntentParams(ProductCommonParams.CREATOR.createFromParcel(parcel));
        }

        @Override
        public MvEditIntentParams[] newArray(int size) {
            return new MvEditIntentParams[size];
        }
    }

    public MvEditIntentParams(ProductCommonParams productCommonParams) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MvEditIntentParams)) {
            return false;
        }
        // Only the nested params decide equality. Because of the instanceof check, another params
        // class holding the same record is still unequal.
        if (!Intrinsics.areEqual(this.productCommonParams, ((MvEditIntentParams) obj).productCommonParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Forwards the nested hash, so it requires productCommonParams to be non-null and stays
        // consistent with equals.
        return this.productCommonParams.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MvEditIntentParams(productCommonParams=");
        builder.append(this.productCommonParams);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No wrapper-specific data goes into the parcel, so its layout is identical to
        // ProductCommonParams alone.
        this.productCommonParams.writeToParcel(parcel, flags);
    }
}
