/*
 * Runs one of four deferred actions picked by an int code, casting target and argument to the
 * types each action needs. It forwards decoder counters to a Media3 event dispatcher, blocks on a
 * Firebase messaging token and completes a TaskCompletionSource with it, subscribes a map plugin
 * module to location using a Context, or reports a Fresco data source's progress to an image
 * callback. Any code other than 0, 1 or 2 takes the progress branch.
 */
package app.audio;

import android.content.Context;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.imagecallback.DrawableCallback;
import app.imagefetch.ImageFetcher;
import androidx.media3.exoplayer.DecoderCounters;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velbeno.gifshow.init.module.MapPluginInitModule;

/**
 * Runs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class DispatchTaskOne implements Runnable {

    /**
     * Selects the branch in run; 0, 1 and 2 have their own cases and every other value reports
     * image progress.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    AudioRendererEventListener.EventDispatcher eventDispatcher =
                            (AudioRendererEventListener.EventDispatcher) target;
                    DecoderCounters decoderCounters = (DecoderCounters) argument;
                    // The dispatcher's listener is its own: it hands the counters on to it.
                    eventDispatcher.enabled(decoderCounters);
                    return;
                }
            case 1:
                {
                    FirebaseMessaging task = (FirebaseMessaging) target;
                    TaskCompletionSource completionSource = (TaskCompletionSource) argument;
                    try {
                        // Any exception from the blocking token request completes the source
                        // exceptionally instead of escaping run.
                        completionSource.setResult(Tasks.await(task.getToken()));
                    } catch (Exception e) {
                        // Anyone waiting on the source's task sees either the token or this
                        // exception.
                        completionSource.setException(e);
                    }
                    return;
                }
            case 2:
                MapPluginInitModule.subscribeLocation((MapPluginInitModule) target, (Context) argument);
                return;
            default:
                {
                    ImageFetcher.ProgressSubscriber subscriber = (ImageFetcher.ProgressSubscriber) target;
                    com.facebook.datasource.DataSource dataSource = (com.facebook.datasource.DataSource) argument;
                    DrawableCallback callback = subscriber.callback;
                    // A subscriber whose callback is null drops the progress update.
                    if (callback != null) {
                        callback.onProgress(dataSource.getProgress());
                    }
                    return;
                }
        }
    }

    /**
     * Argument order is target, argument, then taskType, unlike the field order.
     */
    public DispatchTaskOne(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
}
