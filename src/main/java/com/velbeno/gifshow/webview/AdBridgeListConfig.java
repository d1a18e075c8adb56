package com.velbeno.gifshow.webview;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The remote list of bridges that ad pages may call, one namespace and command each.
 */
public class AdBridgeListConfig {

    @SerializedName("bridgeList")
    public List<BridgeSimpleInfo> bridgeList;

    public static class BridgeSimpleInfo {
        @SerializedName("namespace")
        public String namespace;

        @SerializedName("cmd")
        public String cmd;
    }
}
