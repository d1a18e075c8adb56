package netconfig;

import com.velbeno.gifshow.minigame.tellefen.moreactivitys.data.TelleFenDevInfo;

/**
 * The game process's network host rules as the main process hands them over: whether the host
 * whitelist is on, the domains it allows, the game's developer info, and whether URL checks are
 * off for this game. One shared instance.
 */
public class WhitelistConfig {
    public volatile String hostWhitelistStatus;
    public volatile String[] globalWhitelistDomains;
    public volatile TelleFenDevInfo devInfo;
    public volatile boolean urlNotChecker;

    /** The shared instance. */
    public static final class Holder {
        public static final WhitelistConfig config = new WhitelistConfig();
    }
}
