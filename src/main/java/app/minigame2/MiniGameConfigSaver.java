/*
 * Binds the "minigame_config" switch key to the CmdHandlerHolder type, with GsonSupplier given to
 * the binding. On consume it saves the config as JSON under "key_mini_game_config" in the
 * mini-game preferences. If the config's pre-start flag is set, it also asks the entrance plugin
 * to pre-start the first game process.
 */
package app.minigame2;

import app.audio.aac.PreferenceUtils;

import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.plugin.PluginManager;

import model.CmdHandlerHolder;

import switchconfig.SwitchConfigManager;
import switchconfig.SwitchConfigItem;

import app.logging2.LogManager3;

public final class MiniGameConfigSaver extends config.ConfigBinding {
    public static final MiniGameConfigSaver INSTANCE = new MiniGameConfigSaver();

    public MiniGameConfigSaver() {
        super("minigame_config", GsonSupplier.INSTANCE, CmdHandlerHolder.class);
    }

    @Override
    public void consume(Object obj) {
        CmdHandlerHolder config = (CmdHandlerHolder) obj;
        // A null argument falls back to the value stored under the same switch key; if that item
        // or its value is absent too, nothing is saved or started.
        if (config == null) {
            SwitchConfigItem configItem = SwitchConfigManager.Holder.INSTANCE.getItem("minigame_config");
            config = (CmdHandlerHolder) (configItem != null ? configItem.getValue(CmdHandlerHolder.class, null) : null);
        }
        if (config != null) {
            LogManager3.INSTANCE.debug("MiniGameColdStartConsume", INSTANCE.toString());
            PreferenceUtils.putString(MiniGamePreferenceUtil.PREFERENCES, "key_mini_game_config", Gsons.GSON.toJson(config));
            if (config.enablePreStartFirstGameProcess) {
                PluginManager.get(MiniGameEntrancePlugin.class).preStartFirstGameProcess("cold_startup_back");
            }
        }
    }
}
