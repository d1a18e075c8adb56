// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): its entry point; the renderer is not rebuilt, a started game gets a plain surface and a handler.
package com.ralnetra.engine;

import android.app.Activity;
import android.content.Context;

import com.ralnetra.engine.data.FrogInitParam;
import com.ralnetra.engine.storage.FrogStorageDefaultImpl;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The renderer's entry point: init once with the host's context and logger, then runGame per game.
 */
public final class FrogCanvas {
    /** What the host hands to init: its context and the logger the renderer writes to. */
    public interface Initializer {
        Context getContext();

        FrogCanvasLogInterface getLogger();
    }

    /**
     * The native libraries the renderer ships (the C++ runtime, audio, script engine, video, core):
     * the stand-in is plain Java, so loading one of them has nothing to load.
     */
    public static final List<String> NATIVE_LIBRARIES = Arrays.asList("c++_shared", "openal", "kwai-v8", "ffmpeg",
            "bralera");

    /** Code given to onFail when the game's script is missing. */
    public static final int ERROR_SCRIPT_NOT_FOUND = -1;

    private static Initializer sInitializer;

    private FrogCanvas() {
    }

    public static void init(Initializer initializer) {
        sInitializer = initializer;
    }

    /**
     * Starts a game: its script must stand in the game path, else onFail. On success the handler
     * carries a new surface for the activity to show. The host may call from a worker; the result
     * comes on the activity's UI thread, where its views are.
     */
    public static void runGame(Activity activity, FrogInitParam param, FrogRunGameResultListener listener,
            FrogCommonListener commonListener, FrogStorageDefaultImpl storage) {
        File script = new File(String.valueOf(param.getGamePath()), String.valueOf(param.getScriptName()));
        activity.runOnUiThread(() -> {
            if (!script.isFile()) {
                if (sInitializer != null && sInitializer.getLogger() != null) {
                    sInitializer.getLogger().e("FrogCanvas", "script not found: " + script);
                }
                listener.onFail(ERROR_SCRIPT_NOT_FOUND, "script not found: " + script.getName());
                return;
            }
            listener.onSuccess(new FrogCanvasHandler(activity, param, commonListener));
        });
    }
}
