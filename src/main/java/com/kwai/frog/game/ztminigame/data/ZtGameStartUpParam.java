/*
 * Bundles what is needed to launch a mini game: game and engine info, their local paths, download
 * flags, an interception flag, and user and device ids, with Gson names for the JSON form. The
 * constructor fills everything except userId, deviceId and disable, which are set later through
 * setters or stay at null and false. getResState packs three download flags into a short status
 * string. updateFrogGameInfo moves the held game info to a new version and recomputes the game
 * path to match.
 */
package com.kwai.frog.game.ztminigame.data;

import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;

import com.google.gson.annotations.SerializedName;

/**
 * 拉起小游戏需要用到相关的参数
 */
public class ZtGameStartUpParam {
    @SerializedName("userId")
    private String userId;

    @SerializedName("gameInfo")
    private FrogGameInfo mFrogGameInfo;

    @SerializedName("gameEngineInfo")
    private BraleRaInfo mBraleRaInfo;

    @SerializedName("gamePath")
    private String mGamePath;

    @SerializedName("enginePath")
    private String mEnginePath;

    @SerializedName("disable")
    private boolean disable;

    @SerializedName("needDownloadRes")
    private boolean mNeedDownloadRes;

    @SerializedName("needDownloadEngineSo")
    private boolean mNeedDownloadEngineSO;

    @SerializedName("needDownloadGameEngine")
    private boolean mNeedDownloadGameEngineRes;

    @SerializedName("needDownloadGameRes")
    private boolean mNeedDownloadGameRes;

    @SerializedName("mInterceptStartGame")
    private boolean mInterceptStartGame;

    @SerializedName("deviceId")
    private String deviceId;


    /**
     * Arguments are stored as given, with no null checks. The parameter order puts enginePath
     * before gamePath, unlike the field order.
     */
    public ZtGameStartUpParam(FrogGameInfo frogGameInfo,
                              BraleRaInfo braleRaInfo,
                              boolean needDownloadRes,
                              boolean needDownloadGameRes,
                              boolean needDownloadGameEngineRes,
                              String enginePath,
                              String gamePath,
                              boolean interceptStartGame) {
        this.mFrogGameInfo = frogGameInfo;
        this.mBraleRaInfo = braleRaInfo;
        this.mNeedDownloadRes = needDownloadRes;
        this.mNeedDownloadGameRes = needDownloadGameRes;
        this.mNeedDownloadGameEngineRes = needDownloadGameEngineRes;
        this.mEnginePath = enginePath;
        this.mGamePath = gamePath;
        this.mInterceptStartGame = interceptStartGame;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean isNeedDownloadRes() {
        return mNeedDownloadRes;
    }

    public boolean isNeedDownloadGameEngineRes() {
        return mNeedDownloadGameEngineRes;
    }

    public boolean isNeedDownloadGameRes() {
        return mNeedDownloadGameRes;
    }

    public void setNeedDownloadRes(boolean needDownloadRes) {
        this.mNeedDownloadRes = needDownloadRes;
    }

    public boolean isInterceptStartGame() {
        return mInterceptStartGame;
    }

    public void setInterceptStartGame(boolean interceptStartGame) {
        this.mInterceptStartGame = interceptStartGame;
    }

    public FrogGameInfo getGameInfo() {
        return mFrogGameInfo;
    }

    public BraleRaInfo getGameEngineInfo() {
        return mBraleRaInfo;
    }

    public String getGamePath() {
        return mGamePath;
    }

    public String getEnginePath() {
        return mEnginePath;
    }

    public void setEnginePath(String enginePath) {
        this.mEnginePath = enginePath;
    }

    public void setGamePath(String gamePath) {
        this.mGamePath = gamePath;
    }

    /**
     * Builds a three-character string with one char per flag, in the order engine SO, game engine
     * resources, game resources: '0' when a download is needed and '1' when not. For example,
     * flags false, true, false give "101".
     */
    public String getResState() {
        char state[] = new char[3];
        state[0] = mNeedDownloadEngineSO ? '0' : '1';
        state[1] = mNeedDownloadGameEngineRes ? '0' : '1';
        state[2] = mNeedDownloadGameRes ? '0' : '1';
        return String.valueOf(state);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * A null argument leaves everything unchanged. Otherwise mFrogGameInfo must already be
     * non-null, because only its version is overwritten and the rest of it is kept.
     */
    public void updateFrogGameInfo(FrogGameInfo newGameInfo) {
        if (newGameInfo == null) {
            return;
        }
        mFrogGameInfo.setGameVersion(newGameInfo.getGameVersion());
        // The path is derived through FrogResourceBiz from the new info and its version, so the
        // stored path follows the new version.
        mGamePath = FrogResourceBiz.getGameResourceSubFile(newGameInfo,
                newGameInfo.getGameVersion()).getAbsolutePath();
    }
}
