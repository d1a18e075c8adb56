// Stand-in for the maker's ad response model (com.kwai.network.framework.adCommon.model, not served here): the ad's render pack, a Base64 protobuf message.
package com.kwai.network.framework.adCommon.model;

public class KNPackInfo {
    public String riaidBase64Str;
}
