/*
 * Holds engine metadata (engineType, version, upgradeUrl and md5) in a Gson-mapped bean and
 * converts it to and from the protobuf ZtGameInfo.GameEngineInfo message. parseFromPb copies those
 * four wire fields from a message into a new instance, and toGameEngineInfo builds a new message
 * from the same four fields. The local fields existedLocalVersion and inAsset are not touched by
 * either conversion. They change only through their setters.
 */
package com.kwai.frog.game.ztminigame.data;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BraleRaInfo {

    /**
     * 引擎类型
     */
    @SerializedName("engineType")
    private int engineType;

    /**
     * 引擎版本
     */
    @SerializedName("version")
    private String version;

    /**
     * 更新的地址
     */
    @SerializedName("upgradeUrl")
    private String upgradeUrl;

    /**
     * 引擎文件md5
     */
    @SerializedName("md5")
    private String md5;



    /**
     * 当前引擎本地保存的版本
     */
    @Expose(serialize = false, deserialize = false)
    private String existedLocalVersion;

    @Expose(serialize = false, deserialize = false)
    private boolean inAsset;

    public int getEngineType() {
        return engineType;
    }

    public String getExistedLocalVersion() {
        return existedLocalVersion;
    }

    public String getMd5() {
        return md5;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean inAsset() {
        return inAsset;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public void setExistedLocalVersion(String existedLocalVersion) {
        this.existedLocalVersion = existedLocalVersion;
    }

    public void setInAsset(boolean inAsset) {
        this.inAsset = inAsset;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * A null message gives null, so callers can pass a possibly null engine field straight
     * through. The new object starts with existedLocalVersion null and inAsset false.
     */
    public static BraleRaInfo parseFromPb(ZtGameInfo.GameEngineInfo gameEngine) {
        if (gameEngine == null) {
            return null;
        }
        BraleRaInfo gameEngineInfo = new BraleRaInfo();
        gameEngineInfo.engineType = gameEngine.engineType;
        gameEngineInfo.version = gameEngine.version;
        gameEngineInfo.upgradeUrl = gameEngine.upgradeUrl;
        gameEngineInfo.md5 = gameEngine.md5;
        return gameEngineInfo;
    }

    /**
     * Inverse of parseFromPb. Only the four wire fields are copied, so the local version and the
     * asset flag are lost on a round trip.
     */
    public static ZtGameInfo.GameEngineInfo toGameEngineInfo(BraleRaInfo gameEngineInfo) {
        if (gameEngineInfo == null) {
            return null;
        }
        ZtGameInfo.GameEngineInfo gameEngine = new ZtGameInfo.GameEngineInfo();
        gameEngine.engineType = gameEngineInfo.engineType;
        gameEngine.md5 = gameEngineInfo.md5;
        gameEngine.upgradeUrl = gameEngineInfo.upgradeUrl;
        gameEngine.version = gameEngineInfo.version;
        return gameEngine;
    }


}
