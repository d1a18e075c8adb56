/*
 * Stores a dispatcher with the audio buffer's size, its length in milliseconds and the time since
 * the buffer was last fed, then hands all three to underrun when run.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Dispatches an audio underrun event to a {@link AudioRendererEventListener}.
 */
public final class AudioUnderrunTask implements Runnable {

    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    /**
     * The size is an int while both durations are longs in milliseconds; run() passes them in this
     * field order.
     */
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public AudioUnderrunTask(
        AudioRendererEventListener.EventDispatcher eventDispatcher,
        int bufferSize,
        long bufferSizeMs,
        long elapsedSinceLastFeedMs) {
      this.eventDispatcher = eventDispatcher;
      this.bufferSize = bufferSize;
      this.bufferSizeMs = bufferSizeMs;
      this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public final void run() {
      eventDispatcher.underrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
