package game;

/**
 * Every field, totalPlayer included, is a String with no initializer, so each stays null until
 * assigned.
 */
public final class GameInfo {
    @ed.c_2("gameIcon")
    public String gameIcon;
    @ed.c_2("gameId")
    public String gameId;
    @ed.c_2("gameName")
    public String gameName;
    @ed.c_2("gameRecoReason")
    public String gameRecoReason;
    @ed.c_2("jumpUrl")
    public String jumpUrl;
    @ed.c_2("totalPlayer")
    public String totalPlayer;

    public GameInfo() {
    }
}
