package app.minigame;

import android.util.Log;

import fileio.FileUtils2;
import app.logging2.LogManager3;

import com.dalrario.oversea.game.MiniGamePlugin;
import com.velbeno.utility.plugin.PluginManager;

import diskclean.ClearTask;

import java.io.File;

public final class MiniGameCacheCleaner implements ClearTask {

    @Override
    public long clean() {

        if (!PluginManager.get(MiniGamePlugin.class).isAvailable()) {
            return 0L;
        }

        try {
            for (File telleFenResourceDir : PluginManager.get(MiniGamePlugin.class).getTelleFenResourceDir()) {
                if (telleFenResourceDir != null && telleFenResourceDir.exists()) {
                    FileUtils2.delete(telleFenResourceDir);
                }
            }
            PluginManager.get(MiniGamePlugin.class).refreshTelleFenCacheAndCleanTelleFenProcess();
        } catch (Exception e) {

            LogManager3.INSTANCE.error("MiniGameManualCacheHandler", new StringBuilder("updateCacheSize error:")
                    .append(Log.getStackTraceString(e)).toString());
            PluginManager.get(MiniGamePlugin.class).refreshTelleFenCacheAndCleanTelleFenProcess();
        }

        return 0L;
    }

}
