package settingcallbacks;

import com.velbeno.gifshow.log.LogManager;

/**
 * The log manager's setting listener, held by its lifecycle callbacks (not the TelleFen settings
 * listener of the same name in com.velbeno.gifshow.log).
 */
public class SettingChangeListener {
    public final LogManager manager;

    public SettingChangeListener(LogManager manager) {
        this.manager = manager;
    }
}
