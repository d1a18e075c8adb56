package com.velbeno.gifshow.api.model;

import android.os.Parcelable;

/**
 * The base of the params that open a product screen: each carries the shared
 * {@link ProductCommonParams} and writes them first to its parcel.
 */
public abstract class BaseIntentParams implements Parcelable {
    /** Transient: each subclass serializes its own productCommonParams field. */
    private final transient ProductCommonParams mProductCommonParams;

    public BaseIntentParams(ProductCommonParams productCommonParams) {
        this.mProductCommonParams = productCommonParams;
    }

    public ProductCommonParams getProductCommonParams() {
        return mProductCommonParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
