/*
 * Holds the follow-guide settings read from a FollowGuideResponse protobuf. Each field has a Gson
 * name, so the object can also be written to and read back from JSON. parsePb copies five response
 * fields into this instance. It does not set imageCachePath or followed, so those keep whatever
 * value they already had. isFollowed combines the local followed flag with the disable reason the
 * server sends.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.kuaishou.ztgame.config.nano.ZtGameAppConfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TelleFenFollowGuideInfo implements IPBParse<TelleFenFollowGuideInfo> {

    /**
     * Default disable reason. It equals the int default, so an instance whose reason was never set
     * reads as this value.
     */
    public static int INVALID_DISABLE_REASON = 0;

    /**
     * 无匹配的
     */
    public static int DISABLE_FOR_NOT_MATCHED = 1;

    /**
     * 已关注
     */
    public static int DISABLE_FOR_FOLLOWED = 2;

    /**
     * 关注ID
     */
    @SerializedName("guideAccount")
    public String guideAccount;

    @SerializedName("guideEnable")
    public boolean guideEnable;

    @SerializedName("guideResource")
    public String guideResource;

    /**
     * 下次请求时间
     */
    @SerializedName("nextRequestTime")
    public long nextRequestTime;

    @SerializedName("imageCachePath")
    public String imageCachePath;

    @SerializedName("disableReason")
    public int disableReason;

    @SerializedName("followed")
    public boolean followed;

    /**
     * True when the local flag is set or the server reported DISABLE_FOR_FOLLOWED (2). For
     * example, followed=false with disableReason=2 still returns true.
     */
    public boolean isFollowed() {
        return followed || disableReason == DISABLE_FOR_FOLLOWED;
    }

    @Override
    public TelleFenFollowGuideInfo parsePb(Object... params) {
        // Any other first argument, or no arguments at all, returns null and leaves every field
        // untouched.
        if (params != null && params.length > 0 &&
                params[0] instanceof ZtGameAppConfig.FollowGuideResponse) {
            ZtGameAppConfig.FollowGuideResponse pb =
                    (ZtGameAppConfig.FollowGuideResponse) params[0];
            guideAccount = pb.guideAccount;
            guideEnable = pb.guideEnable;
            guideResource = pb.guideResource;
            nextRequestTime = pb.nextRequestTime;
            disableReason = pb.disableReason;
            return this;
        }
        return null;
    }

    @Override
    public ArrayList<TelleFenFollowGuideInfo> parsePbArray(Object... params) {
        return null;
    }

    @Override
    public String toString() {
        return "TelleFenFollowGuideInfo{" +
                "guideAccount='" + guideAccount + '\'' +
                ", guideEnable=" + guideEnable +
                ", guideResource='" + guideResource + '\'' +
                ", nextRequestTime=" + nextRequestTime +
                ", imageCachePath='" + imageCachePath + '\'' +
                ", disableReason=" + disableReason +
                ", followed=" + followed +
                '}';
    }
}
