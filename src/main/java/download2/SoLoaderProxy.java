/*
 * Loads native libraries for the game engine, either a fixed built-in set or the names the caller
 * passes, and reports ffmpeg support from the mini-game config.
 */
package download2;

import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.service.IFrogSoLoaderProxy;
import com.velbeno.utility.NativeLibraryLoader;

public class SoLoaderProxy implements IFrogSoLoaderProxy {

    @Override
    public boolean supportUseFFmpeg() {
        return MiniGamePreferenceUtil.getConfig().supportFfmpeg;
    }

    public static void loadLibraries(String[] libs) {
        // A null or empty array loads nothing, and loadSO still reports success.
        if (libs != null && libs.length > 0) {
            for (String lib : libs) {
                NativeLibraryLoader.load(lib);
            }
        }
    }


    @Override
    public boolean loadSO(int type, String[] libs) {
        try {
            // Type 5 ignores libs and loads the fixed list in the order written.
            if (type == 5) {
                loadLibraries(new String[]{
                        "c++_shared",
                        "openal",
                        "kwai-v8",
                        "ffmpeg",
                        "bralera"
                });
            } else {
                loadLibraries(libs);
            }
            return true;
        } catch (Exception e) {
            ZtGameLog.e("FrogSoLoaderProxyClassI", e.toString());
            return false;
        }
    }
}
