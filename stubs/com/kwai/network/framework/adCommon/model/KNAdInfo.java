// Stand-in for the maker's ad response model (com.kwai.network.framework.adCommon.model, not served here): one ad, its creative, price, render pack and tracking.
package com.kwai.network.framework.adCommon.model;

public class KNAdInfo {
    public Long creativeId;
    public String price;
    public KNPackInfo knPackInfo;
    public java.util.List<AdTrackInfo> adTrackInfo;
}
