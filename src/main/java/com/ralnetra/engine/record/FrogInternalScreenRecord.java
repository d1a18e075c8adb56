// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): its screen recorder; the stand-in draws no frames, so a recording yields none.
package com.ralnetra.engine.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Records a game's surface by its id. A call for a surface that is not recording is told to the
 * listener as an error.
 */
public final class FrogInternalScreenRecord {
    private static final Map<String, Boolean> sRecording = new HashMap<>();
    private static IFrogInternalRecordListener sListener;

    private FrogInternalScreenRecord() {
    }

    public static synchronized void setListener(IFrogInternalRecordListener listener) {
        sListener = listener;
    }

    public static synchronized void StartRecord(int width, int height, int fps, int bitrate, int audio, String surfaceId) {
        if (sRecording.containsKey(surfaceId)) {
            error("already recording " + surfaceId);
            return;
        }
        sRecording.put(surfaceId, Boolean.TRUE);
    }

    public static synchronized void PauseRecord(String surfaceId) {
        if (check(surfaceId)) {
            sRecording.put(surfaceId, Boolean.FALSE);
        }
    }

    public static synchronized void ResumeRecord(String surfaceId) {
        if (check(surfaceId)) {
            sRecording.put(surfaceId, Boolean.TRUE);
        }
    }

    public static synchronized void StopRecord(String surfaceId) {
        if (check(surfaceId)) {
            sRecording.remove(surfaceId);
        }
    }

    public static synchronized void Destory(String surfaceId) {
        sRecording.remove(surfaceId);
    }

    private static boolean check(String surfaceId) {
        if (!sRecording.containsKey(surfaceId)) {
            error("not recording " + surfaceId);
            return false;
        }
        return true;
    }

    private static void error(String message) {
        if (sListener != null) {
            sListener.RecordScreenError(message);
        }
    }
}
