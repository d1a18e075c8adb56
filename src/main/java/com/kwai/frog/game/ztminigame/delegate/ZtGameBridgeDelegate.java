/*
 * Forwards screen-recording commands to the static KwaiGameScreenRecord methods, but only after
 * setSoLoaded(true) has been called. Until then, every start, pause, resume, stop and destroy call
 * does nothing.
 */
package com.kwai.frog.game.ztminigame.delegate;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.engine.KwaiGameScreenRecord;

public class ZtGameBridgeDelegate {

    /**
     * Marked volatile so that a value set through setSoLoaded on one thread is seen by record
     * calls made on another.
     */
    private volatile boolean mSoLoaded;

    public void destroyRecord() {
        if (mSoLoaded) {
            KwaiGameScreenRecord.Destory();
        }
    }

    public void pauseRecord() {
        if (mSoLoaded) {
            KwaiGameScreenRecord.PauseRecord();
        }
    }

    public void resumeRecord() {
        if (mSoLoaded) {
            KwaiGameScreenRecord.ResumeRecord();
        }
    }

    public void setSoLoaded(boolean soLoaded) {
        mSoLoaded = soLoaded;
    }

    public void startRecord(int width, int height, int sampleRate, int channelNum, int frameRate) {
        ZtGameLog.i(
                "ZtGameBridgeDelegate",
                "startRecord width:"
                        + width
                        + " height:"
                        + height
                        + " sampleRate:"
                        + sampleRate
                        + " channelNum:"
                        + channelNum
                        + " frameRate:"
                        + frameRate);
        // Any frame rate outside 1..60 becomes 16. For example, 0 or 61 becomes 16, while 1 and 60
        // pass through unchanged. The rate is replaced even when recording is skipped.
        if (frameRate < 1 || frameRate > 60) {
            frameRate = 16;
        }
        if (mSoLoaded) {
            KwaiGameScreenRecord.StartRecord(width, height, sampleRate, channelNum, frameRate);
        }
    }

    public void stopRecord() {
        if (mSoLoaded) {
            KwaiGameScreenRecord.StopRecord();
        }
    }
}
