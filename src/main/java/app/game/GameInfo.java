/*
 * Gson model for one game entry. Each field maps to the JSON key of the same name, and totalPlayer
 * is held as a string rather than a number.
 */
package app.game;

import com.google.gson.annotations.SerializedName;

public final class GameInfo {
    @SerializedName("gameIcon")
    public String gameIcon;
    @SerializedName("gameId")
    public String gameId;
    @SerializedName("gameName")
    public String gameName;
    @SerializedName("gameRecoReason")
    public String gameRecoReason;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    @SerializedName("totalPlayer")
    public String totalPlayer;
}
