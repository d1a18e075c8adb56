/*
 * Runs one of five actions chosen by the int given to the constructor, casting the stored target
 * and argument for each case. Case 0 sends an audio sink error straight to a dispatcher's
 * listener. Case 1 raises a DRM keys-restored event. Case 2 adds a provider to a lazy set. Case 3
 * finishes and reports an upload cost record. Any other value runs a runnable through a task
 * executor.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import app.util3.LazySet;
import app.inject.Provider;
import obiwan.upload.ObiwanReporter;
import obiwan.upload.UploadReport;

import com.kwai.network.core.TaskExecutor;

/**
 * Runs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class DispatchTaskThree implements Runnable {

    public final int taskType;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    AudioRendererEventListener.EventDispatcher eventDispatcher =
                            (AudioRendererEventListener.EventDispatcher) this.target;
                    Exception audioSinkError = (Exception) this.argument;
                    // The listener is called directly on the thread that runs this task, not
                    // through any further dispatch.
                    AudioRendererEventListener listener = eventDispatcher.listener;
                    listener.onAudioSinkError(audioSinkError);
                    return;
                }
            case 1:
                {
                    DrmSessionEventListener.EventDispatcher eventDispatcher =
                            (DrmSessionEventListener.EventDispatcher) this.target;
                    ((DrmSessionEventListener) this.argument)
                            .onDrmKeysRestored(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
                    return;
                }
            case 2:
                {
                    LazySet lazySet = (LazySet) this.target;
                    Provider provider = (Provider) this.argument;
                    // The null check and the add happen under the set's monitor, so any other code
                    // that synchronizes on the same set sees them as one step.
                    synchronized (lazySet) {
                        // Providers are resolved at once when the set has already been materialized.
                        if (lazySet.actualSet == null) {
                            lazySet.providers.add(provider);
                        } else {
                            lazySet.actualSet.add(provider.get());
                        }
                    }
                    return;
                }
            case 3:
                {
                    ObiwanReporter reporter = (ObiwanReporter) this.target;
                    UploadReport report = (UploadReport) this.argument;
                    // The flag is set before toReportString is called, so the string is built from
                    // a record already marked finished.
                    report.finished = true;
                    reporter.reportCustom("obiwan_task_upload_cost", report.toReportString());
                    return;
                }
            default:
                TaskExecutor.runTask((TaskExecutor) this.target, (Runnable) this.argument);
                return;
        }
    }

    public DispatchTaskThree(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
}
