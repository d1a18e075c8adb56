/*
 * Static entry point that forwards screen capture and recording commands to one shared
 * GameEngineAdapter. Every call is a silent no-op until setRuntimeAdapter supplies a non-null
 * adapter, so the adapter must be installed before setListener, whose listener is otherwise
 * dropped rather than kept for later. Passing null to setRuntimeAdapter turns all calls back into
 * no-ops.
 */
package com.kwai.frog.game.engine.adapter.engine;

import app.engine.GameEngineAdapter;

public class KwaiGameScreenRecord {
    /**
     * Shared by every static method; the most recently set adapter receives all calls.
     */
    private static GameEngineAdapter sRuntimeAdapter;

    public static void Destory() {
        if (sRuntimeAdapter == null) {
            return;
        }
        sRuntimeAdapter.destroy();
    }

    public static void PauseRecord() {
        if (sRuntimeAdapter == null) {
            return;
        }
        sRuntimeAdapter.pauseScreenRecord();
    }

    public static void ResumeRecord() {
        if (sRuntimeAdapter == null) {
            return;
        }
        sRuntimeAdapter.resumeScreenRecord();
    }

    public static void StopRecord() {
        if (sRuntimeAdapter == null) {
            return;
        }
        sRuntimeAdapter.stopScreenRecord();
    }

    public static void setListener(IScreenRecordListener listener){
        if (sRuntimeAdapter == null) {
            return;
        }
        sRuntimeAdapter.setScreenRecordListener(listener);
    }

    public static void setRuntimeAdapter(GameEngineAdapter runtimeAdapter){
        sRuntimeAdapter = runtimeAdapter;
    }

    public static void CaptureScreen(int width, int height){
        if (sRuntimeAdapter == null) {
            return;
        }
        sRuntimeAdapter.captureScreen(width, height);
    }

    public static void StartRecord(int maxWidth,
                                   int maxHeight,
                                   int frameRate,
                                   int maxBitRate, int audioSource) {
        if (sRuntimeAdapter == null) {
            return;
        }
        // Arguments pass through unchanged and in the same order; any limits on them are left to
        // the adapter.
        sRuntimeAdapter.startScreenRecord(maxWidth, maxHeight,frameRate,maxBitRate, audioSource);
    }
}
