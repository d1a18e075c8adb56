// Stand-in for the maker's ad response model (com.kwai.network.framework.adCommon.model, not served here): the ad's render pack, a Base64 protobuf message, and its video's size and CDN entry.
package com.kwai.network.framework.adCommon.model;

import com.kwai.network.core.JsonSerializable;

import org.json.JSONObject;

public class KNPackInfo {
    public String riaidBase64Str;

    public static class VideoInfo implements JsonSerializable {
        public int width;
        public int height;
        public CDN cdn;

        /** The video's CDN entry, kept as the JSON it was read from. */
        public static class CDN implements JsonSerializable {
            public JSONObject json;

            public void parseJson(JSONObject json) {
                this.json = json;
            }
        }
    }
}
