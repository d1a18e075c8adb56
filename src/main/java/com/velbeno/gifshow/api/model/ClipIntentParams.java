/*
 * Wraps a single ProductCommonParams as an intent-parameter object with Parcelable support and
 * equality based on that one object. writeToParcel and CREATOR deal only with productCommonParams'
 * own parcel form, so the parcel holds exactly what ProductCommonParams writes.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import runtime.Intrinsics;

final public class ClipIntentParams extends BaseIntentParams {
    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;

    public static final Parcelable.Creator<ClipIntentParams> CREATOR = new Parcelable.Creator<ClipIntentParams>() {
        @Override
        public ClipIntentParams createFromParcel(Parcel parcel) {
            return new ClipIntentParams(ProductCommonParams.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ClipIntentParams[] newArray(int i) {
            return new ClipIntentParams[i];
        }
    };

    public ClipIntentParams(ProductCommonParams productCommonParams) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
    }

    @Override
    public int hashCode() {
        // Delegates to productCommonParams, which therefore must be non-null; equal instances
        // share its hash, which keeps hashCode consistent with equals.
        return this.productCommonParams.hashCode();
    }

    @Override
    public String toString() {
        return "ClipIntentParams(productCommonParams=" + this.productCommonParams + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipIntentParams)) {
            return false;
        }
        return Intrinsics.d(this.productCommonParams, ((ClipIntentParams) obj).productCommonParams);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // No header is written, so the reader must already know to call
        // ProductCommonParams.CREATOR, as createFromParcel does.
        this.productCommonParams.writeToParcel(parcel, i);
    }
}
