/*
 * Immutable snapshot of how a game was launched: source, client-defined scene, game id and launch
 * URL, set once in the constructor and read through accessors.
 */
package com.kwai.frog.game.engine.adapter.data;

public class EngineContext {
    //游戏启动来源
    private String mFrom = "";
    //游戏启动来源场景，由客户端自定义
    private String mSceneFrom = "";
    private String mGameId = "";
    private String mLaunchUrl = "";

    public String from() {
        return mFrom;
    }

    public String gameId() {
        return mGameId;
    }

    public String launchUrl() {
        return mLaunchUrl;
    }

    public String sceneFrom() {
        return mSceneFrom;
    }

    public EngineContext(
            String from,
            String sceneFrom,
            String gameId,
            String launchUrl
    ) {
        // Each null argument is stored as an empty string, so no accessor ever returns null.
        this.mFrom = from == null ? "" : from;
        this.mSceneFrom = sceneFrom == null ? "" : sceneFrom;
        this.mGameId = gameId == null ? "" : gameId;
        this.mLaunchUrl = launchUrl == null ? "" : launchUrl;
    }
}
