/*
 * Describes a game engine build: type, version, upgrade URL and MD5, converted to and from the
 * protobuf ZtGameInfo.GameEngineInfo. It also holds two local-only values, inAsset and
 * existedLocalVersion. The conversions carry only the four server fields, so the local values are
 * dropped by toGameEngineInfo and start as false and null after parseFromPb.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.ztgame.hall.nano.ZtGameInfo;

public class TelleFenEngineInfo {
    @SerializedName("engineType")
    private int engineType;

    @SerializedName("version")
    private String version;

    @SerializedName("upgradeUrl")
    private String upgradeUrl;

    @SerializedName("md5")
    private String md5;

    @Expose(serialize = false, deserialize = false)
    private boolean inAsset;

    @Expose(serialize = false, deserialize = false)
    private String existedLocalVersion;

    public int getEngineType() {
        return engineType;
    }

    public String getVersion() {
        return version;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public String getMd5() {
        return md5;
    }
    public boolean inAsset() {
        return inAsset;
    }

    public void setInAsset(boolean inAsset) {
        this.inAsset = inAsset;
    }

    public String getExistedLocalVersion() {
        return existedLocalVersion;
    }

    public void setExistedLocalVersion(String existedLocalVersion) {
        this.existedLocalVersion = existedLocalVersion;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public static TelleFenEngineInfo parseFromPb(ZtGameInfo.GameEngineInfo pb) {
        if (pb == null)
            return null;

        // An engineType of 0, the default value of an unset protobuf integer, is treated as no
        // engine and returns null instead of an object.
        if (pb.engineType == 0)
            return null;

        TelleFenEngineInfo engineInfo = new TelleFenEngineInfo();
        engineInfo.engineType = pb.engineType;
        engineInfo.version = pb.version;
        engineInfo.upgradeUrl = pb.upgradeUrl;
        engineInfo.md5 = pb.md5;
        return engineInfo;
    }

    public static ZtGameInfo.GameEngineInfo toGameEngineInfo(TelleFenEngineInfo info) {
        if (info == null)
            return null;

        // Builds a new protobuf message on each call and copies only engineType, md5, upgradeUrl
        // and version; inAsset and existedLocalVersion have no place in it.
        ZtGameInfo.GameEngineInfo pb = new ZtGameInfo.GameEngineInfo();
        pb.engineType = info.engineType;
        pb.md5 = info.md5;
        pb.upgradeUrl = info.upgradeUrl;
        pb.version = info.version;
        return pb;
    }

}
