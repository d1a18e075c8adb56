package com.kwai.frog.game.ztminigame.data;

/**
 * The game id and game token a game login answers with, kept per user and app.
 */
public class FrogGameLoginInfo {
    public String gameId;
    public String gameToken;

    public FrogGameLoginInfo(String gameId, String gameToken) {
        this.gameId = gameId;
        this.gameToken = gameToken;
    }
}
