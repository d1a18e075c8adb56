/*
 * Wraps one download record and turns each download callback into an EventBus event carrying that
 * record. Status callbacks post FrogKwaiDownloadEvent with a fixed code per callback: pending 1,
 * started and resumed 2, paused 4, completed 8, canceled and error 16. Byte counts go out as
 * FrogKwaiProgressEvent.
 */
package com.kwai.frog.game.ztminigame.download;

import com.kwai.frog.game.combus.download.data.FrogAppDownloadRecordData;
import com.kwai.frog.game.ztminigame.event.FrogKwaiDownloadEvent;
import com.kwai.frog.game.ztminigame.event.FrogKwaiProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class FrogDownloadListener {
    /**
     * Every posted event carries this same record instance, so subscribers can match events back
     * to it.
     */
    private FrogAppDownloadRecordData data;
    public FrogDownloadListener(FrogAppDownloadRecordData recordData) {
        data = recordData;
    }

    public void canceled() {
        EventBus.getDefault().post(new FrogKwaiDownloadEvent(data, 16, "by canceled"));
    }

    public void completed() {
        EventBus.getDefault().post(new FrogKwaiDownloadEvent(data, 8, ""));
    }

    public void started() {
        EventBus.getDefault().post(new FrogKwaiDownloadEvent(data, 2, ""));
    }

    public void error(Throwable throwable) {
        // The event text comes from the throwable's message, while canceled uses the fixed text
        // "by canceled" with the same code 16.
        EventBus.getDefault().post(new FrogKwaiDownloadEvent(data, 16, throwable.getMessage()));
    }

    public void paused(long pausedSize, long totalSize) {
        EventBus.getDefault().post(new FrogKwaiDownloadEvent(data, 4, ""));
    }

    public void pending(long pendingSize, long totalSize) {
        EventBus.getDefault().post(new FrogKwaiDownloadEvent(data, 1, ""));
    }

    public void progress(long doneSize, long totalSize) {
        EventBus.getDefault().post(new FrogKwaiProgressEvent(data, doneSize, totalSize));
    }

    public void resumed(long doneSize, long totalSize) {
        // Posts the status event first and then a progress event, so subscribers get both the
        // state change and the current sizes.
        EventBus.getDefault().post(new FrogKwaiDownloadEvent(data, 2, ""));
        EventBus.getDefault().post(new FrogKwaiProgressEvent(data, doneSize, totalSize));
    }

}
