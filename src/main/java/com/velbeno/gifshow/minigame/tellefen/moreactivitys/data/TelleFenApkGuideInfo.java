/*
 * Describes a downloadable APK for a game: name, icon URL, download URL, MD5, package name, an
 * integer type and a scheme. These are filled by Gson from JSON or by parsePb from a
 * ZtGameAppConfig.GameApkInfoResponse. Code outside can change only gameIconFilePath, through its
 * setter, since every other field has just a getter. parsePb never writes gameIconFilePath, so it
 * keeps whatever was stored there before.
 */
package com.velbeno.gifshow.minigame.tellefen.moreactivitys.data;

import com.kwai.frog.game.combus.data.IPBParse;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.ztgame.config.nano.ZtGameAppConfig;

import java.util.ArrayList;

public class TelleFenApkGuideInfo implements IPBParse<TelleFenApkGuideInfo> {
    @SerializedName("gameName")
    private String gameName;
    @SerializedName("gameIcon")
    private String gameIcon;
    @SerializedName("apkUrl")
    private String apkUrl;
    @SerializedName("apkMd5")
    private String apkMd5;
    @SerializedName("apkPackageName")
    private String apkPackageName;
    @SerializedName("apkType")
    private int apkType;
    @SerializedName("scheme")
    private String scheme;
    @SerializedName("gameIconFilePath")
    private String gameIconFilePath;

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public String getApkPackageName() {
        return apkPackageName;
    }

    public int getApkType() {
        return apkType;
    }

    public String getScheme() {
        return scheme;
    }

    public String getGameIconFilePath() {
        return gameIconFilePath;
    }

    public void setGameIconFilePath(String gameIconFilePath) {
        this.gameIconFilePath = gameIconFilePath;
    }

    @Override
    public String toString() {
        // Prints only the URL, package name, type and scheme; name, icon, MD5 and the local icon
        // path are left out.
        return "TelleFenApkGuideInfo{" +
                "apkUrl='" + apkUrl + '\'' +
                ", apkPackageName='" + apkPackageName + '\'' +
                ", apkType=" + apkType +
                ", scheme='" + scheme + '\'' +
                '}';
    }

    @Override
    public TelleFenApkGuideInfo parsePb(Object... objects) {
        // A null or empty argument array, or a first argument of another type, returns null and
        // leaves the object unchanged. A match copies seven response fields into this instance and
        // returns it.
        if (objects != null && objects.length > 0 && objects[0] instanceof ZtGameAppConfig.GameApkInfoResponse) {
            ZtGameAppConfig.GameApkInfoResponse response = (ZtGameAppConfig.GameApkInfoResponse) objects[0];
            if (response != null) {
                gameName = response.gameName;
                gameIcon = response.gameIcon;
                apkUrl = response.apkUrl;
                apkMd5 = response.apkMd5;
                apkPackageName = response.apkPackageName;
                apkType = response.apkType;
                scheme = response.scheme;
                return this;
            }
        }
        return null;
    }

    @Override
    public ArrayList<TelleFenApkGuideInfo> parsePbArray(Object... objects) {
        return null;
    }
}
