/*
 * Gson model for one game entry: id, name, icon, recommendation reason, jump URL and total player
 * count. All are strings and stay null when the JSON lacks them.
 */
package game;

public final class GameInfo {
    @com.google.gson.annotations.SerializedName("gameIcon")
    public String gameIcon;
    @com.google.gson.annotations.SerializedName("gameId")
    public String gameId;
    @com.google.gson.annotations.SerializedName("gameName")
    public String gameName;
    @com.google.gson.annotations.SerializedName("gameRecoReason")
    public String gameRecoReason;
    @com.google.gson.annotations.SerializedName("jumpUrl")
    public String jumpUrl;
    @com.google.gson.annotations.SerializedName("totalPlayer")
    public String totalPlayer;

    public GameInfo() {
    }
}
