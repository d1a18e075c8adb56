package loginconfig;

import switchconfig.SwitchConfigManager;

/**
 * Which sign-in channels the login sheet offers. Facebook is always shown; Google follows the
 * "prirobexGoogleLoginEnable" switch and is on while the switch is absent.
 */
public final class LoginChannelConfig {

    private LoginChannelConfig() {
    }

    public static boolean isGoogleLoginEnabled() {
        return SwitchConfigManager.Holder.INSTANCE.getBoolean("prirobexGoogleLoginEnable", true);
    }
}
