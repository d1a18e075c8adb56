/*
 * Holds share content read from a SybeNoInfoResponse protobuf through parsePb: text, image id and
 * URL, title, icon, action URI, source name, a sub-business tag and extra key-value pairs.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.profile.nano.ZtGameProfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class ZtGameVerifyShareInfo implements IPBParse<ZtGameVerifyShareInfo> {

    @SerializedName("shareText")
    public String shareText;

    @SerializedName("shareImageId")
    public String shareImageId;

    @SerializedName("shareImageUrl")
    public String shareImageUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("actionUri")
    public String actionUri;

    @SerializedName("sourceName")
    public String sourceName;

    @SerializedName("shareSubBiz")
    public String shareSubBiz;

    /**
     * After parsing, this refers to the response's own map, so a change made through either one is
     * seen by both.
     */
    @SerializedName("shareExt")
    public Map<String, String> shareExt;

    @Override
    public ZtGameVerifyShareInfo parsePb(Object... params) {
        // Only a SybeNoInfoResponse in the first argument fills the fields.
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameProfile.SybeNoInfoResponse) {
            ZtGameProfile.SybeNoInfoResponse response =
                    (ZtGameProfile.SybeNoInfoResponse) params[0];
            shareText = response.shareText;
            shareImageId = response.shareImageId;
            shareImageUrl = response.shareImageUrl;
            title = response.title;
            iconUrl = response.iconUrl;
            actionUri = response.actionUri;
            sourceName = response.sourceName;
            shareSubBiz = response.shareSubBiz;
            shareExt = response.shareExt;

            return this;
        }

        // Unlike most parsers in this package, a non-matching argument still returns this. All
        // fields stay as they were, which is null on a new object.
        return this;
    }

    @Override
    public ArrayList<ZtGameVerifyShareInfo> parsePbArray(Object... params) {
        return null;
    }
}
