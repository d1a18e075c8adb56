/*
 * Wraps one ProductCommonParams as intent parameters, passing it to the base class and keeping a
 * local reference. Every method forwards to that nested object: equality and hashing compare it,
 * toString prints it, and parcelling writes only its record. The anonymous CREATOR then reads that
 * record back through ProductCommonParams.CREATOR.
 */
package com.velbeno.gifshow.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.connection.Intrinsics;

public final class PhotoPreviewIntentParams extends BaseIntentParams {
    @SerializedName("productCommonParams")
    private ProductCommonParams productCommonParams;
    /**
     * The parcel carries only the nested record, so one delegated read restores the wrapper
     * completely.
     */
    public static final Parcelable.Creator<PhotoPreviewIntentParams> CREATOR = new Parcelable.Creator<PhotoPreviewIntentParams>() {
        @Override
        public PhotoPreviewIntentParams createFromParcel(Parcel parcel) {
            return new PhotoPreviewIntentParams(ProductCommonParams.CREATOR.createFromParcel(parcel));
        }

        @Override
        public PhotoPreviewIntentParams[] newArray(int size) {
            return new PhotoPreviewIntentParams[size];
        }
    };

    public PhotoPreviewIntentParams(ProductCommonParams productCommonParams) {
        super(productCommonParams);
        this.productCommonParams = productCommonParams;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoPreviewIntentParams)) {
            return false;
        }
        // The result is exactly the nested comparison, reached only when obj is also a
        // PhotoPreviewIntentParams.
        return Intrinsics.areEqual(this.productCommonParams, ((PhotoPreviewIntentParams) obj).productCommonParams);
    }

    @Override
    public int hashCode() {
        // Matches equals by returning the nested hash; a null productCommonParams would fail here.
        return this.productCommonParams.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PhotoPreviewIntentParams(productCommonParams=");
        builder.append(this.productCommonParams);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Nothing beyond the nested record is written, which keeps the read side a single
        // delegated call.
        this.productCommonParams.writeToParcel(parcel, flags);
    }
}
