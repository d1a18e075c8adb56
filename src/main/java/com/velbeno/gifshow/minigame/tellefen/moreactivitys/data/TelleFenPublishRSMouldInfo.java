/*
 * Holds a share-text template and a game id for a recorded clip, either passed to the constructor
 * or parsed from a RecordClipShareMouldResponse. parsePb expands the template through
 * getFormatMould, which inserts user names and ids after the @ signs. isValid reports whether a
 * game id is present.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import android.text.TextUtils;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.profile.nano.ZtGameProfile;

import java.util.ArrayList;

import response.ResultData;

public class TelleFenPublishRSMouldInfo implements IPBParse<TelleFenPublishRSMouldInfo>, ResultData {

    private String mMould;

    private String mKwaiGameId;

    public TelleFenPublishRSMouldInfo() {
    }

    public TelleFenPublishRSMouldInfo(String mould, String kwaiGameId) {
        mMould = mould;
        mKwaiGameId = kwaiGameId;
    }

    public String getKwaiGameId() {
        return mKwaiGameId;
    }

    public String getMould() {
        return mMould;
    }

    /**
     * Only the game id decides validity, so an empty mould with a non-empty id still counts as
     * valid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mKwaiGameId);
    }

    public void setMould(String mould) {
        mMould = mould;
    }

    @Override
    public TelleFenPublishRSMouldInfo parsePb(Object... params) {
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameProfile.RecordClipShareMouldResponse) {
            ZtGameProfile.RecordClipShareMouldResponse pb =
                    (ZtGameProfile.RecordClipShareMouldResponse) params[0];
            mMould = getFormatMould(pb.mould, pb.userInfo);
            mKwaiGameId = pb.kwaiGameId;
            return this;
        }
        return null;
    }

    private String getFormatMould(String mould, ZtGameProfile.MouldUserInfo[] userInfos) {
        if (TextUtils.isEmpty(mould)) {
            return "";
        }

        if (userInfos == null || userInfos.length == 0) {
            return mould;
        }

        int userLength = userInfos.length;
        // formatMould 在每个@后拼接对应的用户信息
        StringBuilder formatMould = new StringBuilder();
        // Counts the '@' signs matched so far, which is also the index of the next user to insert.
        int result = 0;
        for (int i = 0; i < mould.length(); i++) {
            char current = mould.charAt(i);
            formatMould.append(current);
            if ('@' == current) {
                if (userLength > result) {
                    ZtGameProfile.MouldUserInfo userInfo = userInfos[result];
                    if (userInfo != null) {
                        formatMould.append(userInfo.userName).append("(O").
                                append(userInfo.userId).append(")");
                    }
                    result++;
                } else {
                    break;
                }
            }
        }
        mould = formatMould.toString();

        return mould;
    }

    @Override
    public ArrayList<TelleFenPublishRSMouldInfo> parsePbArray(Object... params) {
        return null;
    }
}
