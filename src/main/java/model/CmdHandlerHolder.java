package model;

/**
 * The value of the "minigame_config" switch: limits and feature flags of the mini-game host, kept
 * in the mini-game preferences by MiniGameConfigSaver. Absent keys keep Java's defaults.
 */
public class CmdHandlerHolder {

    public boolean enablePreStartFirstGameProcess;
    public boolean enablePreStartGameCenterProcess;
    public boolean enablePreDownloadGameMute;
    public boolean enableRetainExit;
    public boolean retainExitOnceOfDay;
    public boolean enableStartupDisplay;
    public boolean supportFfmpeg;
    public int normalMaxTaskCount;
    public int slowDeviceMaxTaskCount;
    public int startupGameIntervalMs;
    /**
     * Days after its last launch when a game's resources may be cleared.
     */
    public int gameResDiskOptOfDay;
    public String gameThirdPayLink;
}
