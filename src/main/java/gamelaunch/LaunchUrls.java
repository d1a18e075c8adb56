package gamelaunch;

import app.device.DeviceInfo2;

/**
 * The mini-game launch addresses the launcher tells apart.
 */
public final class LaunchUrls {
    /** An invite to a game room: launched with "from" im_invite and its roomId as the extension. */
    public static final String INVITE_URL_PREFIX = DeviceInfo2.schemePrefix + "minigame/invite";

    private LaunchUrls() {
    }
}
