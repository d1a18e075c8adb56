package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import parser.RequestHostInfo;

import com.kuaishou.ztgame.profile.nano.ZtGameProfile;

import ed.c_2;

import java.util.ArrayList;
import java.util.Map;

public class ZtGameVerifyShareInfo implements RequestHostInfo<ZtGameVerifyShareInfo> {

    @c_2("shareText")
    public String shareText;

    @c_2("shareImageId")
    public String shareImageId;

    @c_2("shareImageUrl")
    public String shareImageUrl;

    @c_2("title")
    public String title;

    @c_2("iconUrl")
    public String iconUrl;

    @c_2("actionUri")
    public String actionUri;

    @c_2("sourceName")
    public String sourceName;

    @c_2("shareSubBiz")
    public String shareSubBiz;

    @c_2("shareExt")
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
            // Holds the response's map itself, so changes to it are shared with the response.
            shareExt = response.shareExt;

            return this;
        }

        // Other input still returns this with the fields unchanged, so callers cannot detect a
        // failed parse by checking for null.
        return this;
    }

    @Override
    public ArrayList<ZtGameVerifyShareInfo> parsePbArray(Object... params) {
        return null;
    }
}
