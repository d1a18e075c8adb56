// Stand-in for the maker's ad response model (com.kwai.network.framework.adCommon.model, not served here): the ads the ad server answers.
package com.kwai.network.framework.adCommon.model;

import java.util.List;

public class KNData {
    public List<KNAdInfo> adInfos;
}
