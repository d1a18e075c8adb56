// Stand-in for the security SDK's parameter context (the maker's native security library, not served here).
package com.kuaishou.android.security.internal.common;

/**
 * The parameters the app gives the security SDK before it starts: the device id, the product name
 * and the features to collect.
 */
public final class KSecurityContext {

    /** Which collectors the SDK runs. */
    public enum Feature {
        NONE, BASIC, ALL
    }

    private volatile String mDid = "";
    private volatile String mProductName = "";
    private volatile Feature mFeature = Feature.NONE;

    public void setDid(String did) {
        mDid = did;
    }

    public String getDid() {
        return mDid;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setWithFeature(Feature feature) {
        mFeature = feature;
    }

    public Feature getFeature() {
        return mFeature;
    }
}
