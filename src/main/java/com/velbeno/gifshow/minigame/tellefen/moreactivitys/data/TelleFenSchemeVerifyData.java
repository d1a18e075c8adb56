/*
 * Carries the result of a scheme permission check by copying the verified flag of a
 * SchemePermVerifyResponse into isVerify. parsePb returns this when the first argument is that
 * response and null otherwise. On a non-match, isVerify keeps its previous value, which is false
 * on a new object.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.profile.nano.ZtGameProfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import response.ResultData;

public class TelleFenSchemeVerifyData implements IPBParse<TelleFenSchemeVerifyData>, ResultData {

    @SerializedName("isVerify")
    public boolean isVerify;

    @Override
    public TelleFenSchemeVerifyData parsePb(Object... params) {
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameProfile.SchemePermVerifyResponse) {
            ZtGameProfile.SchemePermVerifyResponse response =
                    (ZtGameProfile.SchemePermVerifyResponse) params[0];
            isVerify = response.verified;

            return this;
        }

        return null;
    }

    @Override
    public ArrayList<TelleFenSchemeVerifyData> parsePbArray(Object... params) {
        return null;
    }
}
