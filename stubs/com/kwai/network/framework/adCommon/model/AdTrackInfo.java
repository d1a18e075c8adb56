// Stand-in for the maker's ad response model (com.kwai.network.framework.adCommon.model, not served here): the tracking URLs an ad asks to be called for one action type.
package com.kwai.network.framework.adCommon.model;

import java.util.List;

public class AdTrackInfo {
    public int actionType;
    public List<AdTrackUrl> adTrackUrl;

    /** One URL to call when the action happens. */
    public static class AdTrackUrl {
        public String url;
    }
}
