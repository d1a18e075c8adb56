/*
 * Holds a dispatcher together with a decoder's name and its two initialization times, so that
 * run() can later pass them on in a single decoderInitialized call on whatever thread executes the
 * task.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Dispatches an audio decoder initialized event to a {@link AudioRendererEventListener}.
 */
public final class AudioDecoderInitTask implements Runnable {

    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final String decoderName;
    /**
     * The timestamp and the duration are both in milliseconds; run() passes them on unchanged and
     * in the same order the constructor took them.
     */
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public AudioDecoderInitTask(
        AudioRendererEventListener.EventDispatcher eventDispatcher,
        String decoderName,
        long initializedTimestampMs,
        long initializationDurationMs) {
      this.eventDispatcher = eventDispatcher;
      this.decoderName = decoderName;
      this.initializedTimestampMs = initializedTimestampMs;
      this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
      eventDispatcher.decoderInitialized(
          decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
