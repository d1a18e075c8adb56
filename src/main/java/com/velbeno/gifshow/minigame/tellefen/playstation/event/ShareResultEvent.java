/*
 * Reports the outcome of a share action for one game: the game id, the platform, and an error code
 * with its message.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class ShareResultEvent {

    @SerializedName("gameId")
    public String gameId;

    @SerializedName("errCode")
    public int errCode;

    @SerializedName("errMsg")
    public String errMsg;

    /**
     * The Java name platformName differs from its JSON key platformId, so anything reading the
     * JSON must use platformId.
     */
    @SerializedName("platformId")
    public String platformName;

    public ShareResultEvent(String gameId, int errCode, String errMsg, String platform) {
        this.gameId = gameId;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.platformName = platform;
    }
}
