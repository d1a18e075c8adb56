// Stand-in for the maker's native download engine (com.kwai.video.hodor, not served here): the product and carrier values its requests carry.
package com.kwai.video.hodor;

/**
 * Values the host sets before the engine starts.
 */
public final class HodorConfig {
    static volatile String sProductName;
    static volatile String sMcc;
    static volatile String sMnc;

    private HodorConfig() {
    }

    public static void setOverseaProductName(String productName) {
        sProductName = productName;
    }

    public static void setMCC(String mcc) {
        sMcc = mcc;
    }

    public static void setMNC(String mnc) {
        sMnc = mnc;
    }
}
