/*
 * Describes one sub-package by its resource URL and md5, as a Gson-mapped bean with public fields
 * and accessors. It converts to and from the protobuf ZtGameInfo.GamePackageInfo.
 * FrogGameInfo.parseFromPb calls parseFromPB for each entry of a game's package map and stores the
 * result under the same key.
 */
package com.kwai.frog.game.ztminigame.data;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;

import com.google.gson.annotations.SerializedName;

public class FrogSubPackageInfo {

    /**
     * 分包包地址
     */
    @SerializedName("resourceUrl")
    public String resourceUrl;

    /**
     * 分包MD5
     */
    @SerializedName("md5")
    public String md5;

    public String getMd5() {
        return md5;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    /**
     * Null in, null out. FrogGameInfo stores that null as the map value for its key.
     */
    public static FrogSubPackageInfo parseFromPB(ZtGameInfo.GamePackageInfo gamePackageInfo) {
        if (gamePackageInfo == null) {
            return null;
        }
        FrogSubPackageInfo subPackageInfo = new FrogSubPackageInfo();
        subPackageInfo.resourceUrl = gamePackageInfo.resourceUrl;
        subPackageInfo.md5 = gamePackageInfo.md5;
        return subPackageInfo;
    }

    /**
     * Inverse of parseFromPB: copies the same two fields into a new message and returns null for
     * null input.
     */
    public static ZtGameInfo.GamePackageInfo toZtGamePackageInfo(FrogSubPackageInfo subPackageInfo) {
        if (subPackageInfo == null) {
            return null;
        }
        ZtGameInfo.GamePackageInfo gamePackageInfo = new ZtGameInfo.GamePackageInfo();
        gamePackageInfo.resourceUrl = subPackageInfo.resourceUrl;
        gamePackageInfo.md5 = subPackageInfo.md5;
        return gamePackageInfo;
    }
}
