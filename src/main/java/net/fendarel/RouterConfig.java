/*
 * Holds router-selection settings: a Gson JsonObject of router URLs, an ordered list of speed-test
 * type names, a serverIdcOnly flag and two millisecond durations. The no-argument constructor
 * passes nulls, true and zeros to the full constructor. equals, hashCode and toString each cover
 * all five fields, in declaration order.
 */
package net.fendarel;

import com.google.gson.JsonObject;

import java.util.List;

import app.connection.Intrinsics;

public final class RouterConfig {

    /**
     * Public and non-final, as is mSpeedTestTypeAndOrder, so either can be reassigned after
     * construction; doing so after the object is stored in a hashed collection changes its
     * hashCode.
     */
    public JsonObject mRouterUrls;

    public List<String> mSpeedTestTypeAndOrder;

    public final boolean serverIdcOnly;

    public final long goodIdcThresholdMs;

    public final long testSpeedTimeoutMs;

    public RouterConfig() {
        this(null,
                null,
                true,
                0,
                0);
    }

    public RouterConfig(JsonObject routerUrls, List<String> speedTestTypeAndOrder, boolean serverIdcOnly,
                        long goodIdcThresholdMs, long testSpeedTimeoutMs) {
        this.mRouterUrls = routerUrls;
        this.mSpeedTestTypeAndOrder = speedTestTypeAndOrder;
        this.serverIdcOnly = serverIdcOnly;
        this.goodIdcThresholdMs = goodIdcThresholdMs;
        this.testSpeedTimeoutMs = testSpeedTimeoutMs;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RouterConfig)) {
            return false;
        } else {
            RouterConfig config = (RouterConfig)other;
            // Fields are checked in declaration order and the method stops at the first mismatch:
            // the JSON object and the list go through Intrinsics.objectsEqual, the boolean and the
            // longs through direct comparison.
            if (!Intrinsics.objectsEqual( this.mRouterUrls,  config.mRouterUrls)) {
                return false;
            } else if (!Intrinsics.objectsEqual( this.mSpeedTestTypeAndOrder,  config.mSpeedTestTypeAndOrder)) {
                return false;
            } else if (this.serverIdcOnly != config.serverIdcOnly) {
                return false;
            } else if ( this.goodIdcThresholdMs !=  config.goodIdcThresholdMs) {
                return false;
            } else {
                return  this.testSpeedTimeoutMs ==  config.testSpeedTimeoutMs;
            }
        }
    }


    public int hashCode() {
        // A null reference counts as 0 and the boolean as 1 or 0. With the defaults (null, null,
        // true, 0, 0), and since a Long of 0 hashes to 0, the result is ((0 + 1) * 31 + 0) * 31 +
        // 0 = 961.
        int result = this.mRouterUrls != null ? this.mRouterUrls.hashCode() : 0;
        result = (result * 31 + (this.mSpeedTestTypeAndOrder != null ? this.mSpeedTestTypeAndOrder.hashCode() : 0)) * 31;
        boolean idcOnly = this.serverIdcOnly;
        return (((result + (idcOnly ? 1 : 0)) * 31 + Long.valueOf(this.goodIdcThresholdMs).hashCode()) * 31 + Long.valueOf(this.testSpeedTimeoutMs).hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RouterConfig(mRouterUrls=");
        builder.append(this.mRouterUrls);
        builder.append(", mSpeedTestTypeAndOrder=");
        builder.append(this.mSpeedTestTypeAndOrder);
        builder.append(", serverIdcOnly=");
        builder.append(this.serverIdcOnly);
        builder.append(", goodIdcThresholdMs=");
        builder.append(this.goodIdcThresholdMs);
        builder.append(", testSpeedTimeoutMs=");
        builder.append(this.testSpeedTimeoutMs);
        builder.append(')');
        return builder.toString();
    }
}
