/*
 * Describes one mini game as a Gson-mapped bean, built mainly from the protobuf
 * ZtGameInfo.GameInfo. It covers identity, display images, version and download data,
 * sub-packages, launch options and a JSON extraInfo string. parseFromPb copies the wire fields and
 * converts each GamePackageInfo into a FrogSubPackageInfo. It also falls back to gameVersion when
 * minGameVersion is blank. In debug mode, TestConfig flags can force landscape or an age hint for
 * gameId 1000000. The extraInfo accessors parse the JSON again on every call, and setAgeHintShowed
 * rewrites it in place. Fields such as from, referFrom, ext and existedLocalVersion are not set by
 * parseFromPb.
 */
package com.kwai.frog.game.ztminigame.data;

import android.text.TextUtils;
import android.util.Log;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.combus.data.IPBParse;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.utility.IntentUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FrogGameInfo implements IPBParse {

    /**
     * 游戏ID
     */
    @SerializedName("gameId")
    private String gameId;

    /**
     * 游戏名称
     */
    @SerializedName("gameName")
    private String gameName;

    /**
     * 背景图片
     */
    @SerializedName("bgImg")
    private String bgImg;

    /**
     * 背景色
     */
    @SerializedName("bgColor")
    private int bgColor;

    /**
     * 游戏版本
     */
    @SerializedName("gameVersion")
    private String gameVersion;

    /**
     * 游戏更新地址
     */
    @SerializedName("upgradeUrl")
    private String upgradeUrl;

    /**
     * 游戏md5
     */
    @SerializedName("md5")
    private String md5;

    /**
     * 游戏图标Icon
     */
    @SerializedName("gameIcon")
    private String gameIcon;

    /**
     * Public and not annotated, so Gson uses the field name as its key. parseFromPb never sets it.
     */
    public String iconLocalPath;

    @SerializedName("isHorizontalScreen")
    private boolean isHorizontalScreen;

    /**
     * Default Gson serialisation skips transient fields, so this value does not survive a JSON
     * round trip. It is set only from the protobuf disable flag or by setDisable.
     */
    @Expose(serialize = false, deserialize = false)
    private transient boolean disable;

    @SerializedName("encrypt")
    private String encrypt;

    @SerializedName("searchTips")
    private String searchTips;

    @SerializedName("rank")
    private int rank;

    @SerializedName("engineType")
    private int engineType;

    @SerializedName("supportVisitor")
    private boolean supportVisitor;

    @SerializedName("appId")
    private String appId;

    @SerializedName("tagImg")
    private String tagImg;

    /**
     * Keyed by the protobuf package map key. parseFromPb leaves it null when the message has no
     * packages, rather than storing an empty map.
     */
    @SerializedName("subPackageInfo")
    private Map<String, FrogSubPackageInfo> subPackageInfo;//分包信息

    /**
     * The JSON key is spelled officialAccount, while the field and its accessors use
     * officalAccount. The annotation keeps the two linked if the field is renamed.
     */
    @SerializedName("officialAccount")
    private String officalAccount;

    /**
     * Same spelling split as officalAccount: the JSON key is hasOfficialAuthority.
     */
    @SerializedName("hasOfficialAuthority")
    private boolean hasOfficalAuthority;

    /**
     * from, referFrom, ext, referExt and sceneFrom are not filled by parseFromPb. They arrive
     * through their setters or through Gson.
     */
    @SerializedName("from")
    private String from;

    @SerializedName("referFrom")
    private String referFrom;

    @SerializedName("ext")
    private String ext;

    @SerializedName("referExt")
    private String referExt;

    @SerializedName("sceneFrom")
    private String sceneFrom;

    @SerializedName("inviteHide")
    private boolean inviteHide;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("launchOption")
    private String launchOption;
    /**
     * 游戏启动背景
     */
    @SerializedName("launchBg")
    private String gameLaunchBg;

    /***
     * 是否显示游戏年龄提示
     */
    public boolean showAgeHint() {
        // Re-parses extraInfo on each call. A missing key gives false, and malformed JSON is
        // logged and also gives false. For example, {"showAgeHint":true} returns true until
        // setAgeHintShowed rewrites the flag.
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                return new JSONObject(extraInfo).optBoolean("showAgeHint");
            } catch (Exception ex) {
                ZtGameLog.e("showAgeHint", Log.getStackTraceString(ex));
            }
        }
        return false;
    }

    /***
     * engine Version
     */
    public String getEngineVersion() {
        // Returns the engineVersion value from extraInfo. The result is an empty string when
        // extraInfo is empty, when the key is absent, or when the JSON cannot be parsed.
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                return new JSONObject(extraInfo).optString("engineVersion");
            } catch (Exception ex) {
                ZtGameLog.e("getEngineVersion", Log.getStackTraceString(ex));
            }
        }
        return "";
    }

    /**
     * Same pattern as getEngineVersion, for the messageImage key.
     */
    public String getMessageImageUrl() {
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                return new JSONObject(extraInfo).optString("messageImage");
            } catch (Exception ex) {
                ZtGameLog.e("getMessageImageUrl", Log.getStackTraceString(ex));
            }
        }
        return "";
    }

    /**
     * Same pattern as getEngineVersion, for the messageText key.
     */
    public String getMessageText() {
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                return new JSONObject(extraInfo).optString("messageText");
            } catch (Exception ex) {
                ZtGameLog.e("getMessageText", Log.getStackTraceString(ex));
            }
        }
        return "";
    }

    /**
     * 设置年龄提示已展示过
     */
    public void setAgeHintShowed() {
        // Sets showAgeHint to false and stores the re-serialised JSON back into extraInfo, so
        // later showAgeHint calls return false. Other keys are kept. Nothing changes when
        // extraInfo is empty or cannot be parsed.
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(extraInfo);
                jsonObject.put("showAgeHint", false);
                extraInfo = jsonObject.toString();
            } catch (Exception ex) {
                ZtGameLog.e("setAgeHintShowed", Log.getStackTraceString(ex));
            }
        }
    }

    @Expose(serialize = false, deserialize = false)
    private String existedLocalVersion;

    /**
     * 小程序启动时的扩展信息（JSON）
     */
    @SerializedName("extraInfo")
    private String extraInfo;

    /**
     * 最小游戏版本
     */
    @SerializedName("minGameVersion")
    private String minGameVersion;


    /**
     * A null message gives null. Some names differ between the two sides: backgroundImage maps to
     * bgImg, searchTip to searchTips, and gameLaunchImage to gameLaunchBg. tagImg is always reset
     * to an empty string.
     */
    public static FrogGameInfo parseFromPb(ZtGameInfo.GameInfo gameInfo) {
        if (gameInfo == null) {
            return null;
        }
        FrogGameInfo info = new FrogGameInfo();
        info.gameId = gameInfo.gameId;
        info.gameName = gameInfo.gameName;
        info.bgImg = gameInfo.backgroundImage;
        info.bgColor = gameInfo.backgroundColor;
        info.tagImg = "";
        info.gameVersion = gameInfo.gameVersion;
        info.upgradeUrl = gameInfo.upgradeUrl;
        info.md5 = gameInfo.md5;
        info.rank = gameInfo.rank;
        // The debug override is checked first. When forceLandscape holds, the game is landscape
        // whatever crossScreen says.
        if (forceLandscape(info.gameId)) {
            info.isHorizontalScreen = true;
        } else {
            info.isHorizontalScreen = gameInfo.crossScreen;
        }
        info.engineType = gameInfo.engineType;
        info.gameLaunchBg = gameInfo.gameLaunchImage;
        info.disable = gameInfo.disable;
        info.gameIcon = gameInfo.gameIcon;
        info.encrypt = gameInfo.encrypt;
        info.searchTips = gameInfo.searchTip;
        info.supportVisitor = gameInfo.supportVisitor;
        info.appId = gameInfo.appId;
        info.officalAccount = gameInfo.officialAccount;
        info.hasOfficalAuthority = gameInfo.hasOfficialAuthority;
        info.launchOption = gameInfo.launchOption;

        // extraInfo passes through force18Age, which returns it unchanged unless the debug
        // override applies.
        info.extraInfo = force18Age(gameInfo.gameId, gameInfo.extraInfo);

        Map<String, ZtGameInfo.GamePackageInfo> packageInfoMap = gameInfo.packageInfo;
        // A null or empty package map leaves subPackageInfo null.
        if (packageInfoMap != null && packageInfoMap.size() > 0) {
            Map<String, FrogSubPackageInfo> subPackageInfoHashMap = new HashMap<>();
            for (Map.Entry<String, ZtGameInfo.GamePackageInfo> entry : packageInfoMap.entrySet()) {
                // Each value is converted separately. A null GamePackageInfo becomes a null entry
                // under its key.
                subPackageInfoHashMap.put(entry.getKey(), FrogSubPackageInfo.parseFromPB(entry.getValue()));
            }
            info.subPackageInfo = subPackageInfoHashMap;
        }
        // TextUtils.isEmpty treats null and empty alike. For example, gameVersion 1.4.0 with a
        // blank minGameVersion gives 1.4.0, while a minGameVersion of 1.2.0 stays 1.2.0.
        info.minGameVersion = TextUtils.isEmpty(gameInfo.minGameVersion) ? gameInfo.gameVersion : gameInfo.minGameVersion;
        return info;
    }

    /**
     * 调试模式下 游戏强制显示18+年龄提示
     */
    private static String force18Age(String gameId, String extraInfo) {
        // Three guards each return extraInfo untouched: debug mode off, the
        // key_mini_game_demo_18_age preference off (it defaults to false), or a gameId other than
        // 1000000.
        if (!IntentUtils.isDebugMode()) {
            return extraInfo;
        }
        if (!app.testconfig.TestConfig.getPrefs().getBoolean("key_mini_game_demo_18_age", false)) {
            return extraInfo;
        }
        if (!"1000000".equals(gameId)) {
            return extraInfo;
        }
        // Merges showAgeHint=true into the existing JSON, or starts a new object when extraInfo is
        // empty or null. For example, {"a":1} becomes {"a":1,"showAgeHint":true}, and null becomes
        // {"showAgeHint":true}.
        try {
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(extraInfo)) {
                jsonObject = new JSONObject(extraInfo);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("showAgeHint", true);
            return jsonObject.toString();
        } catch (Exception ex) {
            // Malformed extraInfo is logged and returned as it was, without the forced flag.
            ZtGameLog.e("force18Age", ex.getMessage());
        }
        return extraInfo;
    }

    /**
     * True only when all three hold: debug mode is on, the key_mini_game_demo_force_landscape
     * preference is on, and gameId equals 1000000. The preference defaults to false.
     */
    private static boolean forceLandscape(String gameId) {
        if (!IntentUtils.isDebugMode()) {
            return false;
        }
        if (!app.testconfig.TestConfig.getPrefs().getBoolean("key_mini_game_demo_force_landscape", false)) {
            return false;
        }
        return "1000000".equals(gameId);
    }

    public String getAppId() {
        return appId;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public int getEngineType() {
        return engineType;
    }

    public String getExistedLocalVersion() {
        return existedLocalVersion;
    }

    public String getExt() {
        return ext;
    }

    public String getFrom() {
        return from;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameLaunchBg() {
        return gameLaunchBg;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getLaunchOption() {
        return launchOption;
    }

    public int getMaxAllocateMemoryMb() {
        return maxAllocateMemoryMb;
    }

    public String getMd5() {
        return md5;
    }


    public boolean isSupportVisitor() {
        return true;
    }

    public String getMinGameVersion() {
        return minGameVersion;
    }

    public String getOfficalAccount() {
        return officalAccount;
    }

    public int getRank() {
        return rank;
    }

    public String getReferExt() {
        return referExt;
    }

    public String getReferFrom() {
        return referFrom;
    }

    public String getSceneFrom() {
        return sceneFrom;
    }

    public String getSearchTips() {
        return searchTips;
    }

    public Map<String, FrogSubPackageInfo> getSubPackageInfo() {
        return subPackageInfo;
    }

    public String getTagImg() {
        return tagImg;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isHasOfficalAuthority() {
        return hasOfficalAuthority;
    }

    public boolean isHorizontalScreen() {
        return isHorizontalScreen;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setExistedLocalVersion(String existedLocalVersion) {
        this.existedLocalVersion = existedLocalVersion;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setHasOfficalAuthority(boolean hasOfficalAuthority) {
        this.hasOfficalAuthority = hasOfficalAuthority;
    }

    public void setLaunchOption(String launchOption) {
        this.launchOption = launchOption;
    }

    public void setMinGameVersion(String minGameVersion) {
        this.minGameVersion = minGameVersion;
    }

    public void setOfficalAccount(String officalAccount) {
        this.officalAccount = officalAccount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReferExt(String referExt) {
        this.referExt = referExt;
    }

    public void setReferFrom(String referFrom) {
        this.referFrom = referFrom;
    }

    public void setSceneFrom(String sceneFrom) {
        this.sceneFrom = sceneFrom;
    }

    public void setSearchTips(String searchTips) {
        this.searchTips = searchTips;
    }

    public void setSubPackageInfo(Map<String, FrogSubPackageInfo> subPackageInfo) {
        this.subPackageInfo = subPackageInfo;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    /**
     * autoDownload and maxAllocateMemoryMb are not copied by parseFromPb. A protobuf-built object
     * therefore reports false from isAutoDownload and 0 from getMaxAllocateMemoryMb.
     */
    @SerializedName("autoDownload")
    private boolean autoDownload;

    /**
     * 游戏引擎用的内存 最大值
     */
    @SerializedName("maxAllocateMemoryMb")
    private int maxAllocateMemoryMb;

    @SerializedName("autoEnableSpeaker")
    private boolean autoEnableSpeaker;

    @SerializedName("autoLinkMicDisable")
    private boolean autoLinkMicDisable;

    /**
     * Accepts a GameInfoResponse as the first argument and parses only its game field. Null, an
     * empty argument list or any other type gives null.
     */
    @Override
    public Object parsePb(Object... pBs) {
        if (pBs != null && pBs.length > 0 && pBs[0] instanceof ZtGameInfo.GameInfoResponse) {
            return parseFromPb(((ZtGameInfo.GameInfoResponse) pBs[0]).game);
        }
        return null;
    }

    /**
     * Array parsing is not supported here and always returns null.
     */
    @Override
    public ArrayList parsePbArray(Object... pBs) {
        return null;
    }
}
